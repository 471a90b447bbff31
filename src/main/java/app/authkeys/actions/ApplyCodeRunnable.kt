/*
 * Runnable posted to the UI thread that writes a precomputed code into a key row.
 */
package app.authkeys.actions

/** Shows a freshly computed code in its row. */
class ApplyCodeRunnable(private val holder: KeyViewHolder, private val kind: Int, private val code: String) :
    Runnable {
    override fun run() {
        holder.binding.codeText.text = code
    }
}
