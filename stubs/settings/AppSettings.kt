// Stand-in for Crashlytics' Settings, a type only.
package settings

class AppSettings
