/*
 * Holds one upgradable app's id, url and version, each defaulting to empty.
 */
package com.prilazo.alto.service.domain.entities.upgrade

data class UpgradeData(
    var id: String = "",
    val url: String = "",
    val version: String = ""
)
