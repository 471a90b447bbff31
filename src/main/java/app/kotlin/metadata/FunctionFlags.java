/*
 * Adds boolean queries for Kotlin function modifiers to a callable that is also a Function.
 */
package app.kotlin.metadata;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface FunctionFlags extends KCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
