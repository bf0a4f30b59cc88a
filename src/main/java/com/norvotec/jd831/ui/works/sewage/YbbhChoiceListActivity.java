/*
 * Lists the sample numbers of one group passed in the intent as "info". The user can check them
 * all, and on confirm the group is posted back over EventBus tagged with the caller's position,
 * then the screen closes. initView reads "val" and "pos" and builds the row holder with val, and
 * getData then fills the rows. The choice flags are set on the same bean objects the adapter
 * shows, and confirm writes that list back into the group, so the choices travel with the event.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.YbBhChoiceListHolder;
import com.norvotec.jd831.bean.YbbhZuEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityYbbhChoiceListBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.YbbhChoiceClickListener;

/**
 * 样本编号选择页面
 */

public class YbbhChoiceListActivity extends XBaseActivity<ActivityYbbhChoiceListBinding> {
    private String val;
    /**
     * The -1 start never survives initView, which reads "pos" with a default of 0, so a missing
     * extra reports position 0.
     */
    private int pos = -1;
    /**
     * Set in getData. confirmSelection only touches it when the adapter has rows, and getData adds
     * rows only when this was non-null.
     */
    private YbbhZuEntity ybbhZuEntity;

    //确定按钮点击入口
    public static void confirmChoice(YbbhChoiceListActivity activity, View view) {
        activity.confirmSelection(view);
    }

    //全选按钮点击入口
    public static void selectAllChoices(YbbhChoiceListActivity activity, View view) {
        activity.selectAllItems(view);
    }

    @Override
    public ActivityYbbhChoiceListBinding getViewBinding() {
        return ActivityYbbhChoiceListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(new YbbhChoiceClickListener(this,0));
        binding.btSumit.setOnClickListener(new YbbhChoiceClickListener(this,1));
    }

    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.choice_all));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        setTitle("样本编号");
        val = getIntent().getStringExtra("val");
        pos = getIntent().getIntExtra("pos", 0);
        // The holder receives val, the value the caller passed in.
        binding.recycler.getAdapter().bindHolder(new YbBhChoiceListHolder(val));
    }

    @Override
    public void getData() {
        // An absent or empty group leaves the adapter without rows and shows the no-data text
        // instead.
        ybbhZuEntity = (YbbhZuEntity) getIntent().getSerializableExtra("info");
        if (ybbhZuEntity != null && ybbhZuEntity.getYbbhvos() != null && ybbhZuEntity.getYbbhvos().size() > 0) {
            binding.recycler.getAdapter().setData(0, ybbhZuEntity.getYbbhvos());
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }


    private void selectAllItems(View view) {
        XRecyclerViewAdapter adapter = binding.recycler.getAdapter();
        // The flags are changed on the adapter's own list, so notifyDataSetChanged is enough to
        // redraw them.
        List<YbbhZuEntity.YbbhvosBean> ybbhvos = (List<YbbhZuEntity.YbbhvosBean>) adapter.getData(0);
        if (ybbhvos != null && ybbhvos.size() > 0) {
            for (int i = 0; i < ybbhvos.size(); i++) {
                // Only sets flags and never clears them; unchecking is left to the row holder.
                ybbhvos.get(i).setChoice(true);
            }
            binding.recycler.getAdapter().notifyDataSetChanged();
        }
    }

    private void confirmSelection(View view) {
        if (binding.recycler.getAdapter().getData(0) != null) {
            List<YbbhZuEntity.YbbhvosBean> list = (List<YbbhZuEntity.YbbhvosBean>) binding.recycler.getAdapter().getData(0);
            // With no rows, confirm does nothing and the screen stays open.
            if (list != null && list.size() > 0) {
                ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
                // Stores the adapter's list, with its current flags, back into the group before
                // posting it.
                ybbhZuEntity.setYbbhvos(list);
                ziDianEventEntity.setYbbhZuEntity(ybbhZuEntity);
                // Carries the caller's position so the receiver can tell which entry the group
                // belongs to.
                ziDianEventEntity.setFrom(pos);
                EventBus.getDefault().post(ziDianEventEntity);
                finish();
            }
        }
    }
}
