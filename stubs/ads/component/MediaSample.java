// Stand-in for the codec description of the media player inside the Google Mobile Ads SDK: the name DecoderFailedException reads.
package ads.component;

public class MediaSample {
    public String name;
}
