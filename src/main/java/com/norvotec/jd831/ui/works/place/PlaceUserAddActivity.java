/*
 * Lets the user edit a list of responsible-person rows, seeded from the intent's "info" extra. The
 * result goes back as a XieYiShiEventEntity posted on the default EventBus just before finishing.
 * The row list is shared with the recycler adapter, whose getListDelId list is passed into the
 * event by both save and back. Save also validates every row first.
 */
package com.norvotec.jd831.ui.works.place;

import android.text.TextUtils;
import android.view.View;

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

import unnamed.PlaceUserAddClickListener;

public class PlaceUserAddActivity extends XBaseActivity<ActivityLeaveFriendsAddBinding> {
    private PlaceUserMsgAddListAdapter listAdapter;
    /**
     * Handed to the adapter in initView; each change here is followed by notifyDataSetChanged so
     * the recycler shows it.
     */
    private List<PlaceUserEntity> bfqyBeanList = new ArrayList<>();
    /**
     * Value of the "from" extra. When non-empty, saving with zero rows is refused instead of
     * posting an empty result.
     */
    private String from;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        // Codes 1 and 2 here, and 0 on the toolbar, let one listener class tell the three controls
        // apart.
        binding.bae.btRight.setOnClickListener(new PlaceUserAddClickListener(this, 1));
        binding.btAdd.setOnClickListener(new PlaceUserAddClickListener(this, 2));
    }

    // Entry points used by PlaceUserAddClickListener
    public static void saveEntries(PlaceUserAddActivity activity, View view) {
        activity.saveEntries(view);
    }

    public static void handleBack(PlaceUserAddActivity activity, View view) {
        activity.handleBack(view);
    }

    public static void addEntry(PlaceUserAddActivity activity, View view) {
        activity.addEntry(view);
    }

    private void saveEntries(View view) {
        XieYiShiEventEntity eventEntity = new XieYiShiEventEntity();
        if (bfqyBeanList != null && !bfqyBeanList.isEmpty()) {
            ArrayList<PlaceUserEntity> entityList = new ArrayList<>();
            // Rows are checked in order, and the first empty name or phone aborts with a 1-based
            // row number; list index 2 reports row 3. Nothing is posted until every row passes.
            for (int i = 0; i < bfqyBeanList.size(); i++) {
                if (TextUtils.isEmpty(bfqyBeanList.get(i).getSyrXm())) {
                    XToastUtil.showToast(this, "第" + (i + 1) + "行姓名为空");
                    return;
                }

                if (TextUtils.isEmpty(bfqyBeanList.get(i).getSyrLxdh())) {
                    XToastUtil.showToast(this, "第" + (i + 1) + "行联系电话为空");
                    return;
                }
                entityList.add(bfqyBeanList.get(i));
            }
            if (!entityList.isEmpty()) {
                eventEntity.setPlaceUserEntityList(entityList);
                // The delete-ID list is attached only when non-empty, so without deletions the
                // event carries the user list alone.
                if (listAdapter.getListDelId() != null && !listAdapter.getListDelId().isEmpty()){
                    eventEntity.setDelFzrIdsList(listAdapter.getListDelId());
                }
                EventBus.getDefault().post(eventEntity);
                finish();
            }
        } else if (!TextUtils.isEmpty(from)){
            XToastUtil.showToast(this,"请新增现负责人");
        } else {
            if (listAdapter.getListDelId() != null && !listAdapter.getListDelId().isEmpty()){
                eventEntity.setDelFzrIdsList(listAdapter.getListDelId());
            }
            EventBus.getDefault().post(eventEntity);
            finish();
        }
    }

    private void addEntry(View view) {
        // New rows start as empty strings, not null, so they fail the save check until name and
        // phone are filled in.
        PlaceUserEntity e = new PlaceUserEntity();
        e.setSyrLxdh("");
        e.setSyrSfhm("");
        e.setSyrXm("");
        bfqyBeanList.add(e);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.btAdd.setText("新增现负责人");
        binding.tvTitle.setText("现负责人信息");

        from = getIntent().getStringExtra("from");

        listAdapter = new PlaceUserMsgAddListAdapter(this, bfqyBeanList);
        binding.recycler.setAdapter(listAdapter);

        // Existing rows arrive after the adapter is attached, hence the notify. A missing extra or
        // a null list leaves the editor empty.
        XieYiShiEventEntity zlyMsgBean = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (zlyMsgBean != null && zlyMsgBean.getPlaceUserEntityList() != null) {
            bfqyBeanList.addAll(zlyMsgBean.getPlaceUserEntityList());
            listAdapter.notifyDataSetChanged();
        }

        toolbar.setNavigationOnClickListener(new PlaceUserAddClickListener(this, 0));
    }

    @Override
    public ActivityLeaveFriendsAddBinding getViewBinding() {
        return ActivityLeaveFriendsAddBinding.inflate(getLayoutInflater());
    }

    private void handleBack(View view) {
        // Back posts a result only when there are no rows: an explicitly empty user list plus any
        // delete IDs. With rows present it finishes without posting, and unlike saveEntries it
        // ignores "from".
        if (bfqyBeanList == null || (bfqyBeanList != null && bfqyBeanList.isEmpty())) {
            XieYiShiEventEntity eventEntity = new XieYiShiEventEntity();
            ArrayList<PlaceUserEntity> entityList = new ArrayList<>();
            if (listAdapter.getListDelId() != null && !listAdapter.getListDelId().isEmpty()){
                eventEntity.setDelFzrIdsList(listAdapter.getListDelId());
            }
            eventEntity.setPlaceUserEntityList(entityList);
            EventBus.getDefault().post(eventEntity);
        }
        finish();
    }
}
