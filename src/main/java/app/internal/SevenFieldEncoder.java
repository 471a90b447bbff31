/*
 * Keeps one shared encoder instance, whose descriptor of seven Tagged fields is registered with
 * DescriptorSupport once, when the class is initialized. encode passes the value to checkValue and
 * then casts the context to EncoderContext, so any other context type fails with
 * ClassCastException.
 */
package app.internal;

import a7.EncoderContext;
import a7.ValueEncoder;
import descriptor.DescriptorSupport;

/**
 * Singleton encoder whose descriptor has seven Tagged fields, numbered 1 to 7, each with the
 * default presence.
 */
public final class SevenFieldEncoder implements ValueEncoder {

    /**
     * Assigned before the static block runs, because static initializers run in the order they are
     * written.
     */
    public static final SevenFieldEncoder INSTANCE = new SevenFieldEncoder();

    static {
        // One DEFAULT presence object is shared by all seven fields.
        Presence presence = Presence.DEFAULT;
        // Nesting runs from the inside out: field 1 is innermost and each withTag adds the next
        // number.
        DescriptorSupport.build(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class,
                DescriptorSupport.withTag(DescriptorSupport.attach(Tagged.class, new FieldDescriptor(1, presence)),
                2, presence)), 3, presence)), 4, presence)), 5, presence)), 6, presence)), 7, presence)));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        DescriptorSupport.checkValue(obj);
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
