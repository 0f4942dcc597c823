/*
 * Shows whether the service is connected, the selected tool's flag and name, and a job driven by a
 * stored time value. onResume reads the "mytool_conn_time" preference, replaces connectJob with a
 * new launchShowTime job, and asks AdManager to load the "mytool_result" ad while adShown is
 * false. onPause and onDestroy cancel the job, and onDestroy also releases pendingTask.
 */
package com.my.tools.ui;

import ad.cache.AdManager;
import ad.cache.CachedAd;

import base.BaseActivity;

import app.binding.ConStateBinding;

import com.my.tools.entrys.ToolVBean;
import com.mytool.easytime.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import app.ui.handlers.ConnectBindCallback;
import app.ui.handlers.ConnectClickListener;
import app.ui.handlers.ShowTimeCoroutineKt;

import java.util.Date;

import app.tools.ToolDataManager;

import util.Prefs;

public final class ConnectSateActivity extends BaseActivity<ConStateBinding> {
    public Job connectJob = null;
    public boolean adShown = false;
    public CachedAd pendingTask;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {
        ConStateBinding bindView = this.binding;
        Intrinsics.checkNotNull(bindView);
        bindView.ivBack.setOnClickListener(new ConnectClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current time is passed as the default value, used when the preference is missing.
        long longValue = ((Number) Prefs.get("mytool_conn_time", (long) new Date().getTime())).longValue();
        Job job = this.connectJob;
        // connectJob is replaced on every resume; the previous one goes through cancel(null) first.
        if (job != null) {
            job.cancel(null);
        }
        this.connectJob = ShowTimeCoroutineKt.launchShowTime(longValue, this);
        // Runs again on each resume for as long as adShown stays false; ConnectBindCallback
        // receives this activity.
        if (!this.adShown) {
            AdManager.loadDefault(AdManager.INSTANCE, "mytool_result", null, null, new ConnectBindCallback(this), 6);
        }
    }

    @Override
    public void loadContent() {
        // Any state other than Connected, including intermediate ones, shows the disconnected
        // texts and image.
        if (ToolDataManager.serviceState == com.github.shadowsocks.bg.BaseService.State.Connected) {
            ConStateBinding bindView = this.binding;
            Intrinsics.checkNotNull(bindView);
            bindView.tvTitle.setText("Connect Success");
            bindView.tvState.setText("CONNECTED");
            bindView.ivStateImg.setBackgroundResource(R.mipmap.ic_con_suc);
        } else {
            ConStateBinding bindView2 = this.binding;
            Intrinsics.checkNotNull(bindView2);
            bindView2.tvTitle.setText("VPN Disconnect");
            bindView2.tvState.setText("DISCONNECTED");
            bindView2.ivStateImg.setBackgroundResource(R.mipmap.ic_con_dis);
        }
        ToolVBean tool = ToolDataManager.selectedTool;
        // With no selected tool, the item views keep their layout defaults.
        if (tool != null) {
            ConStateBinding bindView3 = this.binding;
            Intrinsics.checkNotNull(bindView3);
            bindView3.ivItemImg.setImageResource(tool.getCountryFlags());
            bindView3.tvItemName.setText(tool.getToolConName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        // pendingTask is released only here, when the screen is destroyed.
        CachedAd nativeAd = this.pendingTask;
        if (nativeAd != null) {
            nativeAd.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Job job = this.connectJob;
        if (job != null) {
            // The job is cancelled but the field keeps it, so the next onResume hands it to
            // cancel(null) again.
            job.cancel(null);
        }
    }
}
