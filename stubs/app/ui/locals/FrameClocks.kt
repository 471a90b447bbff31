// Stand-ins for Compose runtime's DefaultChoreographerFrameClock and SdkStubsFallbackFrameClock, the
// default frame clocks DefaultProviders selector 0 picks between.
package app.ui.locals

/**
 * Unlike Compose's clocks, implements no MonotonicFrameClock.
 */
class DefaultChoreographerFrameClock private constructor() {
    companion object {
        @JvmField val INSTANCE = DefaultChoreographerFrameClock()
    }
}

class SdkStubsFallbackFrameClock private constructor() {
    companion object {
        @JvmField val INSTANCE = SdkStubsFallbackFrameClock()
    }
}
