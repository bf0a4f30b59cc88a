/*
 * Collects one piece of free text for a calling screen and returns it over EventBus. Intent extras
 * supply the title, hint, prefilled text, a length rule and values that are echoed back. getData
 * applies them to the edit field and picks a character cap from the length rule. The top-bar save
 * button runs saveInput, which checks emptiness and minimum lengths, then posts an InputEntity and
 * finishes. pos is read in initView; the other extras are read in getData.
 */
package com.norvotec.jd831.ui.common;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityInputInfoBinding;
import com.norvotec.jd831.utils.EditLengthFilter;

import org.greenrobot.eventbus.EventBus;

import unnamed.StringHelper;

/**
 * 录入文字
 */
public class InputInfoActivity extends XBaseActivity<ActivityInputInfoBinding> {
    private int SAMPLE_RATE = 16000; // 录音的频率，单位hz。
    private String hint;
    private String info;
    /**
     * Length rule: either a single cap such as "200" or a range form such as "100-200" or
     * "10-max", whose lower bound is checked only in saveInput.
     */
    private String len;
    /**
     * Not used for display; copied unchanged into the posted InputEntity.
     */
    private String info1;
    private int tabFrom;
    private int retYyCode = -1;

    /**
     * Stays -1 when the intent carries no "pos" extra.
     */
    private int pos = -1;

    @Override
    public ActivityInputInfoBinding getViewBinding() {
        return ActivityInputInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        info = getIntent().getStringExtra("info");
        len = getIntent().getStringExtra("len");
        info1 = getIntent().getStringExtra("info1");
        tabFrom = getIntent().getIntExtra("tab", 0);
        binding.tvTitle.setText(title);
        binding.etInfo.setHint(hint);
        if (!TextUtils.isEmpty(info)) {
            binding.etInfo.setText(info);
            // Puts the cursor after the prefilled text so typing appends to it.
            binding.etInfo.setSelection(info.length());
        }
        // "200-500" caps at 500 and "100-200" at 200, and "10-max" sets no filter. Any unlisted
        // value or a missing len falls back to 200, so len "75" still gets a 200 cap.
        if (!TextUtils.isEmpty(len)) {
            if (len.equals("50")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(50, this)});
            } else if (len.equals("40")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(40, this)});
            } else if (len.equals("100")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(100, this)});
            } else if (len.equals("500")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(500, this)});
            } else if (len.equals("1000")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(1000, this)});
            } else if (len.equals("200-500")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(500, this)});
            } else if (len.equals("100-200")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(200, this)});
            } else if (len.equals("200")) {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(200, this)});
            }else if (len.equals("10-max")) {
                //无限长度
            } else {
                binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(200, this)});
            }
        } else {
            binding.etInfo.setFilters(new InputFilter[]{new EditLengthFilter(200, this)});
        }
    }

    @Override
    public void initListener() {
        binding.baseTop.tvRight.setOnClickListener((View.OnClickListener) (view) -> saveInput(view));
    }

    /**
     * Static entry point that forwards to saveInput.
     */
    public static void handleClick(InputInfoActivity activity, View view) {
        activity.saveInput(view);
    }

    private void saveInput(View view) {
            XAppUtil.closeSoftInput(this);
            // Rejects only when both the field and the original info are empty. Clearing a
            // prefilled field therefore passes and posts an empty string. The hint doubles as the
            // toast text.
            if (StringHelper.isEditTextEmpty(binding.etInfo) &&
                    TextUtils.isEmpty(info)) {
                XToastUtil.showToast(this, hint);
                return;
            }
            // Minimums use String.length(), which counts UTF-16 code units. With "100-200", 99
            // characters is rejected and 100 passes; the upper bound comes from the filter set in
            // getData.
            if (TextUtils.equals(len, "10-max")) {
                if(binding.etInfo.getText().toString().length() < 10){
                    XToastUtil.showToast(this, "最少需要输入10个字");
                    return;
                }
            }
            if (TextUtils.equals(len, "200-500")) {
                if(binding.etInfo.getText().toString().length() < 200){
                    XToastUtil.showToast(this, "最少需要输入200个字");
                    return;
                }
            }
            if (TextUtils.equals(len, "100-200")) {
                if(binding.etInfo.getText().toString().length()  < 100){
                    XToastUtil.showToast(this, "最少需要输入100个字");
                    return;
                }
            }
            // info1, tabFrom and pos are echoed back from the intent unchanged alongside the typed
            // text.
            InputEntity entity = new InputEntity(binding.etInfo.getText().toString(), info1,
                    tabFrom, pos);
            EventBus.getDefault().post(entity);
            XAppUtil.closeSoftInput(this);
            finish();
    }

    @Override
    public void initView() {
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        // Read here rather than in getData, together with the top-bar button setup.
        pos = getIntent().getIntExtra("pos", -1);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initYuYin() {
    }

}
