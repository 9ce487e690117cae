/*
 * Declares the typed view fields of the dialog_progress binding. DialogProgressBindingImpl, which
 * the mapper builds for a view with the matching tag, passes the views to the constructor. The
 * constructor hands the component, the root view and the count of observed fields to
 * ViewDataBinding, then stores each view once.
 */
package com.prilazo.alto.service.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The binding of layout dialog_progress: one field for each view with an id.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {
    @NonNull
    public final GifImageView progressDialogBar;
    @NonNull
    public final MaterialTextView progressDialogBarTitle;
    @NonNull
    public final MaterialCardView progressDialogContainer;
    @NonNull
    public final ConstraintLayout progressDialogContentContainer;
    @NonNull
    public final ImageView progressDialogIcon;
    @NonNull
    public final ImageView progressDialogLogo;

    /**
     * ViewDataBinding expects localFieldCount to be the number of observable fields that this
     * binding watches.
     */
    protected DialogProgressBinding(Object bindingComponent, View root, int localFieldCount,
            GifImageView progressDialogBar, MaterialTextView progressDialogBarTitle,
            MaterialCardView progressDialogContainer, ConstraintLayout progressDialogContentContainer,
            ImageView progressDialogIcon, ImageView progressDialogLogo) {
        super(bindingComponent, root, localFieldCount);
        this.progressDialogBar = progressDialogBar;
        this.progressDialogBarTitle = progressDialogBarTitle;
        this.progressDialogContainer = progressDialogContainer;
        this.progressDialogContentContainer = progressDialogContentContainer;
        this.progressDialogIcon = progressDialogIcon;
        this.progressDialogLogo = progressDialogLogo;
    }
}
