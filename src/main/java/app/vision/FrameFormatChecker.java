/*
 * Watches a stream of input images and logs a warning when frames of format -1 arrive in quick
 * succession. Each such frame adds its SystemClock.elapsedRealtime timestamp to a sliding window
 * of at most five entries. When five entries span less than five seconds, a warning may be logged,
 * limited to once per five seconds through lastWarningTime. Frames of any other format return at
 * once and leave the window unchanged. The fields have no locking, so one checker suits one
 * calling thread.
 */
package app.vision;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.Preconditions;

public final class FrameFormatChecker {
    public static final GmsLogger logger = new GmsLogger("StreamingFormatChecker", "");
    /**
     * Holds boxed Long timestamps in milliseconds, oldest first.
     */
    public final LinkedList frameTimestamps = new LinkedList();
    /**
     * -1 means no warning has been issued yet.
     */
    public long lastWarningTime = -1;

    public final void checkFrame(n8.InputImage image) {
        if (image.format == -1) {
            long currentTime = SystemClock.elapsedRealtime();
            frameTimestamps.add(Long.valueOf(currentTime));
            // Dropping the oldest entry keeps the window at exactly five once it has filled.
            if (frameTimestamps.size() > 5) {
                frameTimestamps.removeFirst();
            }
            // With fewer than five samples nothing is checked. Frames at 0, 1000, 2000, 3000 and
            // 4000 ms give a delta of 4000, below 5000, so the warning path runs.
            if (frameTimestamps.size() == 5) {
                Long firstTime = (Long) frameTimestamps.peekFirst();
                Preconditions.checkNotNull(firstTime);
                long timeDelta = currentTime - firstTime;
                if (timeDelta < 5000) {
                    // Long.MAX_VALUE lets the first qualifying burst warn immediately.
                    long timeSinceLastWarning = lastWarningTime == -1 ? Long.MAX_VALUE : currentTime - lastWarningTime;

                    if (timeSinceLastWarning >= TimeUnit.SECONDS.toMillis(5)) {
                        // The time is recorded even when the logger refuses WARN, so the
                        // five-second limit still holds while logging is off.
                        lastWarningTime = currentTime;
                        if (logger.canLog(Log.WARN)) {
                            Log.w("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                        }
                    }
                }
            }
        }
    }
}
