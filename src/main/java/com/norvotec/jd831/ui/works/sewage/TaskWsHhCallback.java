/*
 * Handles the task-detail response for TaskWsHhAddActivity by writing straight into that
 * activity's fields and views. On status 0 with data it stores the entity, fills the header with
 * point or site name and address (unless a map point was passed in), the date range and a
 * time-slot summary, then the sampler's name, phone and address. It then replaces the list
 * adapter, recomputes finishCy from the slots' sampled flags and attaches an item click that opens
 * TaskWsHhTwoAddActivity for one slot. onFailed and onFinished do nothing, so a failed request
 * leaves the previous state in place.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WuShuiTimeListAdapter;
import com.norvotec.jd831.bean.WsRwInfoEntity;

import unnamed.CommonHelper;

class TaskWsHhCallback implements XHttpResponseCallBack {
    /**
     * The activity whose fields and views every response writes into.
     */
    final TaskWsHhAddActivity activity;

    public TaskWsHhCallback(TaskWsHhAddActivity taskWsHhAddActivity) {
        this.activity = taskWsHhAddActivity;
    }

    @Override
    public void onSuccess(String result) {
        XResultData<WsRwInfoEntity> jcJlEntityXResultData = (XResultData) new Gson().fromJson(result, new TypeToken<XResultData<WsRwInfoEntity>>() {
        }.getType());
        // Anything other than status 0 with non-null data changes nothing, including finishCy.
        if (jcJlEntityXResultData.getStatus() == 0) {
            if (jcJlEntityXResultData.getData() != null) {
                // Kept so both the mixed-sampling button and the item clicks can pass it on as
                // "jcInfo".
                this.activity.wsRwInfoEntity = jcJlEntityXResultData.getData();
                if (TextUtils.isEmpty(this.activity.xzqhdm)) {
                    // A non-empty sampling-point number selects the point's name and address;
                    // otherwise the site's are used.
                    if (!TextUtils.isEmpty(jcJlEntityXResultData.getData().getCydBh())) {
                        this.activity.binding.top.tvDwMc.setText(jcJlEntityXResultData.getData().getCydMc());
                        this.activity.binding.top.tvDwDz.setText(jcJlEntityXResultData.getData().getCydDz());
                    } else {
                        this.activity.binding.top.tvDwMc.setText(jcJlEntityXResultData.getData().getCsMc());
                        this.activity.binding.top.tvDwDz.setText(jcJlEntityXResultData.getData().getCsDz());
                    }
                }
                // Always shows "start 至 end", without the empty-end and type "2" handling that
                // TaskWsDdAddActivity applies.
                this.activity.binding.top.tvQyRq.setText(jcJlEntityXResultData.getData().getCyRqKssj() + " 至 " + jcJlEntityXResultData.getData().getCyRqJssj());
                if (jcJlEntityXResultData.getData().getWsCyLx() != null) {
                    if (jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("1")) {
                        if (jcJlEntityXResultData.getData().getQysjd() != null && jcJlEntityXResultData.getData().getQysjd().size() > 0) {
                            // Takes the text after the first space of each time, e.g. "X 08:00"
                            // gives "08:00"; a value without a space throws
                            // ArrayIndexOutOfBoundsException.
                            String[] ksSj = jcJlEntityXResultData.getData().getQysjd().get(0).getKsSj().split(" ");
                            String[] jsSj = jcJlEntityXResultData.getData().getQysjd().get(0).getJsSj().split(" ");
                            CommonHelper.appendToView(new StringBuilder("").append(ksSj[1]).append(" 至 "), jsSj[1], this.activity.binding.top.tvQySd);
                        }
                    } else if (jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("2")) {
                        if (jcJlEntityXResultData.getData().getQysjd() != null && jcJlEntityXResultData.getData().getQysjd().size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // Type "2" lists every slot on its own line, and the trailing newline
                            // is dropped before display.
                            for (int i = 0; i < jcJlEntityXResultData.getData().getQysjd().size(); i++) {
                                String[] ksSj = jcJlEntityXResultData.getData().getQysjd().get(i).getKsSj().split(" ");
                                String[] jsSj = jcJlEntityXResultData.getData().getQysjd().get(i).getJsSj().split(" ");
                                stringBuffer.append(ksSj[1] + " 至 " + jsSj[1] + "\n");
                            }
                            if (stringBuffer.length() > 0) {
                                this.activity.binding.top.tvQySd.setText("" + stringBuffer.substring(0, stringBuffer.length() - 1));
                            } else {
                                this.activity.binding.top.tvQySd.setText("-");
                            }
                        }
                    } else if (jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("3")) {
                        // Types "3" and unknown codes show "-"; with no type, tvQySd keeps its
                        // previous text.
                        this.activity.binding.top.tvQySd.setText("-");
                    } else {
                        this.activity.binding.top.tvQySd.setText("-");
                    }
                }
                this.activity.binding.tvSyrName.setText(jcJlEntityXResultData.getData().getSyXm());
                this.activity.binding.tvSyrDh.setText(jcJlEntityXResultData.getData().getSyDh());
                this.activity.binding.tvSyDzz.setText(jcJlEntityXResultData.getData().getSyDz());
                // A fresh adapter is built on every response, so a reload replaces the list; the
                // item click is attached again below.
                this.activity.wuShuiTimeListAdapter = new WuShuiTimeListAdapter(this.activity, jcJlEntityXResultData.getData().getQysjd(), jcJlEntityXResultData.getData().getCyRqKssj(), jcJlEntityXResultData.getData().getCyRqJssj());
                this.activity.binding.mRecycle.setAdapter(this.activity.wuShuiTimeListAdapter);
                if (jcJlEntityXResultData.getData().getQysjd() != null && jcJlEntityXResultData.getData().getQysjd().size() > 0) {
                    // all time slots sampled -> mixed sampling is allowed
                    int count = 0;
                    // Counts sampled slots, e.g. 3 slots with 2 flagged 1 gives 2, which is not 3,
                    // so finishCy becomes 0. With a null or empty list finishCy keeps its previous
                    // value.
                    for (int i2 = 0; i2 < jcJlEntityXResultData.getData().getQysjd().size(); i2++) {
                        if (jcJlEntityXResultData.getData().getQysjd().get(i2).getSfcy() == 1) {
                            count++;
                        }
                    }
                    if (count == jcJlEntityXResultData.getData().getQysjd().size()) {
                        this.activity.finishCy = 1;
                    } else {
                        this.activity.finishCy = 0;
                    }
                }

                // Opens the sampling form for the clicked slot in "cy" mode, passing it as
                // "sjInfo" together with the same extras the mixed-sampling button sends.
                this.activity.wuShuiTimeListAdapter.setOnItemClickListener((bean, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", this.activity.getString(R.string.wu_shui_cy_add));
                    bundle.putString("fromT", "cy");
                    bundle.putSerializable("sjInfo", bean);
                    bundle.putSerializable("jcInfo", this.activity.wsRwInfoEntity);
                    bundle.putSerializable("bh", this.activity.taskBh);
                    bundle.putSerializable("xzqhdm", this.activity.xzqhdm);
                    bundle.putSerializable("mc", this.activity.getIntent().getStringExtra("mc"));
                    bundle.putSerializable("xzbh", TextUtils.isEmpty(this.activity.cydBh) ? this.activity.getIntent().getStringExtra("xzbh") : this.activity.cydBh);
                    bundle.putString("from", this.activity.getIntent().getStringExtra("from"));
                    XIntentUtil.redirectToNextActivity(this.activity, TaskWsHhTwoAddActivity.class, bundle);
                });

            }
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
    }

    @Override
    public void onFinished() {
    }


}
