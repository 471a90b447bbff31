// Stand-in for an unidentified library type (renamed records.RecordTable) that TypedHolder's kind 17 makes.
package records

class RecordTable
