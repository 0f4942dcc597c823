/*
 * Lists the available servers and lets the user pick one. initData puts a default ToolVBean first
 * and appends ToolDataManager's tools to countries, which the adapter field already wraps. Each
 * row marks the entry equal to ToolDataManager.defaultTool with a check and a highlighted
 * background. Item clicks go to DispatchCallback, loadContent preloads the "mytoolc" ad, and back
 * presses show that ad while showAd is true, with BackPressBlock finishing the screen.
 */
package com.my.tools.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ad.cache.AdManager;

import base.BaseActivity;

import app.binding.ServersBinding;

import app.callbacks.DispatchCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.my.tools.entrys.ToolVBean;
import com.mytool.easytime.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.EmptyRulerDecoration;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.MyAppGate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.tools.ToolDataManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CoutrysActivity extends BaseActivity<ServersBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Declared before adapter, so the adapter field initializer receives this list already
     * non-null.
     */
    public List<ToolVBean> countries = new ArrayList<>();
    public ToolVBean selectedCountry;
    public CoutrysActivity.CountryAdapter adapter = new CoutrysActivity.CountryAdapter(countries);
    /**
     * True by default; when it is false, back closes the screen directly.
     */
    public boolean showAd = true;

    public final class CountryAdapter extends BaseQuickAdapter {
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            BaseViewHolder holder = baseViewHolder;
            ToolVBean countryBean = (ToolVBean) obj;
            // Starts as the plain background. Recycled holders keep the previous row's state, so
            // every bind must reset both the check visibility and the background.
            int backgroundRes = R.drawable.shap_bg_item_list;
            Intrinsics.checkNotNullParameter(countryBean, "item");
            TextView nameView = (TextView) holder.getView(R.id.tv_item_name);
            ImageView flagView = (ImageView) holder.getView(R.id.iv_item_head);
            ImageView backgroundView = (ImageView) holder.getView(R.id.iv_item_bg);
            ImageView checkView = (ImageView) holder.getView(R.id.iv_item_check);
            // the current choice gets the check mark and the highlighted background
            checkView.setVisibility(Intrinsics.areEqual(ToolDataManager.defaultTool, countryBean) ? View.VISIBLE : View.GONE);
            // Intrinsics.areEqual tolerates null and otherwise calls ToolVBean.equals, so matching
            // depends on that method rather than on identity.
            if (Intrinsics.areEqual(ToolDataManager.defaultTool, countryBean)) {
                backgroundRes = R.drawable.shap_bg_item_list_check;
            }
            backgroundView.setBackgroundResource(backgroundRes);
            nameView.setText(countryBean.getAllName());
            flagView.setImageResource(countryBean.getCountryFlags());
        }

        public CountryAdapter(List<ToolVBean> list) {
            super(R.layout.layout_list_item, list);
        }
    }

    @Override
    public void setupViews() {
        ServersBinding serversBinding = this.binding;
        Intrinsics.checkNotNull(serversBinding);
        serversBinding.ivBack.setOnClickListener(new MultiClickListener(this));
        ServersBinding serversBinding2 = this.binding;
        Intrinsics.checkNotNull(serversBinding2);
        serversBinding2.recy.setAdapter(adapter);
        ServersBinding serversBinding3 = this.binding;
        Intrinsics.checkNotNull(serversBinding3);
        serversBinding3.recy.addItemDecoration(new EmptyRulerDecoration());
        // The callback receives this activity to handle a tapped row.
        adapter.setOnItemClickListener(new DispatchCallback(this));
    }


    @Override
    public void initData() {
        // A default ToolVBean ("Super Fast Server") heads the list before ToolDataManager's tools;
        // initData() only appends.
        countries.add(new ToolVBean());
        countries.addAll(ToolDataManager.INSTANCE.getAllTools());
    }

    @Override
    public void onBackPressed() {
        if (this.showAd) {
            // finish() is not called on this path; closing is left to the block passed through
            // MyAppGate to AdManager.show.
            BackPressBlock backPressBlock = new BackPressBlock();
            Intrinsics.checkNotNullParameter(backPressBlock, "block");
            AdManager.INSTANCE.show("mytoolc", this, new MyAppGate(backPressBlock));
            return;
        }
        finish();
    }

    @Override
    public void loadContent() {
        // Preloads the same "mytoolc" placement that onBackPressed shows.
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolc", null, null, null, 14);
    }

    // Closes this screen when invoked.
    final class BackPressBlock extends Lambda implements Function0 {
        /**
         * Returns Unit.INSTANCE, the value a Kotlin Function0 returning Unit must give back.
         */
        @Override
        public Object invoke() {
            CoutrysActivity.this.finish();
            return Unit.INSTANCE;
        }

        BackPressBlock() {
            // Passes arity 0 to the Lambda base, matching Function0.
            super(0);
        }
    }
}
