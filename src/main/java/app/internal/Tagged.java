/*
 * Marker annotation with no members. It has no @Retention, so it keeps class retention and runtime
 * reflection cannot see it.
 */
package app.internal;

public @interface Tagged {}
