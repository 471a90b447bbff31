// Stand-ins for two ML Kit bundled-barcode internals of which app/internal/Codecs keeps one instance
// each.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

class u2_2

class v2_2
