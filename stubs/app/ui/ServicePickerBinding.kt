// Stand-in for Firebase measurement's script-interpreter scope (R8-renamed app.ui.ServicePickerBinding; not
// the app's view binding), which app.core.TaggedHolder's event-callback runner passes on.
package app.ui

class ServicePickerBinding
