/*
 * Callback that receives the name of a changed package.
 */
package com.prilazo.alto.service.core.receiver.packages

interface PackageChangedListener {

    fun onPackageChanged(packageName: String)
}
