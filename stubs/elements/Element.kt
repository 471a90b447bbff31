// Stand-in for a library element type that one of MultiTypeHolder's unused roles stores.
package elements

class Element
