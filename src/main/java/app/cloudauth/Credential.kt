package app.cloudauth

/** The cloud account's key pair that signs OCR requests. */
class Credential(val secretId: String, val secretKey: String)
