/*
 * A singleton Callable whose call() only reads MobileVisionBase.logger, which forces that class's
 * static initialization if it has not happened yet, and then returns null.
 */
package app.vision;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class MobileVisionInitTask implements Callable {
    public static final MobileVisionInitTask INSTANCE = new MobileVisionInitTask();

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.logger;
        return null;
    }
}
