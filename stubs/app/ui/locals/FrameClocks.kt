// Stand-ins for Compose runtime's DefaultChoreographerFrameClock (app.ui.locals.ScreenType) and
// SdkStubsFallbackFrameClock (FallbackScreenType), the default frame clocks DefaultProviders selector 0
// picks between.
package app.ui.locals

class ScreenType private constructor() {
    companion object {
        @JvmField val INSTANCE = ScreenType()
    }
}

class FallbackScreenType private constructor() {
    companion object {
        @JvmField val INSTANCE = FallbackScreenType()
    }
}
