package app.kotlin.metadata;

import app.kotlin.markers.MetadataMarker;

/**
 * Boolean flags of a Kotlin function declaration, one getter for each modifier.
 */
public interface FunctionFlags extends KotlinBaseFlags, MetadataMarker {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
