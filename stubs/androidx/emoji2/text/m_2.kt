// Stand-in for the emoji2 EmojiCompat static that MultiService's copy of handleDeleteSurroundingText
// reads and does not use.
package androidx.emoji2.text

object m_2 {
    @JvmField val i: Any = Any()
}
