// Stand-in for an unidentified library's shared state (app.ui.compat.SharedState), the type of a static
// field of app/ui/compat/CompatHelpers that nothing sets.
package app.ui.compat

class SharedState
