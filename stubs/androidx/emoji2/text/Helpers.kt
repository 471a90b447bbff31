// Stand-ins for emoji2's DefaultEmojiCompatConfig helpers (R8 names e_2 for API 28+, d_2 before).
package androidx.emoji2.text

open class d_2

class e_2 : d_2()
