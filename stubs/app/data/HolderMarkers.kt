// Stand-ins for marker types of app.data: empty overload markers of the holders' constructors
// (HolderMarker, the Tink key-builder markers) and StringHelper, an outlined string concatenation that is
// also a marker type.
package app.data

class HolderMarker

class GcmSivKeyMarker

class HmacKeyMarker

class CmacKeyMarker

class CmacParametersMarker

class StringHelper {
    companion object {
        @JvmStatic fun concat(first: String, second: String): String = first + second

        @JvmStatic fun withNumber(text: String, number: Int): String = text + number
    }
}
