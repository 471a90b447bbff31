// Stand-ins for empty constructor markers that R8 left in app.core (PurchaseColumnsBinding, not the app's
// view binding; HolderToken).
package app.core

class PurchaseColumnsBinding

class HolderToken
