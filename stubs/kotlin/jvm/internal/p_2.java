// Stand-in for Kotlin's Ref.BooleanRef under its R8 name (kotlin.jvm.internal.p_2): the once-only flag that
// RevenueCat's query-purchases lambdas share, which app/billing/ConfigFetchTask passes on.
package kotlin.jvm.internal;

public final class p_2 {
    public boolean element;
}
