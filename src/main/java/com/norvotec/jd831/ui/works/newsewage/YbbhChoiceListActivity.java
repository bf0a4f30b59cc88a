/*
 * Shows the sample numbers of a YbbhZuEntity passed in the intent and sends the group back through
 * EventBus. initView reads "val" for the row holder and "pos"; getData reads "info" and fills
 * section 0 or shows the no-data text. selectAll marks every row chosen in place. confirmSelection
 * writes the adapter's list back into the entity, posts a ZiDianEventEntity carrying pos as its
 * from value, and closes the screen.
 */
package com.norvotec.jd831.ui.works.newsewage;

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

import unnamed.NewSewageYbbhChoiceClickListener;

public class YbbhChoiceListActivity extends XBaseActivity<ActivityYbbhChoiceListBinding> {
    private String val;
    /**
     * Starts at -1, but initView replaces it with the "pos" extra, which defaults to 0. It comes
     * back as the event's from value.
     */
    private int pos = -1;
    /**
     * Kept so confirmSelection can return the same object with its updated list.
     */
    private YbbhZuEntity ybbhZuEntity;

    @Override
    public void getData() {
        ybbhZuEntity = (YbbhZuEntity) getIntent().getSerializableExtra("info");
        // If the extra is missing or its list is null or empty, only the no-data text is shown and
        // the adapter is left unfilled.
        if (ybbhZuEntity == null || ybbhZuEntity.getYbbhvos() == null || ybbhZuEntity.getYbbhvos().size() <= 0){
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        binding.recycler.getAdapter().setData(0,ybbhZuEntity.getYbbhvos());
        binding.tvNoData.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(new NewSewageYbbhChoiceClickListener(this,0));
        binding.btSumit.setOnClickListener(new NewSewageYbbhChoiceClickListener(this,1));
    }

    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.choice_all));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        setTitle("样本编号");
        val = getIntent().getStringExtra("val");
        pos = getIntent().getIntExtra("pos",0);
        binding.recycler.getAdapter().bindHolder(new YbBhChoiceListHolder(val));
    }

    @Override
    public ActivityYbbhChoiceListBinding getViewBinding() {
        return ActivityYbbhChoiceListBinding.inflate(getLayoutInflater());
    }

    public static void selectAll(YbbhChoiceListActivity context, View v) {
        XRecyclerViewAdapter recyclerViewAdapter = context.binding.recycler.getAdapter();
        List<YbbhZuEntity.YbbhvosBean> list = recyclerViewAdapter.getData(0);
        if (list != null && list.size() > 0){
            for (int i = 0 ; i < list.size(); i++) {
                // Sets the flag on the shared entities themselves, so a later confirm posts them
                // already marked.
                list.get(i).setChoice(true);
            }
            context.binding.recycler.getAdapter().notifyDataSetChanged();
        }
    }

    public static void confirmSelection(YbbhChoiceListActivity context, View v) {
        // A non-empty adapter list means getData found ybbhZuEntity non-null, so setYbbhvos is
        // only reached with an entity. With an empty list nothing is posted and the screen stays
        // open.
        if (context.binding.recycler.getAdapter().getData(0) != null){
            List<YbbhZuEntity.YbbhvosBean> list = context.binding.recycler.getAdapter().getData(0);
            if (list != null && list.size() > 0){
                ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
                context.ybbhZuEntity.setYbbhvos(list);
                ziDianEventEntity.setYbbhZuEntity(context.ybbhZuEntity);
                ziDianEventEntity.setFrom(context.pos);
                EventBus.getDefault().post(ziDianEventEntity);
                context.finish();
            }
        }
    }
}
