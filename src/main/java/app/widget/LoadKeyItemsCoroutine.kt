package app.widget

import core.AppContextHolder

/** Refills the factory's items with the non-deleted keys whose ids are selected. */
internal suspend fun loadKeyItems(
    factory: KeyListRemoteViewsFactory,
    checkedIdsRef: kotlin.jvm.internal.Ref.ObjectRef<List<Long>>
) {
    val keys = AppContextHolder.getKeyRepository().getAllKeys()
    // Items are cleared before filtering, so an empty id list leaves the widget empty. Row order
    // follows the repository, not the selected ids.
    factory.items.clear()
    for (keyEntry in keys) {
        val keyId = keyEntry.id
        if (keyId in checkedIdsRef.element && keyEntry.removedDate == null) {
            factory.items.add(WidgetKeyItem(keyEntry))
        }
    }
}
