/*
 * A single factory call that turns a context, a name and a ResultProvider into a Selection.
 */
package app.binder;

import android.content.Context;

import selection.Selection;

public interface ProviderFactory {
    Selection connect(Context context, String name, ResultProvider provider);
}
