// Stand-in for Tink's KeyManagerImpl.KeyFactoryHelper, as a generic pair: the key factory in first.
// EventOwner is the ML Kit logger owner, a type only.
package app.holder

class KindedPair(@JvmField val kind: Int, @JvmField val first: Any?)

class EventOwner
