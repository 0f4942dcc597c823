/*
 * Caches loaded ads per slot key and gates loading and showing by daily show and click limits from
 * the remote config in baseBean. load restores or resets the day's counters once per process, then
 * returns a ready cached ad or walks the slot's priority-sorted item list through loadAt one item
 * at a time until one loads or the list runs out. The loadingFlags map marks a slot busy from the
 * start of that walk until it succeeds or ends, so an overlapping load only gets callLoading. show
 * takes a ready ad from cacheLists and lets ShowCallbackImpl update the persisted counters and
 * homeAd or resultAd.
 */
package ad.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseActivity;

import com.my.tools.MyApp;
import com.my.tools.entrys.ToolVAdBaseBean;
import com.my.tools.entrys.ToolVAdItemBean;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

import util.Logger;
import util.Prefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/*
	1.加载成功后放入对应的cache集合
	2.区分加载回调与展示回调
	3.实现本地每天展示、点击上限
	4.load时会检测【加载中】的状态，show时检测【展示中】的状态，防止重复调load\show
 */
//中间层
public final class AdManager {
    /**
     * All state lives in static fields, and LoadRetryTask and LoadSuccessCallback route back
     * through this instance.
     */
    public static final AdManager INSTANCE = new AdManager();

    //【加载中】标志
    public static final Lazy loadingFlags = kotlin.LazyKt.lazy(LoadingFlagsInit.INSTANCE);

    //缓存广告位的广告
    public static final Lazy cacheLists = kotlin.LazyKt.lazy(CacheListsInit.INSTANCE);


    /**
     * Last ad shown in the mytool_home and mytool_result slots; ShowCallbackImpl takes it out of
     * cacheLists and releases the previous holder before replacing it.
     */
    public static CachedAd homeAd, resultAd;

    /**
     * Remote ad config with the per-slot item lists and the two limits; while it is null isLimited
     * returns true, so load returns early and show reports false.
     */
    public static ToolVAdBaseBean baseBean;

    //当日展示、点击次数
    public static int clickCount, shownCount;
    /**
     * Set once the stored date has been compared, so the day check and the Prefs read run only on
     * the first load of a process.
     */
    public static boolean dateChecked;


    //返回有效的广告，或为空
    @Nullable
    public CachedAd getCached(@NonNull String key) {
        // Drops stale entries until it meets a ready one, which stays and is returned; e.g.
        // [stale, ready, other] becomes [ready, other]. Later entries are not checked, and a key
        // with no list gives null.
        List<CachedAd> arrayList = (List<CachedAd>) ((Map) cacheLists.getValue()).get(key);
        if (arrayList != null) {
            Iterator<CachedAd> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CachedAd next = it2.next();
                if (next.isReady()) return next;
                it2.remove();
            }
        }
        return null;
    }

    public void load(@NonNull String key /*部位名称*/,

                     @NonNull
                     Function0<Unit> callLoading,
                     @NonNull/*callBack返回CachedAd说明加载成功，callEnd表示没有可加载的广告*/
                     Function0<Unit> callEnd,
                     @NonNull
                     Function1<? super CachedAd, Unit> callBack

    ) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(callLoading, "callLoading");
        Intrinsics.checkNotNullParameter(callEnd, "callEnd");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        if (!dateChecked) {

            // Counters are tied to the local yyyy-MM-dd string: the same day reloads them from
            // Prefs, while a new day stores that day and zeroes both counts in memory and in
            // Prefs.
            String oldDate = Prefs.get("mytool_adsdate", "");
            String newDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Logger.INSTANCE.debug("checkDate.old=" + oldDate + "  new=" + newDate);
            if (Intrinsics.areEqual(oldDate, newDate)) {
                shownCount = ((Number) Prefs.get("mytool_adsht", 0)).intValue();
                clickCount = ((Number) Prefs.get("mytool_adclit", 0)).intValue();
                Logger.INSTANCE.debug("initLimt..." + shownCount + "  " + clickCount);
            } else {
                Prefs.put("mytool_adsdate", newDate);
                Logger.INSTANCE.debug("reSetLimit...");
                shownCount = 0;
                clickCount = 0;
                Prefs.put("mytool_adsht", 0);
                Prefs.put("mytool_adclit", 0);
            }
            dateChecked = true;
        }

        //当前已达限额
        if (isLimited()) {
            // Returns without calling any of the three callbacks.
            Logger.INSTANCE.debug("--" + key + "----load---limit");
            return;
        }

        //当前部位存在缓存
        CachedAd cachedAd = getCached(key);
        if (cachedAd != null) {
            Logger.INSTANCE.debug("--" + key + "----load---cache");
            callBack.invoke(cachedAd);
            return;
        }

        //没有缓存,加载的是当前部位的广告列表
        List<ToolVAdItemBean> tmpList = null;
        // Only these three keys map to config lists; a null list becomes empty so loadAt ends with
        // callEnd, and any other key returns without a callback.
        switch (key) {
            case "mytoola":
                if (baseBean != null) tmpList = baseBean.getMytoola();
                if (tmpList == null) tmpList = new ArrayList<>();
                break;
            case "mytoolb":
                if (baseBean != null) tmpList = baseBean.getMytoolb();
                if (tmpList == null) tmpList = new ArrayList<>();
                break;
            case "mytoolc":
                if (baseBean != null) tmpList = baseBean.getMytoolc();
                if (tmpList == null) tmpList = new ArrayList<>();
                break;
            default:
                return;
        }

        //多于1条时按优先级排序
        if (tmpList.size() > 1)
            java.util.Collections.sort(tmpList, new PriorityComparator<ToolVAdItemBean>());

        //对于当前部位，并未处于加载状态 开始load吧
        if (Boolean.FALSE.equals(getLoadingFlags().get(key))) {

            //将当前标为加载中
            getLoadingFlags().put(key, true);

            //开始加载吧
            loadAt(key, 0, tmpList, callBack, callEnd);
        }

        //当前部位处于加载状态中 数据还未返回
        else {
            // The running load keeps the first caller's callBack and callEnd, so this caller hears
            // only callLoading.
            Logger.INSTANCE.debug("--" + key + "----load---isLoading");
            callLoading.invoke();
        }
    }

    /**
     * load with the loading callback left empty, except that a slot without config (no remote ad
     * config yet) calls callConfigFailed instead of returning silently.
     */
    public void loadWithConfigCheck(@NonNull String key, @NonNull Function1<? super CachedAd, Unit> callBack,
                                    @NonNull Function0<Unit> callEnd, @NonNull Function0<Unit> callConfigFailed) {
        if (baseBean == null) callConfigFailed.invoke();
        else load(key, EmptyLoadingCallback.INSTANCE, callEnd, callBack);
    }

    /**
     * Tries item index, and its failure callback re-enters here with index + 1; with two items
     * that both fail, calls run at 0, 1 and 2, and 2 clears the flag and calls callEnd.
     */
    public void loadAt(@NonNull String key, int index, @Nullable List<ToolVAdItemBean> list,
                       @NonNull Function1<? super CachedAd, Unit> callBack,
                       @NonNull Function0<Unit> callEnd
    ) {
        // An empty or null list ends at once and clears the flag set in load, so a later load can
        // start.
        if ((list == null || list.isEmpty())) {
            Logger.INSTANCE.debug("--" + key + "----load---no data");
            getLoadingFlags().put(key, false);
            callEnd.invoke();
            return;
        }

        if (index >= list.size()) {
            getLoadingFlags().put(key, false);
            String message = "--" + key + "----load---Out if index";
            Logger.INSTANCE.setThrowable(null);
            Logger.INSTANCE.buildMessage(message);
            callEnd.invoke();

        } else {
            ToolVAdItemBean item = list.get(index);

            CachedAd cached = null;
            // open and interstitial share AdWrapper and native uses NativeCachedAd; an unknown
            // format clears the flag and returns without callEnd or trying the next item.
            switch (item.getFormat()) {
                case "open":
                case "interstitial":
                    cached = new AdWrapper(key, item);
                    break;
                case "native":
                    cached = new NativeCachedAd(key, item);
                    break;
                default:
                    getLoadingFlags().put(key, false);
                    return;
            }
            Logger.INSTANCE.debug("--" + key + "----load---start" + " " + index);
            //失败时继续加载列表中的下一条
            cached.load(new LoadSuccessCallback(key, callBack), new LoadRetryTask(key, index, list, callBack, callEnd));
        }
    }

    //按掩码位填入默认回调后再加载，未置位的回调保持调用方传入的
    public static void loadDefault(AdManager instance, String key, Function0 callLoading, Function0 callEnd, Function1 callBack, int default_mask) {
        // Bit 2 empties callLoading, bit 4 callEnd and bit 8 callBack; e.g. mask 6 gives empty
        // loading and end callbacks and keeps the caller's callBack.
        callLoading = (default_mask & 2) != 0 ? EmptyLoadingCallback.INSTANCE : callLoading;
        callEnd = (default_mask & 4) != 0 ? EmptyEndCallback.INSTANCE : callEnd;
        if ((default_mask & 8) != 0)
            callBack = EmptyResultCallback.INSTANCE;
        instance.load(key, callLoading, callEnd, callBack);
    }

    public void show(
            @NonNull String key,
            @NonNull BaseActivity<?> activity,
            @NonNull Function1<? super Boolean, Unit> callBack
    ) {
        //adShowing状态的 突如其来的show请求
        if (MyApp.isAdShowing || activity.isAdShowing) {
            // An overlapping show returns without calling callBack, while the limit and
            // empty-cache cases below report false.
            Logger.INSTANCE.debug("--" + key + "----show---ishowing-- " + MyApp.isAdShowing);
            return;
        }

        if (isLimited()) {
            Logger.INSTANCE.debug("--" + key + "----show---cancel-return-- onPause");
            callBack.invoke(false);
            return;
        }

        //取缓存广告
        CachedAd cachedAd = getCached(key);
        if (cachedAd == null) {
            Logger.INSTANCE.debug("--" + key + "----show---cancel-null--");
            callBack.invoke(false);
            return;
        }

        //开始显示
        cachedAd.show(activity, new ShowCallbackImpl(key, callBack, cachedAd));
    }

    public Map<String, Boolean> getLoadingFlags() {
        return (Map<String, Boolean>) loadingFlags.getValue();
    }

    public boolean isLimited() {
        if (baseBean == null)/*是否初始化*/ return true;

        //无限制
        if (baseBean.getMytools() == 0 && baseBean.getMytoolcs() == 0)
            return false;

        Logger.INSTANCE.debug("CheckLimit---- c:" + clickCount + "-" + baseBean.getMytoolcs() + "  s:" + shownCount + "-" + baseBean.getMytools());

        // A limit below 1 disables its check; e.g. getMytoolcs 3 with clickCount 3 is limited even
        // when getMytools is 0.
        if ((baseBean.getMytoolcs() >= 1 && clickCount >= baseBean.getMytoolcs())
                ||
                (baseBean.getMytools() >= 1 && shownCount >= baseBean.getMytools())
        ) {
            Logger.INSTANCE.debug("---Limit");
            return true;
        }
        return false;
    }
}
