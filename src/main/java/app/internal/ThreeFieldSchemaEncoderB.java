/*
 * Exposes one Configurator instance whose class initializer builds a schema of three Tagged fields
 * through EncoderSteps.forType and withField and passes it to EncoderSteps.complete; configure
 * then checks the value with EncoderSteps.requireValue and reads the output as a ConfigBuilder.
 */
package app.internal;

import configuration.ConfigBuilder;
import configuration.Configurator;
import encoding.EncoderSteps;

public final class ThreeFieldSchemaEncoderB implements Configurator {
    /**
     * Only INSTANCE is created here; a three-field schema is built once when the class loads.
     */
    public static final ThreeFieldSchemaEncoderB INSTANCE = new ThreeFieldSchemaEncoderB();

    static {
        // Nested withField calls add tags in order from 1 to 3.
        Class<Tagged> field1Type = Tagged.class;
        Class<Tagged> field2Type = Tagged.class;
        Class<Tagged> field3Type = Tagged.class;
        // One Presence value serves all three tags, so changing it here changes every field at
        // once.
        Presence presence = Presence.DEFAULT;
        // Field tags 1 to 3, all with default presence.
        EncoderSteps.complete(EncoderSteps.forType(field3Type, EncoderSteps.withField(EncoderSteps.forType(field2Type, EncoderSteps.withField(EncoderSteps.forType(field1Type, new FieldDescriptor(1, presence)), 2, presence)), 3, presence)));
    }

    @Override
    public final void configure(Object value, Object output) {
        // Runs before the cast, so whatever requireValue does to the value happens before the
        // output's type is checked.
        EncoderSteps.requireValue(value);
        // Any other output type fails with ClassCastException.
        ConfigBuilder configBuilder = (ConfigBuilder) output;
        throw null;
    }
}
