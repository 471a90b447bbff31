// Stand-in for Tink's Util.randKeyId: a random positive key id.
package v5

import java.security.SecureRandom

object Util {
    private val random = SecureRandom()

    @JvmStatic fun randKeyId(): Int {
        var id = 0
        while (id == 0) id = random.nextInt() and 0x7fffffff
        return id
    }
}
