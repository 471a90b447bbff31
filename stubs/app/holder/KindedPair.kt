// Stand-in for Tink's KeyManagerImpl.KeyFactoryHelper (renamed app.holder.KindedPair, a generic pair R8
// merged it into): the key factory in first. EventOwner is the ML Kit logger owner, a type only.
package app.holder

class KindedPair(@JvmField val kind: Int, @JvmField val first: Any?)

class EventOwner
