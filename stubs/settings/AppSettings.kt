// Stand-in for Crashlytics' Settings (renamed settings.AppSettings), a type only.
package settings

class AppSettings
