// Stand-in for Tink's SecretKeyAccess token (R8 name zb.a_2), a type only.
package zb

class a_2
