/*
 * Binder proxy with four calls. Each writes a context wrapper and a name, then its own extra
 * arguments, passes the parcel to A with its own code (2, 8, 4 or 7), and turns the returned
 * strong binder into an ObjectWrapper. The reply parcel is recycled before returning, so callers
 * get only the unwrapped interface.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;

import parcel.ParcelHelper;

import wrapper.ObjectWrapper;
import wrapper.ObjectWrapperBinder;

public final class RemoteServiceProxy extends E_2 {

    public RemoteServiceProxy(IBinder binder, String name, int code) {
        super(binder, name, code);
    }

    /**
     * Code 2, sending the context, name and int code with no extra wrapper.
     */
    public final ObjectWrapper fetchPrimary(ObjectWrapperBinder context, String name, int code) throws RemoteException {
        Parcel data = B();
        ParcelHelper.writeInterface(data, context);
        data.writeString(name);
        data.writeInt(code);
        Parcel parcel = A(data, 2);
        ObjectWrapper result = ObjectWrapperBinder.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Like fetchPrimary, but appends the provider wrapper after the code and uses code 8.
     */
    public final ObjectWrapper fetchSecondary(ObjectWrapperBinder context, String name, int code,
            ObjectWrapperBinder provider) throws RemoteException {
        Parcel data = B();
        ParcelHelper.writeInterface(data, context);
        data.writeString(name);
        data.writeInt(code);
        ParcelHelper.writeInterface(data, provider);
        Parcel parcel = A(data, 8);
        ObjectWrapper result = ObjectWrapperBinder.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Takes the same arguments as fetchPrimary, so only the code, 4 here, tells the two calls
     * apart.
     */
    public final ObjectWrapper fetchDefault(ObjectWrapperBinder context, String name, int code) throws RemoteException {
        Parcel data = B();
        ParcelHelper.writeInterface(data, context);
        data.writeString(name);
        data.writeInt(code);
        Parcel parcel = A(data, 4);
        ObjectWrapper result = ObjectWrapperBinder.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public final ObjectWrapper fetchWithFlag(ObjectWrapperBinder context, String name, boolean secure, long code)
            throws RemoteException {
        Parcel data = B();
        ParcelHelper.writeInterface(data, context);
        data.writeString(name);
        // The flag is sent as an int, 1 for true and 0 for false, followed by the long code; this
        // call uses code 7.
        data.writeInt(secure ? 1 : 0);
        data.writeLong(code);
        Parcel parcel = A(data, 7);
        ObjectWrapper result = ObjectWrapperBinder.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
}
