// Stand-ins for emoji2's DefaultEmojiCompatConfig helpers (one for API 28+, one before).
package androidx.emoji2.text

open class EmojiConfigHelper

class EmojiConfigHelperApi28 : EmojiConfigHelper()
