// androidx.sqlite's SupportSQLiteQuery under its R8 name e_2 (cursor/QueryTracingCursorFactory): a name
// for the served interface.
package z1

typealias e_2 = androidx.sqlite.db.SupportSQLiteQuery
