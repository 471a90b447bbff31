// Stand-in for an unidentified library's process-wide counter (R8 name counters.ReferenceCounter),
// which SharedHolder creates once.
package counters

class ReferenceCounter
