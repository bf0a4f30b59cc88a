/*
 * Edits a list of BfqyBean rows and returns it to the caller through EventBus. initView gives the
 * field and the adapter one shared list object and fills it from an XieYiShiEventEntity passed as
 * the info extra, and addFriend appends blank rows. saveFriends checks that every row has xm, gx,
 * jtzz and lxdh filled in. It then posts a new event holding the list on the default bus and
 * closes the screen.
 */
package com.norvotec.jd831.ui.works.leave;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.LeaveFriendsAddListAdapter;
import com.norvotec.jd831.bean.BfqyBean;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityLeaveFriendsAddBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeaveFriendsActivity extends XBaseActivity<ActivityLeaveFriendsAddBinding> {

    /**
     * The adapter receives this same object, so adding to it and then calling notifyDataSetChanged
     * is how new rows appear.
     */
    private List<BfqyBean> bfqyBeanList=new ArrayList<>();
    private LeaveFriendsAddListAdapter listAdapter;

    @Override
    public ActivityLeaveFriendsAddBinding getViewBinding() {
        return ActivityLeaveFriendsAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        listAdapter = new LeaveFriendsAddListAdapter(this, bfqyBeanList);
        binding.recycler.setAdapter(listAdapter);

        // Without the info extra the screen starts with an empty list.
        XieYiShiEventEntity event = (XieYiShiEventEntity)getIntent().getSerializableExtra("info");
        if(event != null) {
            bfqyBeanList.addAll(event.getBfqyBeanList());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.bae.btRight.setOnClickListener(this::saveFriends);
        binding.btAdd.setOnClickListener(this::addFriend);
    }

    /**
     * Static entry that only forwards to saveFriends; onAddClick does the same for addFriend.
     */
    public static void onSaveClick(LeaveFriendsActivity owner, View v) {
        owner.saveFriends(v);
    }

    private void saveFriends(View v) {
        if(bfqyBeanList != null && bfqyBeanList.size() > 0) {
            // Stops at the first empty field in row order, checking xm, gx, jtzz, then lxdh; for
            // example, an empty gx at index 2 gives a toast for row 3, and nothing is posted.
            for (int i = 0; i < bfqyBeanList.size(); i++) {
                String xm = bfqyBeanList.get(i).getXm();
                String gx = bfqyBeanList.get(i).getGx();
                String jtzz = bfqyBeanList.get(i).getJtzz();
                String lxdh = bfqyBeanList.get(i).getLxdh();
                if(TextUtils.isEmpty(xm)) {
                    XToastUtil.showToast(this, "第" + (i + 1) + "行姓名为空");
                    return;
                }
                if(TextUtils.isEmpty(gx)) {
                    XToastUtil.showToast(this, "第" + (i + 1) + "行关系为空");
                    return;
                }
                if(TextUtils.isEmpty(jtzz)) {
                    XToastUtil.showToast(this, "第" + (i + 1) + "行家庭住址为空");
                    return;
                }
                if(TextUtils.isEmpty(lxdh)) {
                    XToastUtil.showToast(this, "第" + (i + 1) + "行联系电话为空");
                    return;
                }
            }
            // The posted event carries the list field itself rather than a copy made here.
            XieYiShiEventEntity event = new XieYiShiEventEntity();
            event.setBfqyBeanList(bfqyBeanList);
            EventBus.getDefault().post(event);
            finish();
        }else {
            XToastUtil.showToast(this, "请新增亲友");
        }
    }

    public static void onAddClick(LeaveFriendsActivity owner, View v) {
        owner.addFriend(v);
    }

    private void addFriend(View v) {
        // Fields start as empty strings, so saving fails until each one is filled in; bh is always
        // set to "1".
        BfqyBean entity = new BfqyBean();
        entity.setXm("");
        entity.setJtzz("");
        entity.setLxdh("");
        entity.setGx("");
        entity.setBh("1");
        bfqyBeanList.add(entity);
        listAdapter.notifyDataSetChanged();
    }
}
