/*
 * Tells the data-binding runtime which generated binding belongs to a layout. Only dialog_progress
 * is known, and it is matched by both layout id and the root view's tag; any other layout, any
 * request with several root views and any BR id gives null or 0.
 */
package com.prilazo.alto.service;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilazo.alto.service.databinding.DialogProgressBindingImpl;

/**
 * Tells the data-binding runtime which binding each of the app's layouts has.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String DIALOG_PROGRESS_TAG = "layout/dialog_progress_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_progress) {
            // The tag must also match, so a view from some other layout passed under this id is
            // not bound to the wrong fields; a mismatch throws instead of returning null.
            if (DIALOG_PROGRESS_TAG.equals(view.getTag())) {
                return new DialogProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return DIALOG_PROGRESS_TAG.equals(tag) ? R.layout.dialog_progress : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
