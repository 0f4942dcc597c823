/*
 * Adapts one object to many callback interfaces. Each constructor stores a target and a kind code,
 * and each interface method casts the target to the type it expects. Only execute, onPaidEvent,
 * onItemClick and onChanged read kind, to choose between two target types. The other methods
 * assume a single target type whatever the kind, so a callback built around a different target
 * throws ClassCastException at the cast. Both fields are final; the methods act by changing the
 * target objects and the static fields of ToolDataManager.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.my.tools.entrys.ToolAdEvent;
import com.my.tools.entrys.ToolVBean;
import com.my.tools.ui.CoutrysActivity;
import com.my.tools.ui.MainActivity;
import com.my.tools.ui.StartActivity;

import app.tools.ToolDataManager;
import app.ui.handlers.CoutrysConfirmAction;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.FetchConfigCoroutineKt;
import app.fragments.VpnFragment;
import app.fragments.WorldTimeFragment;

import ad.cache.AdWrapper;
import ad.cache.CachedAd;
import ad.cache.NativeCachedAd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import ads.AdValue;
import ads.PaidEventListener;
import analytics.Callback;
import configcache.Cache;
import configcache.FileStore;
import configcache.Result;
import configs.ConfigStore;
import errors.ConfigException;
import functions.Mapper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import util.Logger;
import persistence.Database;
import persistence.Session;
import scheduling.Worker;
import sync.Events;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Tasks;
import tracking.Analytics;
import transport.Item;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class DispatchCallback implements Mapper, Events.Listener, Database.RowsListener, Database.ResultListener, Callback, OnCompleteListener<Boolean>, Continuation, PaidEventListener, OnItemClickListener, SuccessContinuation, Observer {
    // Selects which behaviour applies to the wrapped target.
    public final int kind;
    /**
     * Held as Object and cast in every method, so the callback must be built with the constructor
     * whose type matches the interface method that will be called.
     */
    public final Object target;

    /**
     * Groups cursor rows into the Map target, keyed by the long in column 0, each key holding a
     * set of Row built from columns 1 and 2. For example, rows (5,a,b), (5,c,d) and (7,e,f) give
     * {5: {Row(a,b), Row(c,d)}, 7: {Row(e,f)}}. Entries already in the map are extended, not
     * replaced. The cursor is read to its end but not closed here, and the result is always null.
     */
    @Override
    public Object apply(Object obj) {
        Map rows = (Map) this.target;
        Cursor cur = (Cursor) obj;
        while (cur.moveToNext()) {
            long id = cur.getLong(0);
            Set set = (Set) rows.get(Long.valueOf(id));
            // A set is created only on the first row for an id, so later rows with that id add to
            // the same set.
            if (set == null) {
                set = new HashSet();
                rows.put(Long.valueOf(id), set);
            }
            set.add(new Database.Row(cur.getString(1), cur.getString(2), null));
        }
        return null;
    }

    /**
     * Kind 1 returns whatever Session.load gives. Any other kind treats the target as a Worker,
     * dispatches each pending item with the argument 1, and returns null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                return ((Session) this.target).load();
            default:
                Worker worker = (Worker) this.target;
                for (Item item : worker.store.pendingItems()) {
                    worker.dispatcher.dispatch(item, 1);
                }
                return null;
        }
    }

    /**
     * Passes the name and bundle on unchanged to the logger held by the Analytics target.
     */
    @Override
    public void logEvent(String path, Bundle bundle) {
        ((Analytics) this.target).eventLogger.logEvent(path, bundle);
    }

    /**
     * Kind 8 reads the event from a NativeCachedAd and any other kind from an AdWrapper. The ecpm
     * is stored as the decimal string of valueMicros, so 1500000 becomes "1500000" with no unit
     * conversion. If no event is attached, the value is dropped.
     */
    @Override
    public void onPaidEvent(AdValue ecpm) {
        switch (this.kind) {
            case 8:
                CachedAd nativeAd = (NativeCachedAd) this.target;
                ToolAdEvent event = nativeAd.event;
                if (event != null) {
                    event.setMytool_ecpm(String.valueOf(ecpm.valueMicros));
                    return;
                }
                return;
            default:
                CachedAd wrapper = (AdWrapper) this.target;
                ToolAdEvent event2 = wrapper.event;
                if (event2 != null) {
                    event2.setMytool_ecpm(String.valueOf(ecpm.valueMicros));
                    return;
                }
                return;
        }
    }

    /**
     * For a failed task, returns FALSE and leaves the cache as it is. On success, it resets the
     * cache's pending task to a completed null task, deletes the cache file, then parses the
     * entries for the listener.
     */
    @Override
    public Object then(Task task) {
        ConfigStore configStore = (ConfigStore) this.target;
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        Cache cache = configStore.cache;
        // Each step locks its own object: first the cache, then the file store. The two updates
        // are therefore not atomic together.
        synchronized (cache) {
            cache.pending = Tasks.forResult(null);
        }
        FileStore fileStore = cache.fileStore;
        synchronized (fileStore) {
            fileStore.context.deleteFile(fileStore.fileName);
        }
        // A null result still returns TRUE after the cache has been cleared.
        if (task.getResult() != null) {
            JSONArray jsonArray = ((Result) task.getResult()).entries;
            if (configStore.listener != null) {
                try {
                    // JSON and config errors are swallowed, so the listener is not called and the
                    // method still reports TRUE.
                    configStore.listener.onParsed(ConfigStore.parseList(jsonArray));
                } catch (JSONException | ConfigException e) {
                }
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public void onComplete(Task task) {
        StartActivity startActivity = (StartActivity) this.target;
        // A failed task does nothing. On success, local configs load before ads, then a remote
        // fetch is launched before startJob(false).
        if (task.isSuccessful()) {
            startActivity.loadConfigs("local");
            startActivity.loadAds();
            FetchConfigCoroutineKt.launchFetchConfig(startActivity);
            startActivity.startJob(false);
        }
    }

    /**
     * Ignores its input and returns an already completed task that holds the fetch response
     * captured at construction.
     */
    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.target;
        return Tasks.forResult(response);
    }

    /**
     * Begins a transaction on the target database and returns null. Ending the transaction is left
     * to the caller.
     */
    @Override
    public Object openTransaction() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        db.beginTransaction();
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter parent, View view, int position) {
        switch (this.kind) {
            case 10:
                CoutrysActivity coutrysActivity = (CoutrysActivity) this.target;
                Logger.INSTANCE.log("Locations---click----setOnItemClickListener");
                // The tapped country is stored on the activity before any branch, so every path
                // below sees it.
                ToolVBean selected = coutrysActivity.selectedCountry = coutrysActivity.countries.get(position);
                // A different country chosen while the service can stop asks the user to
                // disconnect first. If the service cannot stop, the choice is published and the
                // screen closes without an ad. The same country while it can stop just closes the
                // screen.
                if (!Objects.equals(selected, ToolDataManager.defaultTool) && ToolDataManager.serviceState.getCanStop()) {
                    CoutrysConfirmAction workBody = new CoutrysConfirmAction(coutrysActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(coutrysActivity);
                    builder.setTitle("Privacy Secure");
                    builder.setMessage("Please disconnect current VPN at first.");
                    // YES runs the confirm action wrapped in the dismiss listener; NO has no
                    // listener and only closes the dialog.
                    builder.setPositiveButton("YES", new DialogDismissListener(workBody));
                    builder.setNegativeButton("NO", null);
                    builder.create().show();
                    return;
                } else if (!ToolDataManager.serviceState.getCanStop()) {
                    ToolDataManager.toolsChanges.notifyChanged(coutrysActivity.selectedCountry);
                    coutrysActivity.showAd = false;
                    coutrysActivity.onBackPressed();
                    return;
                } else {
                    coutrysActivity.onBackPressed();
                    return;
                }
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Taps are ignored while the activity reports itself blocked.
                if (!mainActivity.isBlocked()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("setOnItemClickListener ... ");
                    sb.append(position);
                    Logger.INSTANCE.log(sb.toString());
                    // Selects the tab at the tapped position, then refreshes the whole adapter so
                    // the selection state is redrawn.
                    mainActivity.selectTab(mainActivity.tabs.get(position));
                    mainActivity.adapter.notifyDataSetChanged();
                }
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 13:
                VpnFragment vpnFragment = (VpnFragment) this.target;
                ToolVBean toolVBean = (ToolVBean) obj;
                StringBuilder sb = new StringBuilder();
                sb.append("changeEvent。。。。。。");
                sb.append(toolVBean);
                Logger.INSTANCE.log(sb.toString());
                // A null value is only logged.
                if (toolVBean != null) {
                    // While the state can stop, a different server calls onToggleClick before
                    // replacing defaultTool, and the same server does nothing. Otherwise
                    // onToggleClick runs, defaultTool is replaced and the server info is
                    // refreshed.
                    if (vpnFragment.getMainActivity().getState().getCanStop() && !Objects.equals(toolVBean, ToolDataManager.defaultTool)) {
                        vpnFragment.onToggleClick();
                        ToolDataManager.defaultTool = toolVBean;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("changeEvent。。。。。。");
                        sb2.append(toolVBean);
                        Logger.INSTANCE.log(sb2.toString());
                        return;
                    } else if (vpnFragment.getMainActivity().getState().getCanStop()) {
                        return;
                    } else {
                        vpnFragment.onToggleClick();
                        ToolDataManager.defaultTool = toolVBean;
                        vpnFragment.refreshServerInfo();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("changeEvent。。。。。。");
                        sb3.append(toolVBean);
                        Logger.INSTANCE.log(sb3.toString());
                        return;
                    }
                }
                return;
            default:
                // The list goes to the adapter and is also kept in worldTimes, so both hold the
                // same instance.
                WorldTimeFragment worldTimeFragment = (WorldTimeFragment) this.target;
                List list = (List) obj;
                worldTimeFragment.mAdapter.submitList(list);
                worldTimeFragment.worldTimes = list;
                list.isEmpty();
                return;
        }
    }

    /**
     * Each constructor fixes kind for its target type. No constructor uses kind 3.
     */
    public DispatchCallback(NativeCachedAd nativeCachedAd) {
        this.kind = 8;
        this.target = nativeCachedAd;
    }

    public DispatchCallback(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        this.kind = 7;
        this.target = response;
    }

    public DispatchCallback(ConfigStore configStore) {
        this.kind = 6;
        this.target = configStore;
    }

    public DispatchCallback(Analytics analytics) {
        this.kind = 5;
        this.target = analytics;
    }

    public DispatchCallback(Map map) {
        this.kind = 4;
        this.target = map;
    }

    public DispatchCallback(Session session) {
        this.kind = 1;
        this.target = session;
    }

    /**
     * Kind 2 reaches the Worker branch of execute only because it is not 1.
     */
    public DispatchCallback(Worker worker) {
        this.kind = 2;
        this.target = worker;
    }

    /**
     * Kind 9 reaches the AdWrapper branch of onPaidEvent only because it is not 8.
     */
    public DispatchCallback(AdWrapper adWrapper) {
        this.kind = 9;
        this.target = adWrapper;
    }

    public DispatchCallback(CoutrysActivity coutrysActivity) {
        this.kind = 10;
        this.target = coutrysActivity;
    }

    /**
     * Kind 11 reaches the MainActivity branch of onItemClick only because it is not 10.
     */
    public DispatchCallback(MainActivity mainActivity) {
        this.kind = 11;
        this.target = mainActivity;
    }

    public DispatchCallback(StartActivity startActivity) {
        this.kind = 12;
        this.target = startActivity;
    }

    public DispatchCallback(VpnFragment vpnFragment) {
        this.kind = 13;
        this.target = vpnFragment;
    }

    /**
     * Kind 14 reaches the WorldTimeFragment branch of onChanged only because it is not 13.
     */
    public DispatchCallback(WorldTimeFragment worldTimeFragment) {
        this.kind = 14;
        this.target = worldTimeFragment;
    }
}
