package com.prilazo.alto.service.domain.component.crypt

import java.io.File

interface Cryptography {
    /**
     * The file's digest as lowercase hex, or null when the file cannot be read.
     */
    fun calculate(file: File): String?
}
