/*
 * Show events from a CachedAd, implemented by ShowCallbackImpl for AdManager.show.
 */
package ad.cache;

import androidx.annotation.Nullable;

/**
 * 广告监听
 */
public interface ShowCallback {
    void onShown(@Nullable CachedAd ad);
    void onClicked(CachedAd ad);

    //最终回调
    void onResult(boolean isOk);
}
