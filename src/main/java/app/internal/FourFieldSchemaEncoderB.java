/*
 * Provides one shared Configurator whose four-field schema is built through EncoderSteps once,
 * when the class is initialized. configure passes the value to requireValue before it casts the
 * output.
 */
package app.internal;

import configuration.ConfigBuilder;
import configuration.Configurator;
import encoding.EncoderSteps;

/**
 * Only INSTANCE is created here; the static block builds a four-field schema once, when the class
 * loads.
 */
public final class FourFieldSchemaEncoderB implements Configurator {
    /**
     * Assigned before the static block runs, because static initializers follow their written
     * order.
     */
    public static final FourFieldSchemaEncoderB INSTANCE = new FourFieldSchemaEncoderB();

    static {
        // Each withField wraps the step before it, so tags are added from 1 to 4.
        Class<Tagged> field1Type = Tagged.class;
        Class<Tagged> field2Type = Tagged.class;
        Class<Tagged> field3Type = Tagged.class;
        Class<Tagged> field4Type = Tagged.class;
        // A single DEFAULT presence object, reused by every field descriptor.
        Presence presence = Presence.DEFAULT;
        // Field tags 1 to 4, all with default presence.
        EncoderSteps.complete(EncoderSteps.forType(field4Type,
                EncoderSteps.withField(EncoderSteps.forType(field3Type, EncoderSteps.withField(EncoderSteps.forType(field2Type, EncoderSteps.withField(EncoderSteps.forType(field1Type, new FieldDescriptor(1, presence)), 2, presence)), 3, presence)), 4,
                presence)));
    }

    @Override
    public final void configure(Object value, Object output) {
        EncoderSteps.requireValue(value);
        // Throws ClassCastException unless output is a ConfigBuilder.
        ConfigBuilder configBuilder = (ConfigBuilder) output;
        throw null;
    }
}
