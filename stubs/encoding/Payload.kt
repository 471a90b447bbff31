// Stand-ins for DataTransport's Encoding and Priority.
package encoding

data class PayloadEncoding(val name: String)

enum class Urgency { DEFAULT, VERY_LOW, HIGHEST }
