package com.prilazo.alto.service.component.manager.crypt

import com.prilazo.alto.service.domain.component.crypt.Cryptography
import java.io.File
import java.io.IOException
import java.security.MessageDigest

class MD5 : Cryptography {
    override fun calculate(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8 * 1024)
            var read = input.read(buffer)
            while (read >= 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: IOException) {
        null
    }
}
