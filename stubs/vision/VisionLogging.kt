// Stand-ins for ML Kit vision-common's logging internals (com.google.mlkit:vision-common), under the
// names MainActivity.scanBitmap calls: the image-construction event and the logger that keeps it.
package vision

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import support.InstanceCache
import versions.LibraryVersions

enum class ImageFormat { BITMAP }

enum class ImageSource { BITMAP }

enum class LogEvent { INPUT_IMAGE_CONSTRUCTION }

/** Image facts of one InputImage construction: a time (ms), source, format, bytes, width, height, rotation. */
class ImageInfoBuilder {
    @JvmField var a: Long = 0
    @JvmField var b: ImageSource? = null
    @JvmField var c: ImageFormat? = null
    @JvmField var d_3: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
}

class InputImageInfo(@JvmField val builder: ImageInfoBuilder)

class LogEventBuilder {
    @JvmField var imageInfo: InputImageInfo? = null
}

data class LoggingOptions(val libraryName: String, val enableFirelog: Boolean, val firelogEventType: Int)

object LoggerRegistry {
    @JvmStatic var instance: InstanceCache? = null
}

class VisionLogger(options: LoggingOptions) {
    @JvmField val libraryName: String = options.libraryName
    @JvmField val lastLogTimes: MutableMap<LogEvent, Long> = HashMap()
    @JvmField val versionTask: Task<String> = Tasks.forResult(LibraryVersions.current.versionOf(libraryName))
    /** Events handed to LogRunnable, oldest first. */
    @JvmField val sent: MutableList<LogEvent> = java.util.Collections.synchronizedList(ArrayList())
}
