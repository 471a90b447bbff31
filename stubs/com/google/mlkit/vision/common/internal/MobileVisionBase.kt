// Stand-in for ML Kit vision-common's MobileVisionBase (com.google.mlkit:vision-common is not served): the
// shared logger its init lambda reads.
package com.google.mlkit.vision.common.internal

import com.google.android.gms.common.internal.GmsLogger

class MobileVisionBase {
    companion object {
        @JvmField val logger = GmsLogger("MobileVisionBase", "")
    }
}
