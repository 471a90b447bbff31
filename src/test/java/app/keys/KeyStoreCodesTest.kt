/*
 * Checks TotpGenerator on keys written and read back through KeyRepository. Time is set through
 * the TimePrefs server-time difference, not the device clock, so each code belongs to a known
 * second: codeAt sets the difference, then asks for the current code. Encrypted keys and
 * BackupData are checked against the password they were made with.
 */
package app.keys

import app.accounts.AccountData
import com.evlarix.authenticatorapp.data.database.BackupData
import com.evlarix.authenticatorapp.data.time.TimePrefs
import core.AppContextHolder
import crypto.Crypto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class KeyStoreCodesTest {
    private lateinit var repository: KeyRepository

    @Before
    fun openStore() {
        repository = AppContextHolder.getKeyRepository()
    }

    private fun key(secret: String, alg: String, encrypted: Boolean = false, username: String = "alice", period: Int = 30) =
        AccountData(0, 0, encrypted, secret, username, alg, 8, period, 0, 0, "Example", null, null, null)

    private fun codeAt(key: AccountData, seconds: Long): String? {
        // seconds * 1000 minus the device clock is the offset that puts corrected time at exactly
        // [seconds]. For example, 59 lands in time step 59 / 30 = 1 of a 30 s period.
        TimePrefs.INSTANCE.setServerTimeDiff(seconds * 1000 - System.currentTimeMillis())
        return TotpGenerator(key).currentCode()
    }

    @Test
    fun storedKeysGiveTheRfc6238Codes() {
        // In Base32 each character carries 5 bits. The 32 characters here give 160 bits (20
        // bytes), the 52 below give 260 bits (32 bytes, 4 bits dropped), and the 103 before the
        // padding give 515 bits (64 bytes, 3 bits dropped).
        val sha1 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"
        val sha256 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA"
        val sha512 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ" +
            "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNA="
        val stored = runBlocking {
            repository.insertKey(key(sha1, "SHA1"))
            repository.insertKeys(listOf(key(sha256, "SHA256"), key(sha512, "SHA512")))
            repository.getAllKeys()
        }
        assertEquals(3, runBlocking { repository.getCount() })
        val byAlg = stored.associateBy { it.alg }
        // Each time in seconds maps to its SHA1, SHA256 and SHA512 codes, in the order the loop
        // builds. 20000000000 is past the 32-bit range of about 2.1e9, so times stay Long.
        val vectors = mapOf(
            59L to listOf("94287082", "46119246", "90693936"),
            1111111109L to listOf("07081804", "68084774", "25091201"),
            1234567890L to listOf("89005924", "91819424", "93441116"),
            20000000000L to listOf("65353130", "77737706", "47863826"),
        )
        for ((time, codes) in vectors) {
            assertEquals(codes, listOf("SHA1", "SHA256", "SHA512").map { codeAt(byAlg.getValue(it), time) })
        }
        val first = stored.first { it.alg == "SHA1" }
        assertEquals(first, runBlocking { repository.getById(first.id) })
    }

    @Test
    fun codesMadeAtOnceOnSeveralThreadsEachUseTheirOwnTimeStep() {
        // it % 3 cycles through 1, 2, 0, so the periods run 60, 90, 30: sixteen keys of each.
        val keys = (1..48).map { key("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", "SHA1", period = 30 * (1 + it % 3)) }
        // A second after the start of a step of every period, so no step ends during the test.
        TimePrefs.INSTANCE.setServerTimeDiff((1_800_000_000L / 180 * 180 + 1) * 1000 - System.currentTimeMillis())
        val sequential = keys.map { TotpGenerator(it).currentCode() }
        val pool = Executors.newFixedThreadPool(8)
        repeat(30) {
            // Thirty rounds of all 48 codes on 8 threads. invokeAll returns the futures in task
            // order, so the results compare element by element with the sequential list.
            assertEquals(sequential, pool.invokeAll(keys.map { Callable { TotpGenerator(it).currentCode() } }).map { it.get() })
        }
        pool.shutdown()
    }

    @Test
    fun encryptedKeyGivesItsCodeOnlyUnderItsPassword() {
        val passwords = AppContextHolder.getKeystoreRepository().prefs
        passwords.edit().putString("password", "master").commit()
        val secret = Crypto.encrypt("GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", "master")
        val id = runBlocking { repository.insertKey(key(secret, "SHA1", true, Crypto.encrypt("alice", "master"))) }
        val stored = runBlocking { repository.getById(id) }!!
        assertEquals("94287082", codeAt(stored, 59))
        assertEquals("alice", stored.decryptUsername("master"))

        passwords.edit().putString("password", "another").commit()
        // The stored row is unchanged and only the password in prefs differs, which alone makes
        // the code null.
        assertNull(codeAt(stored, 59))
    }

    @Test
    fun backupDataOpensOnlyWithItsPassword() {
        val backup = BackupData(3, data = Crypto.encrypt("[]", "secret"))
        assertEquals("[]", backup.getDecryptedData("secret"))
        assertNull(backup.getDecryptedData("wrong"))
    }
}
