/*
 * Computes a file's MD5 as lowercase two-digit hex, reading the file block by block so it is never
 * held whole; an IOException while reading gives null.
 */
package com.prilazo.alto.service.component.manager.crypt

import com.prilazo.alto.service.domain.component.crypt.Cryptography
import java.io.File
import java.io.IOException
import java.security.MessageDigest

class MD5 : Cryptography {
    override fun calculate(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.forEachBlock { buffer, read -> digest.update(buffer, 0, read) }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: IOException) {
        null
    }
}
