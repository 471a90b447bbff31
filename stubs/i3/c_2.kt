// Stand-in for a Play services result value type (R8 name i3.c_2).
package i3

class c_2
