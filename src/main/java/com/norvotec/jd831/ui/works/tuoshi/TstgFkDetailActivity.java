/*
 * Shows one feedback record handed in through the intent extras, fills in the person's name from a
 * user lookup, and opens the edit screen on demand. getData relies on initView having already read
 * fkVO, peoId and ejztbh from the extras; showData then writes fkVO into the views. The activity
 * stays registered on EventBus from initView until onDestroy, and any LgXdryTstgFkVO posted in
 * that time replaces fkVO and redraws. The static methods forward to private instance methods so
 * code outside the class can call into them.
 */
package com.norvotec.jd831.ui.works.tuoshi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.LgXdryTstgFkVO;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.databinding.ActivityTstgFkDetailBinding;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.IndexedClickListener;
import unnamed.MultiEventCallback;

/**
 * 反馈详情
 */
public class TstgFkDetailActivity extends XBaseActivity<ActivityTstgFkDetailBinding> {
    private LgXdryTstgFkVO fkVO;
    private String peoId;
    private String ejztbh;
    @Override
    public ActivityTstgFkDetailBinding getViewBinding() {
        return ActivityTstgFkDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        //用户数据
        if (!TextUtils.isEmpty(peoId)) {
            // The lookup is skipped when peoId is null or empty, leaving the name view as laid
            // out.
            FactoryUtils.getUserData(this, peoId, new MultiEventCallback(this,25));
        }

        // showData dereferences fkVO without checking, so it only runs when the extra was present.
        if (fkVO != null) {
            showData();
        }
    }

    @Override
    public void initListener() {
        binding.btnEdit.setOnClickListener(new IndexedClickListener(this,3));
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives null; an extra of another type throws ClassCastException here.
            fkVO = (LgXdryTstgFkVO) bundle.getSerializable("fkVO");
            peoId = bundle.getString("peoId");
            ejztbh = bundle.getString("ejztbh");
        }
        binding.base.toolbar.setTitle("反馈详情");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread so the views can be updated; events are not filtered, so any posted
     * record is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(LgXdryTstgFkVO bean) {
        this.fkVO = bean;
        showData();
    }

    //用户数据
    public static void onPeopleInfoLoaded(TstgFkDetailActivity activity, PeopleInfoEntity result) {
        activity.showUserName(result);
    }

    private void showUserName(PeopleInfoEntity result) {
        if (result != null) {
            binding.tvName.setText(result.getXm());
        }
    }

    private void openEditActivity(View v) {
        Bundle bundle = new Bundle();
        // The person id is passed under the key id, not peoId, so the edit screen reads that name.
        bundle.putSerializable("fkVO", fkVO);
        bundle.putString("id", peoId);
        bundle.putString("ejztbh", ejztbh);
        XIntentUtil.redirectToNextActivity(this, TuoShiDetailAddActivity.class, bundle);
    }
    
    private void showData() {
        binding.tvCzrq.setText(StrUtils.getDev(fkVO.getCzrq(),"无"));//操作日期
        binding.tvCzjg.setText(fkVO.getCzjgString());//操作结果
        binding.tvCzrxm.setText(StrUtils.getDev(fkVO.getCzrxm(),"无"));//操作人姓名
        if (!TextUtils.isEmpty(fkVO.getBz())) {
            binding.tvBz.setText(fkVO.getBz());
        } else {
            binding.tvBz.setText("无");
        }
        
        if (!TextUtils.isEmpty(fkVO.getImg())) {
            binding.tvNoImg.setVisibility(View.GONE);
            binding.gridImg.setVisibility(View.VISIBLE);
            showImages(fkVO.getImg());
        } else {
            binding.tvNoImg.setVisibility(View.VISIBLE);
            binding.gridImg.setVisibility(View.GONE);
        }
    }
    
    private void showImages(String img) {
        if (TextUtils.isEmpty(img)) return;
        // For "a.jpg, ,b.png" the pieces are a.jpg, a blank and b.png; the blank is skipped and
        // the rest trimmed, giving two entries.
        String[] imgs = img.split(",");
        ArrayList<SendFileEntity> entities = new ArrayList<>();
        for (String name : imgs) {
            if (!TextUtils.isEmpty(name.trim())) {
                SendFileEntity entity = new SendFileEntity();
                entity.setLj(name.trim());
                entity.setLx("1");
                entities.add(entity);
            }
        }
        // If every piece is blank, as with ",", no adapter is set and the grid, already shown by
        // showData, keeps its previous content.
        if (entities.size() > 0) {
            ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(entities);
            binding.gridImg.setAdapter(adapter);
        }
    }

    public static void onEditClick(TstgFkDetailActivity activity, View v) {
        activity.openEditActivity(v);
    }

}
