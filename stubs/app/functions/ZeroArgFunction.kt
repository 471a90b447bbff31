// Kotlin's Function0 under the name app/storage/StorageLambda uses (app.functions.ZeroArgFunction): a
// name for the stdlib type, which that file also uses without type arguments.
package app.functions

typealias ZeroArgFunction = () -> Any?
