// Stand-in for an unidentified library's process-wide registry, which SharedRegistry creates once.
package registry

class RegistryImpl
