package com.prilazo.alto.service.domain.common.entities

/**
 * Why an operation failed; features add their own kinds through FeatureFailure.
 */
sealed class Failure {
    data class Common(val throwable: Throwable?) : Failure()

    data class CoroutineException(val throwable: Throwable) : Failure()

    data class DataSourceException(val throwable: Throwable) : Failure()

    open class FeatureFailure : Failure()
}
