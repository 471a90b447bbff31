// Room's RoomDatabase under the package app/storage/StorageLambda imports it from: a name for the served
// class.
package app.database

typealias RoomDatabase = androidx.room.RoomDatabase
