// Stand-in for an unidentified library's process-wide registry (R8 name registry.RegistryImpl),
// which SharedRegistry creates once.
package registry

class RegistryImpl
