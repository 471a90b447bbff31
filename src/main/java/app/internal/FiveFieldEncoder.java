/*
 * Keeps one shared encoder instance, whose descriptor of five Tagged fields is registered with
 * DescriptorSupport once, when the class is initialized. encode runs checkValue on the value and
 * then casts the context to EncoderContext, so a context of any other type ends in
 * ClassCastException.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;
import descriptor.DescriptorSupport;

/**
 * Singleton encoder whose descriptor has five Tagged fields, numbered 1 to 5, each with the
 * default presence.
 */
public final class FiveFieldEncoder implements ValueEncoder {

    public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();

    static {
        // The same DEFAULT presence object is reused for all five fields.
        Presence presence = Presence.DEFAULT;
        // Field 1 is built innermost and each enclosing withTag adds the next number.
        DescriptorSupport.build(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class, new FieldDescriptor(1, presence)),
                2, presence)), 3, presence)), 4, presence)), 5, presence)));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        DescriptorSupport.checkValue(obj);
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
