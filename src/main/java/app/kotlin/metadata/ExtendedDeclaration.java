/*
 * A marker type joining KCallable and Function that adds no members.
 */
package app.kotlin.metadata;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface ExtendedDeclaration extends KCallable, Function {
}
