// Stand-in for the media info object of the Google Mobile Ads SDK that MediaInfoCreator builds from a parcel.
package ads.component;

public final class MediaInfo {
    public final int streamType;
    public final int duration;
    public final int contentType;
    public final String contentStub;
    public final String contentId;

    public MediaInfo(int streamType, int duration, int contentType, String contentStub, String contentId) {
        this.streamType = streamType;
        this.duration = duration;
        this.contentType = contentType;
        this.contentStub = contentStub;
        this.contentId = contentId;
    }
}
