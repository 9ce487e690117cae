/*
 * Handles dispatched actions by reacting only to WakeUpAction, for which it launches a new
 * WakeUpJob bound to this store. Every other action is ignored, and isReady always reports false.
 */
package app.download;

import app.action.WakeUpAction;

import app.base.Action;

import app.dispatch.ActionSource;

import app.handler.ScopedActionHandler;

import m5.g_2;

public final class ActionStore extends ScopedActionHandler {
    public final ActionSource actions;

    public ActionStore(ActionSource actionSource) {
        this.actions = actionSource;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void handleAction(Action action) {
        g_2.e(action, "action");
        if (action instanceof WakeUpAction) {
            ScopedActionHandler.launch(this, new WakeUpJob(this, null));
        }
    }
}
