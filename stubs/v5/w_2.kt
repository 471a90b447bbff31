// Stand-in for Tink's Util.randKeyId (R8 name v5.w_2.a): a random positive key id.
package v5

import java.security.SecureRandom

object w_2 {
    private val random = SecureRandom()

    @JvmStatic fun a(): Int {
        var id = 0
        while (id == 0) id = random.nextInt() and 0x7fffffff
        return id
    }
}
