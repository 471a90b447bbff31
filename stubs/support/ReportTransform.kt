// Stand-in for Crashlytics' report Transformer (renamed support.ReportTransform), a type only.
package support

class ReportTransform
