/*
 * Gives operations a value that can report only success.
 */
package com.prilazo.alto.service.domain.common.entities

enum class OperationStatus {
    SUCCESS
}
