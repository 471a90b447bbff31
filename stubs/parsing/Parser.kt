// Stand-in for an unidentified library type (renamed parsing.Parser) that TypedHolder's kind 10 holds.
package parsing

class Parser
