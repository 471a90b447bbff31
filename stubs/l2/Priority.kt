// Stand-in for DataTransport's Priority.
package l2

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
