// Stand-in for the Google Mobile Ads SDK's parcel helper: writes an interface as its binder.
package ads.component;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
