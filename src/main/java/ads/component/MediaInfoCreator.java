package ads.component;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int l = SafeParcelReader.validateObjectHeader(parcel);
        String contentId = null;
        int contentType = 0;
        int streamType = 0;
        String contentStub = null;
        int duration = 0;
        while (parcel.dataPosition() < l) {
            int index = parcel.readInt();
            switch ((char) index) {
                case '\u0001':
                    streamType = SafeParcelReader.readInt(parcel, index);
                    break;
                case '\u0002':
                    duration = SafeParcelReader.readInt(parcel, index);
                    break;
                case '\u0003':
                    contentStub = SafeParcelReader.createString(parcel, index);
                    break;
                case '\u0004':
                    contentId = SafeParcelReader.createString(parcel, index);
                    break;
                case '\u0005':
                    contentType = SafeParcelReader.readInt(parcel, index);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, index);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, l);
        return new MediaInfo(streamType, duration, contentType, contentStub, contentId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaInfo[i];
    }
}
