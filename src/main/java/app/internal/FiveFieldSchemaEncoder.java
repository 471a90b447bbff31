/*
 * Offers one shared Configurator whose five-field schema is put together through EncoderSteps
 * once, during class initialization. configure checks the value with requireValue before it casts
 * the output, so the value check runs first.
 */
package app.internal;

import configuration.ConfigBuilder;
import configuration.Configurator;
import encoding.EncoderSteps;

/**
 * Only INSTANCE is created here; a five-field schema is built once when the class loads.
 */
public final class FiveFieldSchemaEncoder implements Configurator {
    /**
     * Assigned before the static block that follows, as static initializers run in the order they
     * are written.
     */
    public static final FiveFieldSchemaEncoder INSTANCE = new FiveFieldSchemaEncoder();

    static {
        // Each withField wraps the previous step, so tags are added from 1 to 5. A new field needs
        // its type and tag added together.
        Class<Tagged> field1Type = Tagged.class;
        Class<Tagged> field2Type = Tagged.class;
        Class<Tagged> field3Type = Tagged.class;
        Class<Tagged> field4Type = Tagged.class;
        Class<Tagged> field5Type = Tagged.class;
        // One DEFAULT presence object is shared by all five field descriptors.
        Presence presence = Presence.DEFAULT;
        // Field tags 1 to 5, all with default presence.
        EncoderSteps.complete(EncoderSteps.forType(field5Type,
                EncoderSteps.withField(EncoderSteps.forType(field4Type,
                EncoderSteps.withField(EncoderSteps.forType(field3Type, EncoderSteps.withField(EncoderSteps.forType(field2Type, EncoderSteps.withField(EncoderSteps.forType(field1Type, new FieldDescriptor(1, presence)), 2, presence)), 3, presence)), 4,
                presence)), 5, presence)));
    }

    @Override
    public final void configure(Object value, Object output) {
        EncoderSteps.requireValue(value);
        // Any other output type fails with ClassCastException.
        ConfigBuilder configBuilder = (ConfigBuilder) output;
        throw null;
    }
}
