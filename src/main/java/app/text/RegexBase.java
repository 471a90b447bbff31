/*
 * An empty abstract class that adds only a named layer between BaseFacade and its subclasses.
 */
package app.text;

import app.internal.BaseFacade;

public abstract class RegexBase extends BaseFacade {}
