/*
 * Keeps one shared encoder instance, whose descriptor of four Tagged fields is registered with
 * DescriptorSupport once, when the class is initialized. encode checks the value and then casts
 * the context to EncoderContext, failing with ClassCastException for any other context.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;
import descriptor.DescriptorSupport;

/**
 * Singleton encoder whose descriptor has four Tagged fields, numbered 1 to 4, each with the
 * default presence.
 */
public final class FourFieldEncoder implements ValueEncoder {

    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        // One DEFAULT presence object is shared by all four fields.
        Presence presence = Presence.DEFAULT;
        // Field 1 is built innermost and each enclosing withTag adds the next number.
        DescriptorSupport.build(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class, new FieldDescriptor(1, presence)),
                2, presence)), 3, presence)), 4, presence)));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        DescriptorSupport.checkValue(obj);
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
