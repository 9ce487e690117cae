/*
 * Client-side binder proxy with two calls that share one argument layout and differ only in the
 * code passed to A. Each call writes a context wrapper, a name, an int of flags and a second
 * wrapper into the parcel from B. It then turns the reply's strong binder into an ObjectWrapper.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;

import parcel.ParcelHelper;

import wrapper.ObjectWrapper;
import wrapper.ObjectWrapperBinder;

public final class RemoteAuxProxy extends E_2 {

    public RemoteAuxProxy(IBinder binder, String name, int code) {
        super(binder, name, code);
    }

    public final ObjectWrapper fetchPrimaryWithExtra(ObjectWrapperBinder context, String name, int flags,
            ObjectWrapperBinder capacity) throws RemoteException {
        Parcel data = B();
        // The write order is the layout the receiver reads back: context, name, flags, capacity.
        // Reordering these writes breaks the call.
        ParcelHelper.writeInterface(data, context);
        data.writeString(name);
        data.writeInt(flags);
        ParcelHelper.writeInterface(data, capacity);
        Parcel parcel = A(data, 2);
        ObjectWrapper result = ObjectWrapperBinder.asInterface(parcel.readStrongBinder());
        // Recycling comes only after readStrongBinder, because a parcel is not to be read once it
        // has been recycled.
        parcel.recycle();
        return result;
    }

    /**
     * Same layout as fetchPrimaryWithExtra, sent with code 3 instead of 2.
     */
    public final ObjectWrapper fetchSecondaryWithExtra(ObjectWrapperBinder context, String name, int flags,
            ObjectWrapperBinder capacity) throws RemoteException {
        Parcel data = B();
        ParcelHelper.writeInterface(data, context);
        data.writeString(name);
        data.writeInt(flags);
        ParcelHelper.writeInterface(data, capacity);
        Parcel parcel = A(data, 3);
        ObjectWrapper result = ObjectWrapperBinder.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}
