/*
 * Dialog that shows an animated progress GIF and the percentage of a running download, which it
 * receives by acting as a DownloadListener itself. onCreate loads the GIF into the binding, and
 * onProgressChanged writes each value as text. onFailure logs the throwable carried by known
 * Failure kinds, then logs the failure's string form. getDownloadListener returns this dialog
 * wherever a DownloadListener is expected.
 */
package com.prilazo.alto.service.ui.dialog

import android.content.Context
import android.os.Bundle
import com.prilazo.alto.service.R
import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.arch.ui.dialog.BaseDialog
import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration
import com.prilazo.alto.service.databinding.DialogProgressBinding
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.component.manager.download.DownloadListener
import pl.droidsonroids.gif.GifDrawable

class ProgressDialog(context: Context) :
    BaseDialog<DialogProgressBinding>(context, R.layout.dialog_progress), DownloadListener {

    /**
     * The logger is created on first use, and only onFailure uses it here.
     */
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(
            AndroidLoggerConfiguration(
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // GifDrawable decodes progress.gif from the app assets and throws IOException if the file
        // cannot be opened.
        val gifFromAssets = GifDrawable(context.assets, "progress.gif")
        binding.progressDialogBar.setImageDrawable(gifFromAssets)
    }

    override fun onProgressChanged(progress: Int) {
        // For example, 42 becomes "42 %"; there is no clamping, so values outside 0–100 appear as
        // given.
        binding.progressDialogBarTitle.text = "$progress %"
    }

    override fun onFailure(failure: Failure) {
        when (failure) {
            is Failure.Common -> {
                // The throwable of Common is nullable; run calls logError only when it is present,
                // so a Common without one is logged only by the line below.
                failure.throwable?.run(::logError)
            }
            is Failure.CoroutineException -> {
                logError(failure.throwable)
            }
            is Failure.DataSourceException -> {
                logError(failure.throwable)
            }
            else -> {
                // do nothing
            }
        }

        // Runs for every failure kind, including those in the else branch, so a failure with a
        // throwable is logged twice.
        logger.log(message = failure.toString())
    }

    private fun logError(throwable: Throwable) {
        // The message may be null; the throwable is still passed at Error level.
        logger.log(Level.Error, throwable.message,throwable)
    }

    fun getDownloadListener(): DownloadListener {
        return this
    }
}
