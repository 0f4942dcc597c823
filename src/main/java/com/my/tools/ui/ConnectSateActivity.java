package com.my.tools.ui;

import ad.cache.AdManager;
import ad.cache.CachedAd;

import base.BaseActivity;

import app.binding.ConStateBinding;

import com.my.tools.entrys.ToolVBean;
import com.mytool.easytime.R;

import kotlin.jvm.internal.Intrinsics;

import gb.h1_2;

import app.ui.handlers.ConnectBindCallback;
import app.ui.handlers.ConnectClickListener;
import app.ui.handlers.ShowTimeCoroutine;

import java.util.Date;

import app.tools.ToolDataManager;

import utils.MmkvUtils;

public final class ConnectSateActivity extends BaseActivity<ConStateBinding> {
    public h1_2 connectJob = null;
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
        MmkvUtils mmkvUtils = MmkvUtils.INSTANCE;
        // The stored connect time defaults to the current time when "mytool_conn_time" holds
        // nothing.
        long longValue = ((Number) MmkvUtils.get("mytool_conn_time", (long) new Date().getTime())).longValue();
        h1_2 job = this.connectJob;
        // connectJob is replaced on every resume; the previous one goes through b(null) first.
        if (job != null) {
            job.b(null);
        }
        this.connectJob = r.a_2.c(e.e_2.g(this), null, 0, new ShowTimeCoroutine(longValue, this, null), 3, null);
        // Once adShown is true, later resumes skip loading the "mytool_result" placement.
        if (!this.adShown) {
            AdManager.loadWithDefaults(AdManager.INSTANCE, "mytool_result", null, null, new ConnectBindCallback(this), 6);
        }
    }

    @Override
    public void loadContent() {
        // Every state other than Connected shows the disconnected texts and image.
        if (ToolDataManager.serviceState == com.github.shadowsocks.bg.a_2.Connected) {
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
        // With no selected tool, the item image and name keep their layout values.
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
        h1_2 job = this.connectJob;
        if (job != null) {
            h1_2.a_2.a(job, null, 1, null);
        }
        CachedAd nativeAd = this.pendingTask;
        if (nativeAd != null) {
            nativeAd.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        h1_2 job = this.connectJob;
        if (job != null) {
            // The job is passed to h1_2.a_2.a but the field keeps it, so the next onResume hands
            // it to b(null) again.
            h1_2.a_2.a(job, null, 1, null);
        }
    }
}
