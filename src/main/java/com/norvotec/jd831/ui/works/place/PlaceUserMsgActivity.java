/*
 * Edits a list of current responsible persons, seeded from the XieYiShiEventEntity passed in the
 * "info" intent extra and shown through PlaceUserMsgAddListAdapter, which receives the same list
 * object. The add button appends blank rows. Save requires every row to have a name and phone,
 * then posts the rows on EventBus and closes. Going back with no rows posts an event carrying an
 * empty list before closing.
 */
package com.norvotec.jd831.ui.works.place;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PlaceUserMsgAddListAdapter;
import com.norvotec.jd831.bean.PlaceUserEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityLeaveFriendsAddBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息
 */
public class PlaceUserMsgActivity extends XBaseActivity<ActivityLeaveFriendsAddBinding> {
    private PlaceUserMsgAddListAdapter listAdapter;
    /**
     * The same instance is handed to the adapter and changed in place, never reassigned.
     */
    private List<PlaceUserEntity> bfqyBeanList = new ArrayList<>();

    @Override
    public ActivityLeaveFriendsAddBinding getViewBinding() {
        return ActivityLeaveFriendsAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.btAdd.setText("新增现负责人");
        binding.tvTitle.setText("现负责人信息");
        listAdapter = new PlaceUserMsgAddListAdapter(this, bfqyBeanList);
        binding.recycler.setAdapter(listAdapter);

        // Without the extra the screen starts with no rows.
        XieYiShiEventEntity mEventEntity = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (mEventEntity != null) {
            bfqyBeanList.addAll(mEventEntity.getPlaceUserEntityList());
            listAdapter.notifyDataSetChanged();
        }
        // Back with no rows still posts an empty list; with rows present it finishes without
        // posting anything.
        toolbar.setNavigationOnClickListener(v -> {
            if (bfqyBeanList == null || (bfqyBeanList != null && bfqyBeanList.isEmpty())) {
                XieYiShiEventEntity entity = new XieYiShiEventEntity();
                entity.setPlaceUserEntityList(new ArrayList<>());
                EventBus.getDefault().post(entity);
            }
            finish();
        });
    }

    @Override
    public void initListener() {
        binding.bae.btRight.setOnClickListener(v -> {
            // With no rows, save shows a prompt to add a person instead of posting.
            if (bfqyBeanList != null && !bfqyBeanList.isEmpty()) {
                XieYiShiEventEntity entity = new XieYiShiEventEntity();
                List<PlaceUserEntity> mlistAdapter = new ArrayList<>();
                // Checking stops at the first bad row, and position is 1-based for the toast, so
                // index 0 is reported as row 1. Name is checked before phone, so a row missing
                // both reports only the name; the ID number is not checked.
                for (int i = 0; i < bfqyBeanList.size(); i++) {
                    int position = i + 1;
                    if (TextUtils.isEmpty(bfqyBeanList.get(i).getSyrXm())) {
                        XToastUtil.showToast(PlaceUserMsgActivity.this, "第" + position + "行姓名为空");
                        return;
                    } else if (TextUtils.isEmpty(bfqyBeanList.get(i).getSyrLxdh())) {
                        XToastUtil.showToast(PlaceUserMsgActivity.this, "第" + position + "行联系电话为空");
                        return;
                    }
                    mlistAdapter.add(bfqyBeanList.get(i));
                }
                // Any invalid row returns early, so reaching here means every row was copied into
                // this new list.
                if (!mlistAdapter.isEmpty()) {
                    entity.setPlaceUserEntityList(mlistAdapter);
                    EventBus.getDefault().post(entity);
                    finish();
                }
            } else {
                XToastUtil.showToast(PlaceUserMsgActivity.this, "请新增现负责人");
            }

        });
        binding.btAdd.setOnClickListener(v -> {
            // Blank rows hold empty strings, so save rejects them until name and phone are filled
            // in.
            PlaceUserEntity bfQyBean = new PlaceUserEntity();
            bfQyBean.setSyrLxdh("");
            bfQyBean.setSyrSfhm("");
            bfQyBean.setSyrXm("");
            bfqyBeanList.add(bfQyBean);
            listAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void getData() {

    }

}
