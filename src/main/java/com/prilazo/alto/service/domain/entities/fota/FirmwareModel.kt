/*
 * Firmware models, each with a hyphenated title string, plus an Unknown entry.
 */
package com.prilazo.alto.service.domain.entities.fota

enum class FirmwareModel(val title: String) {
    ALTO_8175("ALTO-8175"),
    ALTO_8135("ALTO-8135"),
    Unknown("Unknown")
}
