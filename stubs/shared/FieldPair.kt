// Stand-in for Tink's Ed25519 PartialXYZT: a point XYZ (first) and a field element T (second, long[10]).
package shared

class FieldPair(@JvmField var first: Any?, @JvmField var second: Any?)
