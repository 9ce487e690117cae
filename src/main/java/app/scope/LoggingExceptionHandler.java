/*
 * Receives a failure through z and posts it, wrapped in a new Failure, to the AppInfoMapper given
 * at construction. With a null mapper the failure is dropped without any report.
 */
package app.scope;

import app.firmware.data.AppInfoMapper;

import app.model.Failure;

import c5.a_2;

import c5.i;

import v5.w_2;

import v5.x_2;

public final class LoggingExceptionHandler extends a_2 implements x_2 {
    public final AppInfoMapper listener;

    public LoggingExceptionHandler(AppInfoMapper appInfoMapper) {
        super(w_2.q);
        this.listener = appInfoMapper;
    }

    @Override
    public final void z(i context, Throwable exception) {
        AppInfoMapper appInfoMapper = this.listener;
        if (appInfoMapper != null) {
            appInfoMapper.post(new Failure(exception));
        }
    }
}
