// Stand-in for Play Billing's bundled ImmutableList.copyOf.
package com.google.android.gms.internal.play_billing

object e_2 {
    @JvmStatic fun y(items: Collection<*>): List<*> = java.util.Collections.unmodifiableList(ArrayList(items))
}
