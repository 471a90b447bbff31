// Stand-in for Jetpack DataStore's Preferences.Key, whose name ViewLambdas kind 4 prints.
package g1

/**
 * Keys here compare by identity, since there is no equals; DataStore's Preferences.Key counts keys
 * with the same name as equal.
 */
class PreferencesKey(@JvmField val name: String)
