package app.vision;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import h2.w_2;

import java.util.concurrent.Callable;

public final class MobileVisionInitTask implements Callable {
    public static final MobileVisionInitTask INSTANCE = new MobileVisionInitTask();

    @Override
    public final Object call() {
        w_2 logger = MobileVisionBase.s;
        return null;
    }
}
