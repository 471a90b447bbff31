/*
 * Gathers unrelated static helpers. One group does limb arithmetic on ten-element long arrays
 * through FieldArithmetic, reading points from TaggedHolder, TypedHolder, ExtendedPoint and
 * CachedPoint, and also includes isNonZero and buildBitTable; because each step overwrites arrays
 * that later steps read, the step order in these methods carries meaning. Another group reads XML
 * attributes for themed resources, and its getters ask hasAttribute first so a missing attribute
 * yields a default. The rest cover tracing, recursive file deletion and view search, little-endian
 * reads, string formatting and interleaving, preference paths, and billing log payloads.
 */
package app.ui.compat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Trace;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.core.TaggedHolder;
import app.data.TypedHolder;
import app.internal.FieldArithmetic;
import app.prefs.PreferenceLocation;
import app.res.ThemedColor;
import app.results.OperationResult;
import app.security.CachedPoint;
import app.security.ExtendedPoint;

import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.play_billing.w1_2;
import com.google.android.gms.internal.play_billing.z1_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds only static helpers and is never instantiated.
 */
public abstract class CompatHelpers {
    public static SharedState sharedState;
    public static final byte[] encodedKey;
    public static final TaggedHolder constant;

    static {
        encodedKey = new byte[]{
                -74, -26, -45, 31, 4, 95, 33, 6, -86, -38, -103, -78, -77, -91, -94, 90,
                38, 50, 29, 112, 37, 28, 73, 100, 39, 103, 112, 0, 101, 35, 29, 125
        };
        // Each element has ten limbs. The first is zero and the other three hold 1 in the lowest
        // limb. The arrays are shared and mutable, so writing into any of them changes this value
        // for every user.
        constant = new TaggedHolder(new TypedHolder((Object) new long[]{
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L
        }, (Object) new long[]{
                1L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L
        }, (Object) new long[]{
                1L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L
        }, 25), 25, new long[]{
                1L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L
        });
    }

    /**
     * Reduces a copy one limb longer than source, so the caller's array is never written. The zero
     * test runs on the 32 reduced bytes, so limbs that are not all zero but reduce to zero still
     * give false.
     */
    public static boolean isNonZero(final long[] source) {
        final long[] output = new long[source.length + 1];
        // Copies all source limbs; the extra last limb of output stays 0.
        System.arraycopy(source, 0, output, 0, source.length);
        FieldArithmetic.reduce(output);
        final byte[] bytes = FieldArithmetic.toBytes(output);
        // Only the first 32 bytes are tested, whatever length toBytes returns; a zero source gives
        // false after all 32.
        for (int i = 0; i < 32; i++) {
            if (bytes[i] != 0) {
                return true;
            }
        }
        return false;
    }

    // Combines point with cached into taggedHolder; combineCoordsAlt swaps the two cached
    // factors and the final add/subtract.
    public static void combineCoords(final TaggedHolder taggedHolder, final ExtendedPoint point, final CachedPoint cached) {
        // Fresh zeros on every call, so nothing carries over from an earlier call.
        final long[] others = new long[10];
        // The result's primary and the input's xyz are each read as a TypedHolder of three long
        // arrays; anything else fails the cast.
        final TypedHolder typedHolder = (TypedHolder)taggedHolder.primary;
        final TypedHolder pointHolder = (TypedHolder)point.xyz;
        // FieldArithmetic takes the destination first throughout. Results go only into
        // taggedHolder, which must not share arrays with point, since point is still read after
        // first is written.
        FieldArithmetic.add((long[])typedHolder.first, (long[])pointHolder.second, (long[])pointHolder.first);
        // With the line above, first now holds the sum and second the difference of pointHolder's
        // second and first; call them S and D.
        FieldArithmetic.subtract((long[])typedHolder.second, (long[])pointHolder.second, (long[])pointHolder.first);
        // second becomes A, D times yMinusX, and the next line makes third B, S times yPlusX.
        FieldArithmetic.multiply((long[])typedHolder.second, (long[])typedHolder.second, cached.yMinusX);
        FieldArithmetic.multiply((long[])typedHolder.third, (long[])typedHolder.first, cached.yPlusX);
        // secondary becomes T, the product of point.t and t2d.
        FieldArithmetic.multiply((long[])taggedHolder.secondary, (long[])point.t, cached.t2d);
        // This overwrites first, so it has to stay after the multiply that reads first.
        cached.multiplyByZ((long[])typedHolder.first, (long[])pointHolder.third);
        // others starts as fresh zeros and here becomes twice the product in first.
        FieldArithmetic.add(others, (long[])typedHolder.first, (long[])typedHolder.first);
        // This reads second before the next line replaces it, so the two lines cannot swap.
        FieldArithmetic.subtract((long[])typedHolder.first, (long[])typedHolder.third, (long[])typedHolder.second);
        // The line above left first as B minus A; this makes second B plus A.
        FieldArithmetic.add((long[])typedHolder.second, (long[])typedHolder.third, (long[])typedHolder.second);
        // Same pattern: third reads secondary before the next line replaces secondary.
        FieldArithmetic.add((long[])typedHolder.third, others, (long[])taggedHolder.secondary);
        // Above, others was set to 2C, twice the multiplyByZ product, so third ends as 2C plus T
        // and this line leaves secondary as 2C minus T.
        FieldArithmetic.subtract((long[])taggedHolder.secondary, others, (long[])taggedHolder.secondary);
    }

    /**
     * Every child is visited even after one fails, and a directory returns true only when all
     * children did and the emptied directory was then deleted. A null listing returns false with
     * nothing removed. For a plain file the delete result is not checked and true is returned.
     */
    public static boolean deleteRecursively(final File file) {
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            // n is a flag: 1 while every child so far succeeded, set to 0 at the first failure and
            // never back to 1.
            int n = 1;
            final File[] array = listFiles;
            for (int length = array.length, i = 0; i < length; ++i) {
                final File file2 = array[i];
                // The recursive call is the first operand, so it runs for every child even once n
                // is 0.
                if (deleteRecursively(file2) && n != 0) {
                    n = 1;
                }
                else {
                    n = 0;
                }
            }
            // An empty directory has no children, keeps n at 1 and goes straight to delete.
            return n != 0 && file.delete();
        }
        // Also reached when file does not exist, since isDirectory is then false, and true is
        // still returned.
        file.delete();
        return true;
    }

    /**
     * typedHolder must be a separate holder from taggedHolder.primary, since its first is read
     * again after target.first has been overwritten.
     */
    public static void computeSquare(final TypedHolder typedHolder, final TaggedHolder taggedHolder) {
        // Will hold (X+Y) squared, where X, Y and Z are the first, second and third of
        // typedHolder.
        final long[] tocopy = new long[10];
        final TypedHolder target = (TypedHolder)taggedHolder.primary;
        // first becomes X squared and, on the next line, third becomes Y squared.
        FieldArithmetic.square((long[])target.first, (long[])typedHolder.first);
        FieldArithmetic.square((long[])target.third, (long[])typedHolder.second);
        // After the add below, secondary holds twice the square of typedHolder.third.
        FieldArithmetic.square((long[])taggedHolder.secondary, (long[])typedHolder.third);
        final long[] secondary = (long[])taggedHolder.secondary;
        // Adding the array to itself doubles it in place, so add must allow its destination to be
        // both inputs.
        FieldArithmetic.add(secondary, secondary, secondary);
        FieldArithmetic.add((long[])target.second, (long[])typedHolder.first, (long[])typedHolder.second);
        // Squares the sum before the next line reuses target.second.
        FieldArithmetic.square(tocopy, (long[])target.second);
        // Both this and the next line read third and first, so second is filled before third is
        // overwritten.
        FieldArithmetic.add((long[])target.second, (long[])target.third, (long[])target.first);
        // second now holds Y squared plus X squared, and this makes third Y squared minus X
        // squared.
        FieldArithmetic.subtract((long[])target.third, (long[])target.third, (long[])target.first);
        // first becomes (X+Y) squared minus (X squared plus Y squared), which is 2XY.
        FieldArithmetic.subtract((long[])target.first, tocopy, (long[])target.second);
        // secondary ends as 2Z squared minus (Y squared minus X squared).
        FieldArithmetic.subtract(secondary, secondary, (long[])target.third);
    }

    /**
     * Searches only the children and their subtrees, never view itself, and the first child in
     * index order with a match wins. A view that is not a ViewGroup gives null.
     */
    public static View findViewByIdRecursive(final View view, final int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup viewGroup = (ViewGroup)view;
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            // findViewById on a child also checks the child itself, so a direct child with the id
            // matches, and each child's subtree is searched before the next child.
            final View viewById = viewGroup.getChildAt(i).findViewById(id);
            if (viewById != null) {
                return viewById;
            }
        }
        return null;
    }

    public static ThemedColor getComplexColor(final TypedArray typedArray, final XmlPullParser xmlPullParser, final Resources.Theme theme, final String attrName, final int index) {
        // An attribute absent from the XML gives an empty ThemedColor without reading the
        // TypedArray.
        if (!hasAttribute(xmlPullParser, attrName)) {
            return new ThemedColor(0, 0, null, null);
        }
        final TypedValue typedValue = new TypedValue();
        // The raw entry is read first so its type can pick between a plain color and a resource to
        // inflate.
        typedArray.getValue(index, typedValue);
        ThemedColor inflated = null;
        // A plain color has nothing to inflate.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // For color types data is the packed ARGB int, so opaque red arrives as 0xFFFF0000.
            return new ThemedColor(typedValue.data, 0, null, null);
        }
        final Resources resources = typedArray.getResources();
        // 0 when the entry is not a resource reference, and that 0 is passed to inflate unchanged.
        final int resourceId = typedArray.getResourceId(index, 0);
        // A failed inflation is logged and falls through to the same empty ThemedColor as a null
        // result.
        try {
            inflated = ThemedColor.inflate(resources, resourceId, theme);
        }
        catch (Exception ex) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", (Throwable)ex);
        }
        if (inflated != null) {
            return inflated;
        }
        return new ThemedColor(0, 0, null, null);
    }

    public static float getFloatAttr(final TypedArray typedArray, final XmlPullParser xmlPullParser, final String attrName, final int index, final float defaultValue) {
        // Returns defaultValue when the attribute is missing from the XML, even if a theme could supply it.
        if (!hasAttribute(xmlPullParser, attrName)) {
            return defaultValue;
        }
        // Once the attribute is in the XML, typedArray decides; defaultValue still comes back if
        // the entry at index holds no value.
        return typedArray.getFloat(index, defaultValue);
    }

    public static int getIntAttr(final TypedArray typedArray, final XmlPullParser xmlPullParser, final String attrName, final int index, final int defaultValue) {
        // Same rule as getFloatAttr: a missing XML attribute returns defaultValue without touching
        // typedArray.
        if (!hasAttribute(xmlPullParser, attrName)) {
            return defaultValue;
        }
        return typedArray.getInt(index, defaultValue);
    }

    /**
     * Only the android namespace is checked, so attributes in other namespaces always count as
     * absent.
     */
    public static boolean hasAttribute(final XmlPullParser xmlPullParser, final String attrName) {
        // An attribute present with an empty value still counts, because only null means absent.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    /**
     * Read once by reflection from Trace and reused as the argument of every reflective
     * isTagEnabled call.
     */
    public static long traceTagApp;
    /**
     * Non-null means the reflective path is in use, and isTraceEnabled then skips Trace.isEnabled
     * entirely.
     */
    public static Method isTagEnabledMethod;

    // Uses Trace.isEnabled where available, otherwise Trace.isTagEnabled through reflection.
    public static boolean isTraceEnabled() {
        // While no reflective method is cached, Trace.isEnabled is tried first. Where it is
        // missing, one of the two errors below is caught and the reflective path runs.
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        }
        catch (NoSuchMethodError noSuchMethodError) {
        }
        catch (NoClassDefFoundError noClassDefFoundError) {}
        boolean booleanValue = false;
        try {
            // The field and method are looked up once and kept in statics.
            if (isTagEnabledMethod == null) {
                // getLong here and invoke below take null because the field and the method are
                // static.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            booleanValue = (boolean)isTagEnabledMethod.invoke(null, traceTagApp);
        }
        catch (Exception ex) {
            // Exceptions thrown inside isTagEnabled are rethrown unchecked. Lookup failures are
            // only logged and give false.
            if (ex instanceof InvocationTargetException) {
                // An Error cause is wrapped as well, since only a RuntimeException cause is
                // rethrown as is.
                final Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                }
                throw new RuntimeException(cause);
            }
            else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", (Throwable)ex);
            }
        }
        return booleanValue;
    }

    /**
     * A null string gives false. Otherwise it is an exact, case-sensitive match against
     * string-array resource arrayId, loaded on every call.
     */
    public static boolean isInStringArray(final int arrayId, final Context context, final String value) {
        if (value == null) {
            return false;
        }
        final String[] stringArray = context.getResources().getStringArray(arrayId);
        int i = 0;
        final int length = stringArray.length;
        boolean found = false;
        // length | 0 equals length, so the loop visits each entry once and stops at the first
        // match; an empty array gives false.
        while (i < (length | 0x0)) {
            // equals is called on value, not on the entry, so a null entry just fails to match.
            if (value.equals(stringArray[i])) {
                found = true;
                break;
            }
            ++i;
        }
        return found;
    }

    /**
     * True when value begins with some entry of string-array arrayId, case-sensitive; a null value
     * gives false. Example: entries "ab" and "cd" match "abc" but not "Abc" or "xab".
     */
    public static boolean startsWithAnyInStringArray(final int arrayId, final Context context, final String value) {
        if (value == null) {
            return false;
        }
        final String[] stringArray = context.getResources().getStringArray(arrayId);
        int i = 0;
        final int length = stringArray.length;
        boolean found = false;
        while (i < (length | 0x0)) {
            // Unlike isInStringArray, a null entry here throws NullPointerException, since it is
            // the argument of startsWith.
            if (value.startsWith(stringArray[i])) {
                found = true;
                break;
            }
            ++i;
        }
        return found;
    }

    /**
     * Little-endian, masking each byte so negative bytes do not sign-extend. Needs index offset+2
     * inside the array. Example: bytes 01 02 03 give 0x030201 = 197121.
     */
    public static long readUInt24LE(final int offset, final byte[] array) {
        return ((long)array[offset] & 0xFFL) | ((long)array[offset + 1] & 0xFFL) << 8 | ((long)array[offset + 2] & 0xFFL) << 16;
    }

    /**
     * Always in 0 to 4294967295; bytes FF FF FF FF give 4294967295, not -1.
     */
    public static long readUInt32LE(final int offset, final byte[] array) {
        // Needs offset+3 inside the array. Example: bytes 01 02 03 04 give 0x04030201 = 67305985.
        return readUInt24LE(offset, array) | ((long)array[offset + 3] & 0xFFL) << 24;
    }

    /**
     * first must be as long as second or one character longer, else IllegalArgumentException. Example:
     * "ace" and "bd" give "abcde".
     */
    public static String interleave(final String first, final String second) {
        // A null string throws NullPointerException here before any length check.
        final int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        final StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); ++i) {
            sb.append(first.charAt(i));
            // When first is one longer, its last character has no partner and ends the result
            // alone.
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static TypedArray obtainAttributes(final Resources resources, final Resources.Theme theme, final AttributeSet set, final int[] array) {
        // Without a theme, attributes are resolved with no theme values.
        if (theme == null) {
            return resources.obtainAttributes(set, array);
        }
        // Both default style arguments are 0, so only the set and the theme's own attributes
        // supply values.
        return theme.obtainStyledAttributes(set, array, 0, 0);
    }

    // Spreads the 256 bits into one entry each, then folds following bits into signed digits in [-15, 15].
    public static byte[] buildBitTable(final byte[] array) {
        // Input needs at least 32 bytes. Entry i is bit (i & 7) of byte i >> 3, least significant
        // bit first.
        final byte[] array2 = new byte[256];
        // Example: a first input byte of 0x05 sets entries 0 and 2 to 1 and leaves entry 1 at 0.
        for (int i = 0; i < 256; ++i) {
            array2[i] = (byte)((array[i >> 3] & 0xFF) >> (i & 0x7) & 0x1);
        }
        // Bits merged into j are zeroed, so later positions see only bits still set. Example: bits
        // 0 to 4 set (31) first fold to 1+2+4+8 = 15. Adding 16 would pass 15, so entry 0 becomes
        // -1 and a 1 is carried to entry 5: -1 + 32 = 31.
        for (int j = 0; j < 256; ++j) {
            if (array2[j] != 0) {
                // Looks at most six positions past j; a set bit at distance k is worth next << k,
                // so k = 3 adds or subtracts 8.
                for (int k = 1; k <= 6; ++k) {
                    int n = j + k;
                    if (n >= 256) {
                        break;
                    }
                    final byte next = array2[n];
                    if (next != 0) {
                        final byte current = array2[j];
                        // Adding would pass 15, so subtracting is tried instead and the carry
                        // below makes up the difference.
                        if ((next << k) + current > 15) {
                            if (current - (next << k) >= -15) {
                                array2[j] = (byte)(current - (next << k));
                                // Carry: ones from n upward are cleared until the first zero,
                                // which becomes 1.
                                for (; n < 256; ++n) {
                                    if (array2[n] == 0) {
                                        array2[n] = 1;
                                        break;
                                    }
                                    array2[n] = 0;
                                }
                                // Moves on to k + 1 with a fresh n, since the carry loop only
                                // advanced its own copy.
                                continue;
                            }
                            // Neither adding nor subtracting keeps j within [-15, 15], so no
                            // further bits fold into j.
                            break;
                        }
                        // Adding fits: current 1 with a set bit at k = 2 becomes 1 + 4 = 5, and
                        // that bit is cleared.
                        array2[j] = (byte)(current + (next << k));
                        array2[n] = 0;
                    }
                }
            }
        }
        // Each entry is now 0 or odd in [-15, 15], since a nonzero entry starts at 1 and only even
        // amounts next << k are added or subtracted.
        return array2;
    }

    /**
     * Takes the same steps as combineCoords with the cached factors and the closing sum and
     * difference exchanged; with C the multiplyByZ product and T the product of point.t and t2d,
     * third ends as 2C minus T and secondary as 2C plus T.
     */
    public static void combineCoordsAlt(final TaggedHolder taggedHolder, final ExtendedPoint point, final CachedPoint cached) {
        final long[] others = new long[10];
        final TypedHolder typedHolder = (TypedHolder)taggedHolder.primary;
        final TypedHolder pointHolder = (TypedHolder)point.xyz;
        FieldArithmetic.add((long[])typedHolder.first, (long[])pointHolder.second, (long[])pointHolder.first);
        FieldArithmetic.subtract((long[])typedHolder.second, (long[])pointHolder.second, (long[])pointHolder.first);
        // Unlike combineCoords, second is multiplied by yPlusX and third by yMinusX.
        FieldArithmetic.multiply((long[])typedHolder.second, (long[])typedHolder.second, cached.yPlusX);
        FieldArithmetic.multiply((long[])typedHolder.third, (long[])typedHolder.first, cached.yMinusX);
        FieldArithmetic.multiply((long[])taggedHolder.secondary, (long[])point.t, cached.t2d);
        cached.multiplyByZ((long[])typedHolder.first, (long[])pointHolder.third);
        FieldArithmetic.add(others, (long[])typedHolder.first, (long[])typedHolder.first);
        FieldArithmetic.subtract((long[])typedHolder.first, (long[])typedHolder.third, (long[])typedHolder.second);
        FieldArithmetic.add((long[])typedHolder.second, (long[])typedHolder.third, (long[])typedHolder.second);
        // Mirror of combineCoords: third takes the difference and secondary the sum.
        FieldArithmetic.subtract((long[])typedHolder.third, others, (long[])taggedHolder.secondary);
        FieldArithmetic.add((long[])taggedHolder.secondary, others, (long[])taggedHolder.secondary);
    }

    /**
     * Any exception while building is logged and null is returned, so callers must accept null. n
     * is set on the inner detail message and n2 on the outer payload.
     */
    public static w1_2 createLoggingPayload(final int n, final int n2, final OperationResult result) {
        try {
            final d0_2 payloadBuilder = w1_2.n();
            final d0_2 detailsBuilder = c2_2.n();
            // A null result throws NullPointerException here, which the catch turns into a logged
            // null return.
            final int a = result.code;
            detailsBuilder.c();
            c2_2.p((c2_2)detailsBuilder.p, a);
            final String b = result.message;
            detailsBuilder.c();
            c2_2.q((c2_2)detailsBuilder.p, b);
            detailsBuilder.c();
            c2_2.m((c2_2)detailsBuilder.p, n);
            payloadBuilder.c();
            w1_2.q((w1_2)payloadBuilder.p, (c2_2)detailsBuilder.a());
            payloadBuilder.c();
            w1_2.m((w1_2)payloadBuilder.p, n2);
            return (w1_2)payloadBuilder.a();
        }
        catch (Exception ex) {
            n_2.f("BillingLogger", "Unable to create logging payload", ex);
            return null;
        }
    }

    /**
     * Each argument in the caller's array is replaced by its string form, so the varargs array is
     * changed. Only %s is a placeholder. Leftover arguments go in brackets and unmatched %s stay
     * literal. Example: ("a %s b", 1, 2) gives "a 1 b [2]".
     */
    public static String formatMessage(final String template, Object... args) {
        for (int n = 0; n < args.length; ++n) {
            Object text;
            // A null argument becomes the text null without calling toString.
            if (args[n] == null) {
                text = "null";
            }
            else {
                // A throwing toString does not propagate. It is logged and replaced by a
                // "<Class@hash threw Exception>" marker.
                try {
                    text = args[n].toString();
                }
                catch (Exception ex) {
                    final String string = args[n].getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(args[n]));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), ex);
                    // For example <java.util.ArrayList@1f threw java.lang.IllegalStateException>,
                    // with the identity hash in hexadecimal.
                    text = "<" + string + " threw " + ex.getClass().getName() + '>';
                }
            }
            args[n] = text;
        }
        // Only a starting capacity: the template plus 16 characters per argument.
        final StringBuilder sb = new StringBuilder(template.length() + args.length * 16);
        int beginIndex = 0;
        int i;
        int index;
        for (i = 0; i < args.length; ++i) {
            // Searches only past the previous placeholder, so inserted text is never rescanned.
            // Example: ("%s%s", "x") gives "x%s".
            index = template.indexOf("%s", beginIndex);
            if (index == -1) {
                break;
            }
            sb.append((CharSequence)template, beginIndex, index);
            sb.append(args[i]);
            beginIndex = index + 2;
        }
        sb.append((CharSequence)template, beginIndex, template.length());
        // i stays below args.length only when the loop stopped early because no %s was left.
        if (i < args.length) {
            sb.append(" [");
            sb.append(args[i]);
            for (int j = i + 1; j < args.length; ++j) {
                sb.append(", ");
                sb.append(args[j]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static PreferenceLocation parsePreferenceKey(final Context context, String location) {
        // isEmpty is true for null as well, so a null location returns null.
        if (!TextUtils.isEmpty((CharSequence)location)) {
            // Limit -1 keeps trailing empty parts, so "file/" splits into two parts and is
            // rejected instead of read as a bare key.
            final String[] split = location.split("/", -1);
            String fileName;
            String key;
            // A bare key uses the default file <package>_preferences. More than one slash gives
            // null.
            if (split.length == 1) {
                // String.valueOf turns a null package name into the text null instead of failing.
                final String packageName = String.valueOf(context.getPackageName());
                key = split[0];
                fileName = packageName.concat("_preferences");
            }
            else {
                if (split.length != 2) {
                    return null;
                }
                fileName = split[0];
                key = split[1];
            }
            // Example: "settings/theme" gives file settings and key theme, while "/theme" and
            // "settings/" give null.
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(key)) {
                return new PreferenceLocation(fileName, key);
            }
        }
        return null;
    }

    /**
     * Returns null after logging if building fails.
     */
    public static z1_2 createErrorPayload(final int n) {
        // Same pattern as createLoggingPayload with one int n and no detail message; it logs under
        // the same tag and text, so the two failures look alike in logs.
        try {
            final d0_2 m = z1_2.m();
            m.c();
            z1_2.p((z1_2)m.p, n);
            return (z1_2)m.a();
        }
        catch (Exception ex) {
            n_2.f("BillingLogger", "Unable to create logging payload", ex);
            return null;
        }
    }
}
