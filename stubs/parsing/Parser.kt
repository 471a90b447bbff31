// Stand-in for an unidentified library type that TypedHolder's kind 10 holds.
package parsing

class Parser
