/*
 * Provides one shared Configurator. Its eight-field schema is assembled through EncoderSteps once,
 * when the class is initialized. configure runs requireValue on the value before it casts the
 * output, so the value check always comes first.
 */
package app.internal;

import configuration.ConfigBuilder;
import configuration.Configurator;
import encoding.EncoderSteps;

/**
 * Only INSTANCE is created here; an eight-field schema is built once when the class loads.
 */
public final class EightFieldSchemaEncoder implements Configurator {
    /**
     * Assigned before the static block runs, because static initializers run in the order they are
     * written.
     */
    public static final EightFieldSchemaEncoder INSTANCE = new EightFieldSchemaEncoder();

    static {
        // Each withField wraps the previous step, so tags are added from 1 to 8. Adding tag 9
        // means one more wrap outside tag 8, with the type and the tag number changed together.
        Class<Tagged> field1Type = Tagged.class;
        // All eight locals hold Tagged.class. field1Type goes to the innermost forType and
        // field8Type to the outermost, matching tags 1 and 8.
        Class<Tagged> field2Type = Tagged.class;
        Class<Tagged> field3Type = Tagged.class;
        Class<Tagged> field4Type = Tagged.class;
        Class<Tagged> field5Type = Tagged.class;
        Class<Tagged> field6Type = Tagged.class;
        Class<Tagged> field7Type = Tagged.class;
        Class<Tagged> field8Type = Tagged.class;
        // One DEFAULT presence object is reused for every field descriptor.
        Presence presence = Presence.DEFAULT;
        // Field tags 1 to 8, all with default presence.
        EncoderSteps.complete(EncoderSteps.forType(field8Type,
                EncoderSteps.withField(EncoderSteps.forType(field7Type,
                EncoderSteps.withField(EncoderSteps.forType(field6Type,
                EncoderSteps.withField(EncoderSteps.forType(field5Type,
                EncoderSteps.withField(EncoderSteps.forType(field4Type,
                EncoderSteps.withField(EncoderSteps.forType(field3Type, EncoderSteps.withField(EncoderSteps.forType(field2Type, EncoderSteps.withField(EncoderSteps.forType(field1Type, new FieldDescriptor(1, presence)), 2, presence)), 3, presence)), 4,
                presence)), 5, presence)), 6, presence)), 7, presence)), 8, presence)));
    }

    @Override
    public final void configure(Object value, Object output) {
        EncoderSteps.requireValue(value);
        // Throws ClassCastException for any output that is not a ConfigBuilder.
        ConfigBuilder configBuilder = (ConfigBuilder) output;
        throw null;
    }
}
