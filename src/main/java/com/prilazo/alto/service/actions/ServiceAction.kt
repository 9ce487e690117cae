/*
 * Root command type holding the action string; FeatureAction is the open branch other sealed
 * command sets extend.
 */
package com.prilazo.alto.service.actions

sealed class ServiceAction(val action: String) {
    abstract class FeatureAction(featureAction: String): ServiceAction(featureAction)

    object Unknown: ServiceAction("unknown")
}
