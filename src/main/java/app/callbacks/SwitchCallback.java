/*
 * Gathers callbacks for many unrelated interfaces into one class: each constructor stores its
 * argument as target and fixes kind, and each callback method casts target back to the type it
 * needs, branching on kind where one method serves several targets. The apply method either posts
 * a gzipped JSON request through HttpURLConnection and turns the outcome into a
 * CctBackend.Response, or runs a SQL statement and then purges events with too many attempts.
 * Other methods finish or relaunch screens from activity results, pass a picked time zone back as
 * JSON, record ad revenue, delete cached files for a key, count down a latch or start config
 * loading. Callers must pair each method with a constructor whose target it casts to, or the cast
 * throws ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.github.shadowsocks.VpnRequestActivity;
import com.google.gson.Gson;
import com.my.tools.entrys.ToolAdEvent;
import com.my.tools.ui.StartActivity;
import com.my.tools.ui.TimeZoneActivity;
import com.my.tools.worldtime.datamodel.TimeZoneEntity;
import com.my.tools.worldtime.datamodel.WorldTimeEntity;
import com.mytool.easytime.R;

import ads.AdValue;
import ads.PaidEventListener;
import kotlin.jvm.internal.Intrinsics;

import ad.cache.AdWrapper;
import ad.cache.CachedAd;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.fragments.VpnFragment;
import app.fragments.WorldTimeAdapter;
import app.fragments.WorldTimeFragment;
import app.logging.DeferredLogger;
import app.logging.LogDelegate;

import cache.CacheEntry;
import cache.FileCache;
import cache.ThreadPools;

import cct.CctBackend;

import common.Logs;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import encoders.EncodingException;

import encoding.Encoding;

import files.FileStore;
import files.NameFilter;

import functions.Function;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import json.StreamWriter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import loaders.Loader;

import model.JsonParser;
import model.ResponseBody;

import persistence.EventDbHelper;
import persistence.EventStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Continuation;

import viewmodel.AddWorldTimeBlock;
import viewmodel.WorldTimeViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback; the constructor used decides {@link #kind} and with it which
 * callback behaviour applies to {@link #target}.
 */
public final class SwitchCallback implements Function, ActivityResultCallback<ActivityResult>, EventStore.Producer, EventStore.DbFunction,
        Deferred.DeferredHandler, Continuation, SuccessContinuation, PaidEventListener, OnCompleteListener<Boolean>, OnItemClickListener {
    /**
     * Set to 1–13 by the constructor; only apply, onActivityResult and then(Task) switch on it,
     * and every other method ignores it and relies solely on the type of target.
     */
    public final int kind;
    /**
     * The constructor argument, kept as Object; each callback method casts it back to the one type
     * it works on.
     */
    public final Object target;

    /**
     * Kind 1 is served by the first branch of onActivityResult.
     */
    public SwitchCallback(VpnRequestActivity vpnRequestActivity) {
        kind = 1;
        this.target = vpnRequestActivity;
    }

    /**
     * Kind 3 is used by produce, which opens the helper's writable database.
     */
    public SwitchCallback(EventDbHelper eventDbHelper) {
        kind = 3;
        this.target = eventDbHelper;
    }

    /**
     * Kind 2 selects the HTTP branch of apply.
     */
    public SwitchCallback(CctBackend cctBackend) {
        kind = 2;
        this.target = cctBackend;
    }

    /**
     * Kind 4 reaches the default branch of apply, which runs str as a SQL statement.
     */
    public SwitchCallback(String str) {
        kind = 4;
        this.target = str;
    }

    /**
     * Kind 5 is used by handle, which fills the logger's delegate.
     */
    public SwitchCallback(DeferredLogger deferredLogger) {
        kind = 5;
        this.target = deferredLogger;
    }

    /**
     * Kind 6 selects the file-deleting branch of then(Task).
     */
    public SwitchCallback(FileCache fileCache) {
        kind = 6;
        this.target = fileCache;
    }

    /**
     * Kind 7 reaches the default branch of then(Task), which counts the latch down.
     */
    public SwitchCallback(CountDownLatch countDownLatch) {
        kind = 7;
        this.target = countDownLatch;
    }

    /**
     * Kind 8 is used by then(Object), which chains the loader's task.
     */
    public SwitchCallback(Loader loader) {
        kind = 8;
        this.target = loader;
    }

    /**
     * Kind 9 is used by onPaidEvent.
     */
    public SwitchCallback(AdWrapper adWrapper) {
        kind = 9;
        this.target = adWrapper;
    }

    /**
     * Kind 10 is used by onComplete.
     */
    public SwitchCallback(StartActivity startActivity) {
        kind = 10;
        this.target = startActivity;
    }

    /**
     * Kind 11 is used by onItemClick.
     */
    public SwitchCallback(TimeZoneActivity timeZoneActivity) {
        kind = 11;
        this.target = timeZoneActivity;
    }

    /**
     * Kind 12 selects the branch of onActivityResult that starts a connection.
     */
    public SwitchCallback(VpnFragment vpnFragment) {
        kind = 12;
        this.target = vpnFragment;
    }

    /**
     * Kind 13 reaches the default branch of onActivityResult, which adds a world-time city.
     */
    public SwitchCallback(WorldTimeFragment worldTimeFragment) {
        kind = 13;
        this.target = worldTimeFragment;
    }

    /**
     * Runs once the deferred dependency becomes available; the LogDelegate from the provider is
     * handed to the logger through delegate.set.
     */
    @Override // Deferred.DeferredHandler
    public final void handle(Provider provider) {
        ((DeferredLogger) this.target).delegate.set((LogDelegate) provider.get());
    }

    /**
     * Kind 2 sends a transport request; every other kind falls to the SQL branch. Any throwable,
     * checked or not, is rethrown unchanged through sneakyThrow, so the interface method needs no
     * throws clause.
     */
    @Override // functions.Function, persistence.EventStore.DbFunction
    public final Object apply(Object input) {
        try {
            switch (this.kind) {
                case 2:
                    CctBackend cctBackend = (CctBackend) this.target;
                    CctBackend.Request request = (CctBackend.Request) input;
                    cctBackend.getClass();
                    Logs.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take at most 30 seconds, while the read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(cctBackend.readTimeoutMs);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically so that 301, 302 and 307 reach the
                    // code below, which returns the Location to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // The format yields the fixed value "datatransport/3.0.0 android/".
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    // Advertising gzip lets the server compress its reply, which is unpacked below
                    // only when it says so.
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only writing the gzipped body maps failures to 500 / 400 responses.
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            // These nested handlers close the gzip stream before the raw stream,
                            // the same order try-with-resources would use; a close failure is
                            // attached as suppressed so the original write error is the one
                            // rethrown.
                            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                            try {
                                StreamWriter streamWriter = (StreamWriter) cctBackend.serializer;
                                streamWriter.write(request.body, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            gzipStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logs.prepareTag("CctTransportBackend");
                        return new CctBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logs.prepareTag("CctTransportBackend");
                        return new CctBackend.Response(400, null, 0L);
                    }
                    // Reading the status code completes the exchange; everything after this point
                    // is decided by it.
                    int responseCode = connection.getResponseCode();
                    Logs.prepareTag("CctTransportBackend");
                    connection.getHeaderField("Content-Type");
                    Logs.prepareTag("CctTransportBackend");
                    connection.getHeaderField("Content-Encoding");
                    Logs.prepareTag("CctTransportBackend");
                    // For example, 301 returns the Location URL with delay 0, 200 parses the body,
                    // and 503 returns Response(503, null, 0) with no body read.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctBackend.Response(responseCode, null, 0L);
                        }
                        CctBackend.Response response;
                        try (InputStream inputStream = connection.getInputStream()) {
                            InputStream bodyStream;
                            // The body is unzipped only when the server's Content-Encoding is
                            // exactly "gzip"; otherwise the raw stream is parsed.
                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                bodyStream = new GZIPInputStream(inputStream);
                            } else {
                                bodyStream = inputStream;
                            }
                            try {
                                ResponseBody responseBody = (ResponseBody) JsonParser.parse(new BufferedReader(new InputStreamReader(bodyStream)));
                                // The delay in milliseconds parsed from the body becomes the
                                // response's third field.
                                response = new CctBackend.Response(responseCode, null, responseBody.delayMillis);
                            } catch (Throwable readError) {
                                if (bodyStream != null) {
                                    try {
                                        bodyStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (bodyStream != null) {
                                bodyStream.close();
                            }
                        }
                        return response;
                    } else {
                        String headerField = connection.getHeaderField("Location");
                        return new CctBackend.Response(responseCode, new URL(headerField), 0L);
                    }
                // Target is a SQL statement and input the open database. The purge runs right
                // after it, so if the first statement raises a row's num_attempts from 15 to 16,
                // the row is deleted in the same call.
                default:
                    String statement = (String) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    Encoding encoding = EventStore.DEFAULT_ENCODING;
                    database.compileStatement(statement).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
            }
        } catch (Throwable error) {
            // Rethrows the original throwable as is, not wrapped.
            throw sneakyThrow(error);
        }
    }

    @Override // persistence.EventStore.Producer
    public final Object produce() {
        // Hands the helper's writable database to the event store each time it is asked.
        return ((EventDbHelper) this.target).getWritableDatabase();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 1:
                // The toast appears only when the result is true; the activity is finished on both
                // outcomes.
                VpnRequestActivity vpnRequestActivity = (VpnRequestActivity) this.target;
                Boolean bool = (Boolean) (Object) result;
                Intrinsics.checkNotNullParameter(vpnRequestActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    Toast.makeText(vpnRequestActivity, R.string.vpn_permission_denied, Toast.LENGTH_LONG).show();
                }
                vpnRequestActivity.finish();
                return;
            case 12:
                VpnFragment vpnFragment = (VpnFragment) this.target;
                // The connection starts only when the permission screen returns RESULT_OK.
                Intrinsics.checkNotNullParameter(vpnFragment, "this$0");
                // Any result code other than RESULT_OK is ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    vpnFragment.startConnect();
                    return;
                }
                return;
            default:
                // Reached for kind 13 and for any kind other than 1 and 12; it reads the JSON that
                // onItemClick puts under "TimeZoneData".
                WorldTimeFragment worldTimeFragment = (WorldTimeFragment) this.target;
                Intrinsics.checkNotNullParameter(worldTimeFragment, "this$0");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // A missing intent or a missing extra ends the callback without changes.
                    String stringExtra = intent != null ? intent.getStringExtra("TimeZoneData") : null;
                    if (stringExtra != null) {
                        WorldTimeEntity worldTimeEntity = new Gson().fromJson(stringExtra, new WorldTimeAdapter().getType());
                        Intrinsics.checkNotNullExpressionValue(worldTimeEntity, "Gson().fromJson(mString, noteType)");
                        boolean exists = false;
                        // Linear scan by city name that stops at the first match, so a city
                        // already shown is not added twice.
                        for (int index = 0; index < worldTimeFragment.worldTimes.size(); index++) {
                            if (Intrinsics.areEqual(worldTimeFragment.worldTimes.get(index).getCityName(), worldTimeEntity.getCityName())) {
                                exists = true;
                                break;
                            }
                        }
                        // Only cities not yet in the list are added.
                        if (!exists) {
                            WorldTimeViewModel viewModel = worldTimeFragment.getViewModel();
                            Objects.requireNonNull(viewModel);
                            // The insert runs in a coroutine in the ViewModel's scope, so it
                            // finishes after this method returns and is cancelled if the ViewModel
                            // is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddWorldTimeBlock(viewModel, worldTimeEntity));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the clicked row's TimeZoneEntity, stores it and a derived WorldTimeEntity on the
        // activity, and returns the latter as JSON under "TimeZoneData" with RESULT_OK, the key
        // the kind 13 result branch reads.
        TimeZoneActivity timeZoneActivity = (TimeZoneActivity) this.target;
        Intrinsics.checkNotNullParameter(timeZoneActivity, "this$0");
        BaseQuickAdapter adapterBase = timeZoneActivity.mAdapter;
        // An adapter that was never assigned throws UninitializedPropertyAccessException here
        // instead of a NullPointerException.
        if (adapterBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            // throwUninitializedPropertyAccessException always throws; the throw null after it
            // is never reached.
            throw null;
        }
        // The position indexes the adapter's current data list, so it must match the row that was
        // clicked.
        timeZoneActivity.timeZoneEntity = (TimeZoneEntity) adapterBase.getData().get(position);
        Intent intent = new Intent();
        TimeZoneEntity selectedEntity = timeZoneActivity.timeZoneEntity;
        if (selectedEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeZoneEntity");
            throw null;
        }
        String countryName = selectedEntity.getCountryName();
        TimeZoneEntity timeZoneEntity = timeZoneActivity.timeZoneEntity;
        if (timeZoneEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeZoneEntity");
            throw null;
        }
        String cityName = timeZoneEntity.getCityName();
        TimeZoneEntity timeZoneEntity2 = timeZoneActivity.timeZoneEntity;
        if (timeZoneEntity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeZoneEntity");
            throw null;
        }
        // The selected zone is copied into a new WorldTimeEntity with id 0, so the insert numbers it.
        timeZoneActivity.worldTimeEntity = new WorldTimeEntity(0, countryName, cityName, timeZoneEntity2.getTimeZone());
        WorldTimeEntity worldTimeEntity = timeZoneActivity.worldTimeEntity;
        if (worldTimeEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("worldTimeEntity");
            throw null;
        }
        String json = new Gson().toJson(worldTimeEntity);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(mObject)");
        // Must use the same extra key that the world-time result handler reads.
        intent.putExtra("TimeZoneData", json);
        // The result is set before finish so that it is delivered to the caller.
        timeZoneActivity.setResult(Activity.RESULT_OK, intent);
        timeZoneActivity.finish();
    }

    @Override // ads.PaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // Stores the paid value in micros as the event's ecpm string; for example valueMicros 1500
        // becomes "1500". With no event attached, the value is dropped.
        CachedAd baseAd = (AdWrapper) this.target;
        Intrinsics.checkNotNullParameter(baseAd, "this$0");
        ToolAdEvent toolAdEvent = baseAd.event;
        if (toolAdEvent != null) {
            toolAdEvent.setMytool_ecpm(String.valueOf(adValue.valueMicros));
        }
    }

    @Override // tasks.TaskChain
    public final Task then(Object input) {
        Loader loader = (Loader) this.target;
        Void ignored = (Void) input;
        return loader.load();
    }

    @Override // tasks.TaskContinuation
    public final Object then(Task task) {
        Object result;
        switch (this.kind) {
            case 6:
                FileCache fileCache = (FileCache) this.target;
                fileCache.getClass();
                // On success the files are deleted and TRUE is returned; on failure FALSE is
                // returned and the task's exception is not passed on.
                if (task.isSuccessful()) {
                    CacheEntry cacheEntry = (CacheEntry) task.getResult();
                    cacheEntry.getKey();
                    FileStore fileStore = fileCache.fileStore;
                    String key = cacheEntry.getKey();
                    NameFilter nameFilter = new NameFilter(key);
                    // Removes every stored file that belongs to the entry's key.
                    Iterator it = FileStore.combine(FileStore.filterFiles(fileStore.reportsDir, nameFilter), FileStore.filterFiles(fileStore.priorityDir, nameFilter), FileStore.filterFiles(fileStore.nativeDir, nameFilter)).iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    result = Boolean.TRUE;
                } else {
                    task.getException();
                    result = Boolean.FALSE;
                }
                return result;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executor = ThreadPools.executor;
                // Releases a thread waiting on the latch; the continuation's own result is null.
                countDownLatch.countDown();
                return null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        StartActivity startActivity = (StartActivity) this.target;
        // Configs are loaded from "Remote" only when the task succeeded; a failed task leaves them
        // untouched.
        if (task.isSuccessful()) {
            startActivity.loadConfigs("Remote");
        }
    }

    /** Rethrows any throwable without declaring it, so checked exceptions pass through {@link #apply}. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast, so nothing is checked at run time. The declared
        // RuntimeException is never returned and only lets callers write throw sneakyThrow(e) so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
