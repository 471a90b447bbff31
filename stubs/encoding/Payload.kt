// Stand-ins for DataTransport's Encoding and Priority (renamed encoding.PayloadEncoding, encoding.Urgency).
package encoding

data class PayloadEncoding(val name: String)

enum class Urgency { DEFAULT, VERY_LOW, HIGHEST }
