/*
 * Builds its two-field descriptor once in the class initializer by nesting
 * DescriptorSupport.attach and withTag inside build, and as a ValueEncoder runs
 * DescriptorSupport.checkValue on each object before reading the context as an EncoderContext.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;
import descriptor.DescriptorSupport;

/**
 * Singleton encoder whose descriptor has two Tagged fields, numbered 1 and 2, both with the
 * default presence.
 */
public final class TwoFieldEncoderA implements ValueEncoder {

    public static final TwoFieldEncoderA INSTANCE = new TwoFieldEncoderA();

    static {
        Presence presence = Presence.DEFAULT;
        // Field 1 is built innermost, then field 2 is added around it.
        DescriptorSupport.build(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class, new FieldDescriptor(1, presence)),
                2, presence)));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        DescriptorSupport.checkValue(obj);
        // A context of any other type fails here with ClassCastException, after checkValue has
        // already run.
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
