// Stand-in for Google Mobile Ads' internal native ad options (obfuscated name ads.component.gq the app calls);
// the stand-in uses none of them.
package ads.component;

public final class gq {
    public gq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
