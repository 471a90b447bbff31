/*
 * Writes one map entry as two encoder fields through the shared INSTANCE: the key under MAP_KEY
 * and the value under MAP_VALUE.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {

    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(final Object obj, final Object context) throws IOException {
        // These casts throw ClassCastException if obj is not a Map.Entry or context is not an
        // EncoderContext.
        final Map.Entry entry = (Map.Entry) obj;
        final EncoderContext encoderContext = (EncoderContext) context;
        final Charset charset = ProtoEncoderContext.UTF_8;
        final Object key = entry.getKey();
        encoderContext.add(ProtoEncoderContext.MAP_KEY, key);
        encoderContext.add(ProtoEncoderContext.MAP_VALUE, entry.getValue());
    }
}
