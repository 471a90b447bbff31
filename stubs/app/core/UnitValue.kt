// Kotlin's Unit under the name app/storage/StorageLambda uses (app.core.UnitValue): a name for the
// stdlib object.
package app.core

typealias UnitValue = Unit
