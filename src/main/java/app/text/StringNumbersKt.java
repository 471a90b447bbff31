/*
 * Parses a decimal string into an Integer and returns null instead of throwing when the input is
 * empty, is a lone sign, contains a non-digit or lies outside the int range. Digits are
 * accumulated as a negative number so that Integer.MIN_VALUE, whose magnitude is larger than
 * MAX_VALUE, can be reached, and the sign is flipped at the end for input that is not negative.
 */
package app.text;

import app.internal.ParseChecks;

public abstract class StringNumbersKt extends StringNumbersBase {
    public static final Integer toIntOrNull(String str) {
        ParseChecks.ensureRadix();
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        boolean isNegative = false;
        // This is the lowest value the accumulator may reach: -MAX_VALUE for positive input, or
        // MIN_VALUE once a minus sign is seen.
        int limit = -Integer.MAX_VALUE;
        int result = 0;
        int index = 1;
        // Any character below '0' is treated as a possible sign. Only '-' and '+' are accepted,
        // and a sign on its own is rejected.
        if (firstChar < '0') {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                index = 1;
                isNegative = true;
                limit = Integer.MIN_VALUE;
            } else {
                if (firstChar != '+') {
                    return null;
                }
            }
        } else {
            index = 0;
        }
        int limitBeforeMultiply = -59652323;
        while (true) {
            if (index >= length) {
                if (isNegative) {
                    return Integer.valueOf(result);
                }
                return Integer.valueOf(-result);
            }
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                break;
            }
            // The first time result drops below the starting bound, the bound is tightened to
            // limit / 10. A result still below that bound would overflow when multiplied by 10, so
            // parsing stops. Once the bound has been tightened, passing it breaks at once.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    break;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    break;
                }
            }
            int multiplied = result * 10;
            // This check catches an overflow caused by subtracting the last digit. For
            // "2147483648", multiplied is -2147483640 and limit + digit is -2147483639, so the
            // result is null. With "-2147483648" the limit is MIN_VALUE and the parse succeeds.
            if (multiplied < limit + digit) {
                break;
            }
            result = multiplied - digit;
            index++;
        }
        return null;
    }
}
