// Stand-in for a Play services result value type.
package i3

class c_2
