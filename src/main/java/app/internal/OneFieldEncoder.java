/*
 * One shared encoder instance, whose single-field descriptor is registered through
 * DescriptorSupport when the class initializes. encode checks the value, then requires an
 * EncoderContext and fails with ClassCastException for any other context.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;
import descriptor.DescriptorSupport;

/**
 * Singleton encoder whose descriptor holds a single Tagged field, number 1, with the default
 * presence.
 */
public final class OneFieldEncoder implements ValueEncoder {

    public static final OneFieldEncoder INSTANCE = new OneFieldEncoder();

    static {
        Presence presence = Presence.DEFAULT;
        DescriptorSupport.build(DescriptorSupport.attach(Tagged.class, new FieldDescriptor(1, presence)));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        DescriptorSupport.checkValue(obj);
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
