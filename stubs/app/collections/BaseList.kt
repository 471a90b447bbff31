// Kotlin's AbstractList under the name app/text/MatchGroupList extends (app.collections.BaseList; getSize
// is the size it asks for): the stdlib class itself.
package app.collections

abstract class BaseList : AbstractList<Any?>()
