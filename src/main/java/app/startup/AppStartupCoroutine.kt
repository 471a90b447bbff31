/*
 * Suspending wrapper that returns the result of AppContextHolder.startup().
 */
package app.startup

import core.AppContextHolder

suspend fun AppStartupCoroutine(): Any? {
    return AppContextHolder.startup()
}
