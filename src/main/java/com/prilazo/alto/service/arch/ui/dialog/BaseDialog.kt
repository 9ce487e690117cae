package com.prilazo.alto.service.arch.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prilazo.alto.service.R

/**
 * A dialog whose content is the data binding B of layoutId. It is shown from the service, whose
 * context has no app theme, so it takes AppTheme itself, and its window is an application overlay.
 */
abstract class BaseDialog<B : ViewDataBinding>(context: Context, @LayoutRes private val layoutId: Int) :
    Dialog(ContextThemeWrapper(context, R.style.AppTheme)) {

    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        setContentView(binding.root)
    }
}
