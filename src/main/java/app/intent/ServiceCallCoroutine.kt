package app.intent

import kotlinx.coroutines.CoroutineScope

// Returns the status reported by the owner's api.
class ServiceCallCoroutine(val service: ServiceOwner) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is ignored and the result is returned as-is, including null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = service.api.fetchStatus()
}
