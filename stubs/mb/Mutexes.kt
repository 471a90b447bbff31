// kotlinx.coroutines' Mutex (R8 name mb.a_2) and its implementation (mb.d_2, a real mutex) as
// app/session's Firebase Sessions copies hold them.
package mb

import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex

class d_2(locked: Boolean = false) : a_2, Mutex by Mutex(locked)
