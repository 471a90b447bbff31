// Stand-in for an unidentified library type that TypedHolder's kind 17 makes.
package records

class RecordTable
