package app.backup

import kotlin.jvm.internal.Ref

class SaveListCoroutine(
    private val viewModel: BackupViewModel,
    private val listRef: Ref.ObjectRef<List<*>>
) {
    suspend operator fun invoke() {
        // Stores the whole list in one call, reading the ref when this runs rather than at
        // construction.
        viewModel.keyRepository.insertKeys(listRef.element)
    }
}
