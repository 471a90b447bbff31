// Stand-ins for ML Kit common internals (com.google.mlkit:common), under the names
// MainActivity.scanBitmap calls: the background executor, the component registry and the task lock.
package mlcommon

import barcodeclient.ScannerFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

private val pool = Executors.newSingleThreadExecutor { r -> Thread(r, "mlkit-background").apply { isDaemon = true } }

enum class BackgroundExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = pool.execute(command)
}

class ComponentRegistry private constructor() {
    private val scannerFactory by lazy { ScannerFactory() }

    fun get(type: Class<*>): Any = when (type) {
        ScannerFactory::class.java -> scannerFactory
        else -> throw IllegalArgumentException("No ML Kit component " + type.name)
    }

    companion object {
        private val instance = ComponentRegistry()
        @JvmStatic fun getInstance(): ComponentRegistry = instance
    }
}

object TaskLock {
    @JvmField val lock = Any()
}
