// Stand-ins for UMP's FormError (app.results.LoadError: message) and Play Billing's BillingResult as its
// logger reads it (OperationResult: code, message), for app/ui/compat's DefaultHooks and CompatHelpers.
package app.results

class LoadError(@JvmField val code: Int, @JvmField val message: String?)

class OperationResult(@JvmField val code: Int, @JvmField val message: String?)
