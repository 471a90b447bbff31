/*
 * One shared Configurator, whose one-field schema is completed through EncoderSteps during class
 * initialization. configure checks the value with requireValue before it casts the output.
 */
package app.internal;

import configuration.ConfigBuilder;
import configuration.Configurator;
import encoding.EncoderSteps;

/**
 * Schema with a single Tagged field, built once when the class loads.
 */
public final class OneFieldSchemaEncoder implements Configurator {
    /**
     * Assigned before the static block, as static initializers run in the order they are written.
     */
    public static final OneFieldSchemaEncoder INSTANCE = new OneFieldSchemaEncoder();

    static {
        Class<Tagged> field1Type = Tagged.class;
        Presence presence = Presence.DEFAULT;
        // Field tag 1 with default presence.
        EncoderSteps.complete(EncoderSteps.forType(field1Type, new FieldDescriptor(1, presence)));
    }

    @Override
    public final void configure(Object value, Object output) {
        EncoderSteps.requireValue(value);
        // Any output other than a ConfigBuilder fails with ClassCastException.
        ConfigBuilder configBuilder = (ConfigBuilder) output;
        throw null;
    }
}
