/*
 * Wraps a binder under the IGassClearcut interface descriptor and marshals log events into a
 * Parcel for a single remote call.
 */
package ads.component;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class GassClearcutClient extends BaseBinderProxy {
    public GassClearcutClient(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut", 0);
    }

    /**
     * Parcel data is read back in the order it was written, so the wrapper must precede the
     * message before the parcel goes to callRemote with code 8.
     */
    public final void sendLogEvent(IObjectWrapper wrapper, String message, String extra) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, wrapper);
        parcel.writeString(message);
        // The third argument is not sent; a null string takes its place.
        parcel.writeString(null);
        callRemote(8, parcel);
    }
}
