// Stand-in for DataTransport's Priority (R8 name l2.c_2).
package l2

enum class c_2 { DEFAULT, VERY_LOW, HIGHEST }
