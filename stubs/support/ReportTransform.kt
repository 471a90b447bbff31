// Stand-in for Crashlytics' report Transformer, a type only.
package support

class ReportTransform
