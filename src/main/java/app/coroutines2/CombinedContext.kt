/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and
 * everything added before it in left. Lookups walk from the newest node inward, so an element
 * shadows older ones with the same key. fold visits the elements in the opposite order, oldest
 * first.
 */
package app.coroutines2

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

    class CombinedContext(val element: kotlin.coroutines.CoroutineContext.Element, val left: CoroutineContext):
        CoroutineContext, Serializable {

        override fun <R> fold(initial: R, operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R): R =
            operation(left.fold(initial, operation), element)
        override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
            var cur = this
            while (true) {
                cur.element[key]?.let { return it }
                val next = cur.left
                if (next is CombinedContext) {
                    cur = next
                } else {
                    return next[key]
                }
            }
        }

        // Equal when both chains have the same length and hold the same elements.
        override fun equals(other: Any?): Boolean = this === other || other is CombinedContext &&
                other.size() == size() && other.containsAll(this)
        /**
         * Summing the hashes makes the hash independent of element order, which matches equals,
         * since equals also ignores order.
         */
        override fun hashCode(): Int = left.hashCode() + element.hashCode()

        private fun contains(element: kotlin.coroutines.CoroutineContext.Element): Boolean = get(element.key) == element
        private fun containsAll(context: CombinedContext): Boolean {
            var cur = context
            while (true) {
                if (!contains(cur.element)) return false
                val next = cur.left
                if (next is CombinedContext) {
                    cur = next
                } else {
                    return contains(next as kotlin.coroutines.CoroutineContext.Element)
                }
            }
        }

        private fun size(): Int {
            var cur = this
            // Starts at 2 because a node holds its element plus a non-chain left, and each nested
            // node adds one: CombinedContext(c, CombinedContext(b, a)) gives 3.
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

        override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): CoroutineContext {
            // If this node's element has the key, removing it yields left. Otherwise the removal
            // recurses, and when left collapses to empty only this element remains.
            element[key]?.let { return left }
            val newLeft = left.minusKey(key)
            return when {
                newLeft === left -> this
                newLeft === EmptyCoroutineContext -> element
                else -> CombinedContext(element, newLeft)
            }
        }
        override fun toString(): String =
            "[" + fold("") { acc, element ->

                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } + "]"



    }
