/*
 * Launches work in a fixed scope through A_2.n. The handler comes from lazyHandler, which wraps a
 * ProviderFactory built with 9 and the given AppInfoMapper. launchWith casts that value to x_2 and
 * pairs it with a new ScopedTask carrying the damaged flag and action.
 */
package app.scope;

import app.firmware.data.AppInfoMapper;

import app.service.factory.ProviderFactory;

import Y4.l_2;

import l5.p_2;

import m5.g_2;

import v5.A_2;

import v5.j0_2;

import v5.x_2;

import v5.y_2;

public final class ScopedRunner {
    public final y_2 scope;
    public final l_2 lazyHandler;

    public ScopedRunner(y_2 scope, AppInfoMapper appInfoMapper) {
        g_2.e(scope, "scope");
        this.scope = scope;
        ProviderFactory providerFactory = new ProviderFactory(9, appInfoMapper);
        this.lazyHandler = new l_2(providerFactory);
    }

    public final j0_2 launchWith(boolean damaged, p_2 action) {
        x_2 handler = (x_2) this.lazyHandler.getValue();
        return A_2.n(this.scope, handler, new ScopedTask(damaged, action, null), 2);
    }
}
