/*
 * Holds one Configurator instance whose static block wraps the tag 1 step in a tag 2 step through
 * EncoderSteps and passes the result to EncoderSteps.complete; configure checks the value with
 * EncoderSteps.requireValue and then reads the output as a ConfigBuilder.
 */
package app.internal;

import configuration.ConfigBuilder;
import configuration.Configurator;
import encoding.EncoderSteps;

/**
 * Only INSTANCE is created here; a two-field schema is built once when the class loads.
 */
public final class TwoFieldSchemaEncoderA implements Configurator {
    public static final TwoFieldSchemaEncoderA INSTANCE = new TwoFieldSchemaEncoderA();

    static {
        // Tag 2 wraps the tag 1 step, so tag 1 is added first.
        Class<Tagged> field1Type = Tagged.class;
        Class<Tagged> field2Type = Tagged.class;
        // Both tags take this same Presence, so one edit changes both fields.
        Presence presence = Presence.DEFAULT;
        // Field tags 1 and 2, both with default presence.
        EncoderSteps.complete(EncoderSteps.forType(field2Type, EncoderSteps.withField(EncoderSteps.forType(field1Type, new FieldDescriptor(1, presence)), 2, presence)));
    }

    @Override
    public final void configure(Object value, Object output) {
        // Checked before the cast, so requireValue sees the value even when the output has the
        // wrong type.
        EncoderSteps.requireValue(value);
        // Any other output type fails with ClassCastException.
        ConfigBuilder configBuilder = (ConfigBuilder) output;
        throw null;
    }
}
