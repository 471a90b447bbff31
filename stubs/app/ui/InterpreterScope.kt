// Stand-in for Firebase measurement's script-interpreter scope, which app.core.TaggedHolder's
// event-callback runner passes on.
package app.ui

class InterpreterScope
