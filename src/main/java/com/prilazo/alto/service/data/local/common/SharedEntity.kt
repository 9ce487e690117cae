/*
 * Base for rows exposed as column-to-value maps, where isNotIgnored lets subclasses skip fields
 * that were never set.
 */
package com.prilazo.alto.service.data.local.common

abstract class SharedEntity(
    val entityInfo: EntityInfo,
    open val id: Long,
  ) {

  abstract val values: Map<String, Any>

  /**
   * A literal "-1" string also counts as unset.
   */
  protected fun isNotIgnored(value: String): Boolean = value != IGNORED_VALUE.toString()

  protected fun isNotIgnored(value: Int): Boolean = value != IGNORED_VALUE

  companion object {

    const val IGNORED_VALUE = -1
  }
}
