/*
 * Produces time-based one-time codes for one stored key. currentCode divides the server time in
 * seconds by the key's interval to get a time step. It then decrypts the secret with the keystore
 * password, computes an HMAC over the step and truncates the result to the key's number of digits.
 * The code and its step are cached in lastTimeStep and lastCode, so repeated calls within one
 * interval skip decryption and hashing. A null decrypted secret, or any exception inside the code
 * computation, yields null.
 */
package app.keys;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import core.AppContextHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.NoSuchElementException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.accounts.AccountData;

import otp.BufferHolder;
import otp.SecretDecoder;

public class TotpGenerator {
  public final AccountData key;

  /**
   * The time step that produced lastCode; each new step is compared against it to reuse the cached
   * code.
   */
  public long lastTimeStep;

  /**
   * Starts empty and is replaced only when a code is computed successfully.
   */
  public String lastCode;

  public TotpGenerator(final AccountData key) {
    super();
    Intrinsics.checkNotNullParameter(key, "key");
    this.key = key;
    this.lastCode = "";
  }

  /**
   * Decrypts the key's secret with the current keystore password. currentCode repeats these same
   * steps itself rather than calling this method.
   */
  public String getSecret() {
    KeystoreRepository keystoreRepository = AppContextHolder.getKeystoreRepository();
    AccountData key = this.key;
    Intrinsics.checkNotNullParameter(keystoreRepository, "keystoreRepository");
    return key.decryptSecret(keystoreRepository.getPassword());
  }

  public final String currentCode() {
    long currentTimeMillis = TimePrefs.INSTANCE.getCurrentServerTimeMillis();
    long now = currentTimeMillis / 1000;
    AccountData key = this.key;
    // Integer division: with an interval of 30, a time of 1000000059 seconds gives step 33333335,
    // and the step changes every 30 seconds.
    long timeStep = now / key.interval;
    if (this.lastTimeStep == timeStep) {
      return this.lastCode;
    }
    KeystoreRepository keystoreRepository = AppContextHolder.getKeystoreRepository();
    Intrinsics.checkNotNullParameter(keystoreRepository, "keystoreRepository");
    String secret = key.decryptSecret(keystoreRepository.getPassword());
    if (secret != null) {
      String alg = key.alg;
      int digits = key.numDigits;
      // A null algorithm throws here, outside the try, instead of producing a null code.
      Intrinsics.checkNotNullParameter(alg, "alg");
      String code;
      try {
        // Unknown algorithms fall back to SHA1
        String hmacAlgorithm;
        switch (alg) {
          case "SHA256":
            hmacAlgorithm = "HmacSHA256";
            break;
          case "SHA512":
            hmacAlgorithm = "HmacSHA512";
            break;
          case "SHA1":
          default:
            hmacAlgorithm = "HmacSHA1";
            break;
        }
        // The counter is the time step as a big-endian long at index 0, and the buffer is reused
        // on every call.
        // Threads share it, so it is held while written and each call copies its bytes.
        ByteBuffer counterBuffer = BufferHolder.buffer;
        byte[] counter;
        synchronized (counterBuffer) {
          ((Buffer) counterBuffer).clear();
          counterBuffer.order(ByteOrder.BIG_ENDIAN);
          counterBuffer.putLong(0, timeStep);
          counter = counterBuffer.array().clone();
        }
        Intrinsics.checkNotNullExpressionValue(counter, "array(...)");
        // Decoding is inside the try, so a secret that fails to decode yields null.
        byte[] keyBytes = SecretDecoder.decode(secret);
        byte[] hash;
        try {
          Mac mac = Mac.getInstance(hmacAlgorithm);
          Intrinsics.checkNotNullExpressionValue(mac, "getInstance(...)");
          mac.init(new SecretKeySpec(keyBytes, hmacAlgorithm));
          hash = mac.doFinal(counter);
          Intrinsics.checkNotNullExpressionValue(hash, "doFinal(...)");
        } catch (Exception e) {
          hash = null;
        }
        if (hash != null) {
          if (hash.length == 0) {
            throw new NoSuchElementException("Array is empty.");
          }
          // Dynamic truncation: the low nibble of the last byte selects four bytes
          byte offset = (byte) (hash[hash.length - 1] & 0xf);
          byte[] padding = new byte[4];
          int end = offset + 4;
          ArraysKt.copyOfRangeToIndexCheck(end, hash.length);
          byte[] part = Arrays.copyOfRange(hash, offset, end);
          Intrinsics.checkNotNullExpressionValue(part, "copyOfRange(...)");
          // Four leading zero bytes make an 8-byte array whose low four bytes are the selected
          // ones.
          byte[] value = ArraysKt.plus(padding, part);
          long high = (value[0] & 0xffL) << 56;
          // Casting to int keeps those four bytes, and the mask clears the sign bit. For example,
          // bytes 92 34 56 78 in hex give 0x12345678, which is 305419896.
          int binary = (int) ((value[1] & 0xffL) << 48 | high | (value[2] & 0xffL) << 40 | (value[3] & 0xffL) << 32
              | (value[4] & 0xffL) << 24 | (value[5] & 0xffL) << 16 | (value[6] & 0xffL) << 8 | value[7] & 0xffL)
              & 0x7fffffff;
          // 10^digits converted to an unsigned 32-bit value
          double modulus = Math.pow(10.0, digits);
          int divisor;
          // For 6 digits this gives 1000000. At 10 digits and above the value passes the unsigned
          // range and becomes -1, read as 4294967295. Negative digits produce 0, so the remainder
          // throws and the catch returns null.
          if (Double.isNaN(modulus) || modulus <= 0) {
            divisor = 0;
          } else if (modulus >= 4294967295.0) {
            divisor = -1;
          } else if (modulus <= Integer.MAX_VALUE) {
            divisor = (int) modulus;
          } else {
            divisor = (int) (modulus - Integer.MAX_VALUE) + Integer.MAX_VALUE;
          }
          // Both operands are treated as unsigned: 305419896 mod 1000000 is 419896.
          code = Long.toString((int) ((binary & 0xffffffffL) % (divisor & 0xffffffffL)) & 0xffffffffL, 10);
          // Left-pads with zeros, so a remainder of 4321 at 6 digits becomes 004321.
          if (code.length() < digits) {
            int missing = digits - code.length();
            for (int i = 0; i < missing; i++) {
              code = "0" + code;
            }
          }
        } else {
          code = null;
        }
      } catch (Exception e) {
        code = null;
      }
      // Only a successful code updates the cache. A null leaves the previous step and code in
      // place, so the next call in the same step retries.
      if (code != null) {
        this.lastTimeStep = timeStep;
        this.lastCode = code;
        return code;
      }
    }
    return null;
  }
}
