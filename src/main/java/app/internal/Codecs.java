/*
 * Holds one shared instance each of two classes from the bundled barcode library; both are created
 * once in the static initializer, so every user reads the same objects.
 */
package app.internal;

public abstract class Codecs {
    public static final com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2 primaryCodec;
    public static final com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2 secondaryCodec;

    static {
        primaryCodec = new com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2();
        secondaryCodec = new com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2();
    }
}
