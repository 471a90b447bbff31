// Stand-ins for empty marker types of app.core: OverloadMarker tells a TaggedHolder constructor apart
// from its other overloads; HolderToken.
package app.core

class OverloadMarker

class HolderToken
