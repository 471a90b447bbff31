/*
 * TimerTask whose run, on the timer's thread, calls scheduleRefresh on the widget refresher.
 */
package app.authkeys.actions

import app.widget.WidgetRefresher
import java.util.TimerTask

/** Kind 1: the one-shot tick of the home-screen widgets' refresh; it runs the refresh again. */
class RefreshTask(private val kind: Int, private val refresher: WidgetRefresher) : TimerTask() {
    override fun run() {
        refresher.scheduleRefresh()
    }
}
