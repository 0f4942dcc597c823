package ads.component;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelHelper;

public final class MediaInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int l = ParcelHelper.readHeader(parcel);
        String contentId = null;
        int contentType = 0;
        int streamType = 0;
        String contentStub = null;
        int duration = 0;
        while (parcel.dataPosition() < l) {
            int index = parcel.readInt();
            switch ((char) index) {
                case '\u0001':
                    streamType = ParcelHelper.readIntField(parcel, index);
                    break;
                case '\u0002':
                    duration = ParcelHelper.readIntField(parcel, index);
                    break;
                case '\u0003':
                    contentStub = ParcelHelper.readStringField(parcel, index);
                    break;
                case '\u0004':
                    contentId = ParcelHelper.readStringField(parcel, index);
                    break;
                case '\u0005':
                    contentType = ParcelHelper.readIntField(parcel, index);
                    break;
                default:
                    ParcelHelper.skipField(parcel, index);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, l);
        return new MediaInfo(streamType, duration, contentType, contentStub, contentId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaInfo[i];
    }
}
