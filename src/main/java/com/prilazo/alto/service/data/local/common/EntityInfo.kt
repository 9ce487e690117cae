/*
 * Holds a table's name and id column, plus the SQL that creates it.
 */
package com.prilazo.alto.service.data.local.common

abstract class EntityInfo(
    val name: String,
    val columnID: String,
  ) {

  abstract fun createTableQuery(): String
}
