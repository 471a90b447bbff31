// Stand-in for Tink's SecretKeyAccess token, a type only.
package zb

class SecretKeyAccess
