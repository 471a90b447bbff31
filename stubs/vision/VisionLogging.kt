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

/** Image facts of one InputImage construction. */
class ImageInfoBuilder {
    @JvmField var durationMs: Long = 0
    @JvmField var imageSource: ImageSource? = null
    @JvmField var imageFormat: ImageFormat? = null
    @JvmField var imageByteSize: Int = 0
    @JvmField var imageWidth: Int = 0
    @JvmField var imageHeight: Int = 0
    @JvmField var rotationDegrees: Int = 0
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
