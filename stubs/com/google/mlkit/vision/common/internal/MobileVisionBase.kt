// Stand-in for ML Kit vision-common's MobileVisionBase (com.google.mlkit:vision-common is not served): the
// shared logger (R8 name s) its init lambda reads.
package com.google.mlkit.vision.common.internal

import h2.w_2

class MobileVisionBase {
    companion object {
        @JvmField val s = w_2("MobileVisionBase", "")
    }
}
