/*
 * Shows the outcome of a submit: the "from" extra picks the error image and text ("1") or the
 * success image with bold text ("2"), and any other value keeps the layout defaults. Every way out
 * posts a ClxxBean on EventBus before finishing, which closes KaUrineSyAddActivity.
 */
package com.norvotec.jd831.ui.works.car;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.databinding.ActivityKkJcSucessBinding;

import org.greenrobot.eventbus.EventBus;

import unnamed.SharedActivityClickListener;

public class KkJcSuccessActivity extends XBaseActivity<ActivityKkJcSucessBinding> implements View.OnClickListener {
    private String from;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        // handleNavigationClick posts the same ClxxBean and finishes, just like the confirm
        // button.
        toolbar.setNavigationOnClickListener(new SharedActivityClickListener(this, 14));
    }

    public static void handleClick(KkJcSuccessActivity host, View v) {
        host.handleNavigationClick(v);
    }

    private void handleNavigationClick(View v) {
        EventBus.getDefault().post(new ClxxBean());
        finish();
    }

    @Override
    public void initView() {
        from = getIntent().getStringExtra("from");
        if (TextUtils.equals(from, "1")) {
            binding.ivTag.setImageResource(R.mipmap.ic_kk_error);
            binding.tvInfo.setText(getString(R.string.kk_error));
        } else if (TextUtils.equals(from, "2")) {
            binding.ivTag.setImageResource(R.mipmap.ic_kk_sucess);
            binding.tvInfo.setText(getString(R.string.submit_scess));
            binding.tvInfo.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            EventBus.getDefault().post(new ClxxBean());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ClxxBean());
            finish();
            // Returning false after finish skips the default back handling, so the event is posted
            // only once.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ActivityKkJcSucessBinding getViewBinding() {
        return ActivityKkJcSucessBinding.inflate(getLayoutInflater());
    }
}
