// Stand-in for ML Kit's MlKitException (com.google.mlkit:common), under the name MainActivity.scanBitmap
// calls: a failure with ML Kit's error code (3 invalid argument, 13 internal, 14 unavailable).
package mlerrors

class MlKitError(message: String, val errorCode: Int) : Exception(message)
