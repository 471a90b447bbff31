// Stand-ins for Tink's AES-CMAC and HMAC keys and parameters (com.google.crypto.tink.mac): what
// TypedHolder's key and parameter builders read and build.
package mac

import bytes.ByteSequence

enum class CmacVariant { NO_PREFIX, LEGACY, CRUNCHY, TINK }

class CmacParams(val keySizeBytes: Int, val tagSizeBytes: Int, val variant: CmacVariant)

class CmacKeyValue(val parameters: CmacParams, val outputPrefix: ByteSequence)

enum class HmacVariant { NO_PREFIX, LEGACY, CRUNCHY, TINK }

/**
 * Unlike Tink's HmacParameters, no hash type or tag size is kept.
 */
class HmacParams(val keySizeBytes: Int, val variant: HmacVariant)

class HmacKeyValue(val parameters: HmacParams, val outputPrefix: ByteSequence)
