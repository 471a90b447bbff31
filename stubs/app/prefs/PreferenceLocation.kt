// Stand-in for a Firebase/Play services preference reference (app.prefs.PreferenceLocation: file and key),
// which app/ui/compat/CompatHelpers.parsePreferenceKey builds.
package app.prefs

class PreferenceLocation(@JvmField val fileName: String, @JvmField val key: String)
