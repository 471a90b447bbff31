// Retrofit's Call under its R8 name c_2, the request that zb.CallCancelHandler cancels: a name for the served class.
package zb

typealias c_2 = retrofit2.Call<*>
