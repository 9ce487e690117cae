/*
 * Holds a single Delegate, set once in the constructor.
 */
package app.firmware.data;

import remote.Delegate;

public final class ValueHolder {

    public final Delegate delegate;

    public ValueHolder(Delegate retValue) {
        this.delegate = retValue;
    }

}
