/*
 * When b runs and closeables.s is zero or negative, the loop body never runs and s is set to 0.
 * Any positive s instead throws ClassCastException after touching r[0].
 */
package app.viewmodel;

import androidx.lifecycle.K_2;

import f0.M_2;

import q.m_2;

public final class ClosableViewModel extends K_2 {
    public static final M_2 factory = new M_2(1);
    public final m_2 closeables = new m_2();

    @Override
    public final void b() {
        m_2 closeables = this.closeables;
        int size = closeables.s;
        if (size <= 0) {
            Object[] values = closeables.r;
            for (int i = 0; i < size; i++) {
                values[i] = null;
            }
            closeables.s = 0;
            return;
        }
        // No stored entry can be cast to the expected type.
        closeables.r[0].getClass();
        throw new ClassCastException();
    }
}
