// Stand-ins for Tink's AES-EAX, AES-GCM and AES-GCM-SIV keys and parameters
// (com.google.crypto.tink.aead): what TypedHolder's key builders read (key size, variant) and the keys
// they return.
package aead

enum class EaxVariant { NO_PREFIX, CRUNCHY, TINK }

class EaxParams(val keySizeBytes: Int, val variant: EaxVariant)

class EaxKeyValue

enum class GcmVariant { NO_PREFIX, CRUNCHY, TINK }

class GcmParams(val keySizeBytes: Int, val variant: GcmVariant)

class GcmKeyValue

enum class GcmSivVariant { NO_PREFIX, CRUNCHY, TINK }

class GcmSivParams(val keySizeBytes: Int, val variant: GcmSivVariant)

class GcmSivKeyValue
