/*
 * Shows a three-column grid of ZpBean items that the caller passes as a JSON string in the list
 * extra, and puts the time extra in the title bar. initView sets up the layout and spacing, while
 * getData parses the extra and attaches the adapter. The adapter is created only when the JSON
 * gives a non-empty list.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.adapter.BaoBeiZpVideoAdapter;
import com.norvotec.jd831.bean.ZpBean;
import com.norvotec.jd831.databinding.ActivityZhuaiPaiYjxpListBinding;
import com.norvotec.jd831.utils.VerticalSpaceItemDecoration;

import java.util.List;

/**
 * 功能：图片（视频）数据
 */
public class ZhuaPaiYjVideoActivity extends XBaseActivity<ActivityZhuaiPaiYjxpListBinding> {

    @Override
    public void getData() {
        String list = getIntent().getStringExtra("list");
        // A missing or empty extra, or JSON that parses to null or an empty list, leaves the grid
        // with no adapter and nothing shown.
        if (!TextUtils.isEmpty(list)) {
            List<ZpBean> data = new Gson().fromJson(list, new TypeToken<List<ZpBean>>() {
            }.getType());
            if (data != null && data.size() > 0) {
                BaoBeiZpVideoAdapter baoBeiZpVideoAdapter = new BaoBeiZpVideoAdapter(this, data);
                binding.recycler.setAdapter(baoBeiZpVideoAdapter);
            }
        }

        String time = getIntent().getStringExtra("time");
        // A missing time extra gives null, which TextView shows as empty text.
        binding.base.tvBtTitle1.setText(time);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The grid has 3 columns; the adapter is attached separately in getData.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.addItemDecoration(new VerticalSpaceItemDecoration(10, 3));
    }

    @Override
    public ActivityZhuaiPaiYjxpListBinding getViewBinding() {
        return ActivityZhuaiPaiYjxpListBinding.inflate(getLayoutInflater());
    }


}
