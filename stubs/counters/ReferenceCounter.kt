// Stand-in for an unidentified library's process-wide counter, which SharedHolder creates once.
package counters

class ReferenceCounter
