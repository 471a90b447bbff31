/*
 * Exposes one shared encoder instance. A descriptor with eight Tagged fields is registered through
 * DescriptorSupport once, when the class is first initialized. encode first passes the value to
 * checkValue and then casts the context to EncoderContext, so a context of any other type fails
 * with ClassCastException.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;
import descriptor.DescriptorSupport;

/**
 * Singleton encoder. Its static block builds a descriptor with eight Tagged fields, numbered 1 to
 * 8, all with the default presence.
 */
public final class EightFieldEncoder implements ValueEncoder {

    /**
     * Assigned before the static block runs, because static initializers run in the order they are
     * written.
     */
    public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

    static {
        // One DEFAULT presence value is shared by all eight field descriptors.
        Presence presence = Presence.DEFAULT;
        // Read the nesting from the inside out. Field 1 is made innermost and each enclosing
        // withTag adds the next number, up to 8. Adding a field means adding one more layer.
        DescriptorSupport.build(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class, new FieldDescriptor(1, presence)),
                2, presence)), 3, presence)), 4, presence)), 5, presence)), 6, presence)), 7, presence)), 8, presence)));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        DescriptorSupport.checkValue(obj);
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
