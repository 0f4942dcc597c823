/*
 * Shows a body mass index result and a table of BMI classes. initData fills the shared
 * ToolDataManager.bmiRecords list with eight classes, copies them into bmiList and reads weight
 * and height from the intent extras. loadContent computes the index, rounds it to one decimal,
 * stores the matching class in resultKey and shows both values. BmiAdapter renders bmiList as
 * key/range rows and paints the row whose key equals resultKey white, so resultKey must be set
 * before the rows are bound for the highlight to show.
 */
package com.my.tools.ui;

import android.graphics.Color;
import android.widget.TextView;

import base.BaseActivity;

import app.binding.BmiCalculatorBinding;

import callbacks.NoOpCallbacks;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.my.tools.entrys.BMIBean;
import com.mytool.easytime.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.EmptyItemDecoration;
import app.ui.handlers.MultiClickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.tools.ToolDataManager;

import util.Logger;

public final class BMICalculatorActivity extends BaseActivity<BmiCalculatorBinding> {

    /**
     * Declared before adapter, so it is already non-null when the adapter field initializer runs.
     */
    public List<BMIBean> bmiList = new ArrayList<>();
    public float weight;
    public float height;

    /**
     * An inner class rather than a static one, so convert() can read the enclosing activity's
     * resultKey.
     */
    public final class BmiAdapter extends BaseQuickAdapter {
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            BaseViewHolder holder = baseViewHolder;
            BMIBean bean = (BMIBean) obj;
            // Throws if a null item reaches the row.
            Intrinsics.checkNotNullParameter(bean, "item");
            TextView keyView = (TextView) holder.getView(R.id.tv_item_key);
            TextView valueView = (TextView) holder.getView(R.id.tv_item_value);
            // White when resultKey equals the row key; other rows are grey.
            valueView.setTextColor(Intrinsics.areEqual(BMICalculatorActivity.this.resultKey, bean.getKey()) ? Color.WHITE : Color.parseColor("#6e7071"));
            keyView.setText(bean.getKey());
            // Uses the default locale, which only affects display; the value parsed back in
            // loadContent comes from a separate US-locale format.
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            boolean isTop = true;
            // the lowest class shows "≤ max", the top class "≥ min", the rest "min-max"
            if (bean.getMin() == ((float) 0)) {
                StringBuilder sb = new StringBuilder();
                sb.append((char) 8804);
                sb.append(decimalFormat.format((double) Float.valueOf(bean.getMax()).floatValue()));
                valueView.setText(sb.toString());
                return;
            }
            if (bean.getMin() != ((float) 40)) {
                isTop = false;
            }
            if (isTop) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append((char) 8805);
                sb2.append(decimalFormat.format((double) Float.valueOf(bean.getMin()).floatValue()));
                valueView.setText(sb2.toString());
                return;
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decimalFormat.format((double) Float.valueOf(bean.getMin()).floatValue()));
            sb3.append('-');
            sb3.append(decimalFormat.format((double) Float.valueOf(bean.getMax()).floatValue()));
            valueView.setText(sb3.toString());
        }

        public BmiAdapter(List<BMIBean> list) {
            super(R.layout.layout_list_item_bmi, list);
        }
    }

    /**
     * Wraps bmiList, so the rows come from whatever initData adds to that list.
     */
    public BMICalculatorActivity.BmiAdapter adapter = new BMICalculatorActivity.BmiAdapter(bmiList);
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays empty until loadContent finds a class; while it is empty no row is highlighted, since
     * every key is non-empty.
     */
    public String resultKey = "";

    @Override
    public void initData() {
        // The cast to ArrayList and the addAll below need records to be a non-null ArrayList;
        // addAll(null) throws NullPointerException.
        List<BMIBean> records = ToolDataManager.bmiRecords;
        if (records != null) {
            // refill the shared list with the BMI classes
            ArrayList<BMIBean> recordList = (ArrayList<BMIBean>) records;
            recordList.clear();
            // Order matters here: loadContent keeps the last class that contains the index, so on
            // a shared bound such as 18.4 (UnderWeight and Normal) or 16.0 the later class wins.
            recordList.add(new BMIBean("Very Severely UnderWeight", 0.0F, 16.0F));
            recordList.add(new BMIBean("Severely UnderWeight", 16.0F, 16.9F));
            recordList.add(new BMIBean("UnderWeight", 17.0F, 18.4F));
            recordList.add(new BMIBean("Normal", 18.4F, 24.9F));
            recordList.add(new BMIBean("OverWeight", 25.0F, 29.9F));
            recordList.add(new BMIBean("Obese Class 1", 30.0F, 34.9F));
            recordList.add(new BMIBean("Obese Class 2", 35.0F, 39.9F));
            recordList.add(new BMIBean("Obese Class 3", 40.0F, 999.0F));
        }
        bmiList.addAll(records);
        // Both extras default to 0 when absent; a zero height makes the index infinite or NaN in
        // loadContent.
        weight = getIntent().getFloatExtra("weight", 0.0f);
        height = getIntent().getFloatExtra("height", 0.0f);
    }

    @Override
    public void setupViews() {
        BmiCalculatorBinding bmiCalculatorBinding = this.binding;
        Intrinsics.checkNotNull(bmiCalculatorBinding);
        bmiCalculatorBinding.ivBack.setOnClickListener(new MultiClickListener(this));
        BmiCalculatorBinding bmiCalculatorBinding2 = this.binding;
        Intrinsics.checkNotNull(bmiCalculatorBinding2);
        bmiCalculatorBinding2.recy.setAdapter(adapter);
        BmiCalculatorBinding bmiCalculatorBinding3 = this.binding;
        Intrinsics.checkNotNull(bmiCalculatorBinding3);
        bmiCalculatorBinding3.recy.addItemDecoration(new EmptyItemDecoration());
        adapter.setOnItemClickListener(NoOpCallbacks.INSTANCE);
    }

    @Override
    public void loadContent() {
        float currentWeight = weight;
        float currentHeight = height;
        // height is in centimetres
        float bmi = currentWeight / ((currentHeight * currentHeight) / 10000.0f);
        // The US symbols keep '.' as the decimal separator, so Float.parseFloat can read the
        // formatted text back.
        DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        BmiCalculatorBinding bmiCalculatorBinding = this.binding;
        Intrinsics.checkNotNull(bmiCalculatorBinding);
        bmiCalculatorBinding.tvResultValue.setText(decimalFormat.format((double) Float.valueOf(bmi).floatValue()));
        String format = decimalFormat.format((double) Float.valueOf(bmi).floatValue());
        Intrinsics.checkNotNullExpressionValue(format, "df.format(bmi)");
        // Matching on the value rounded to one decimal means the gaps between classes, such as
        // between 16.9 and 17.0, are never hit; 22.86 becomes 22.9 and matches Normal (18.4 to
        // 24.9).
        float parseFloat = Float.parseFloat(format);
        // Every class is checked without breaking, so a later match overwrites an earlier one; if
        // none matches, resultKey keeps its previous value, which is empty on the first run.
        for (BMIBean bean : bmiList) {
            if (parseFloat <= bean.getMax() && bean.getMin() <= parseFloat) {
                resultKey = bean.getKey();
            }
        }
        BmiCalculatorBinding bmiCalculatorBinding2 = this.binding;
        Intrinsics.checkNotNull(bmiCalculatorBinding2);
        bmiCalculatorBinding2.tvResultName.setText(this.resultKey);
        // Logs the raw inputs next to the rounded index.
        StringBuilder sb = new StringBuilder();
        sb.append("BMI--- weight=");
        sb.append(this.weight);
        sb.append(" -- height=");
        sb.append(this.height);
        sb.append("  bmi =");
        sb.append(parseFloat);
        Logger.INSTANCE.log(sb.toString());
    }

}
