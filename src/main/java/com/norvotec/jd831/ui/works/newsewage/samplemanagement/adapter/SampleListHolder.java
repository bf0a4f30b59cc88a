/*
 * Binds one SampleEntity per row of a RecyclerView built on the base library's
 * IViewHolder/XViewHolder pair: create wraps each inflated item_sample_list view in the inner
 * ViewHolder, initView looks up its views once, and onBindData fills them from the entity. Every
 * ViewHolder reads the single listener kept on the outer object, so a listener set later still
 * reaches rows already on screen. The send button gets a ViewClickDispatcher built with the row
 * and its sample, and handleSendClick forwards to onSendSample on that shared listener.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleEntity;

import unnamed.StringHelper;
import unnamed.ViewClickDispatcher;

public class SampleListHolder extends IViewHolder {

    /**
     * Shared by every row this holder creates; it is null until setOnSampleActionListener is
     * called, and while null a send click does nothing.
     */
    private OnSampleActionListener onSampleActionListener;

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sample_list;
    }

    public class ViewHolder extends XViewHolder<SampleEntity> {
        private TextView tvSampleId;
        private TextView tvLocationName;
        private TextView tvLocationAddress;
        private TextView tvSampleTime;
        private TextView tvSampler;
        private TextView tvTaskGroup;
        private TextView tvSampleType;
        private TextView tvStatus;

        private TextView btnSendSample;

        private LinearLayout llButtons;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * Static entry point that takes the holder explicitly and forwards to its private
         * onSendSampleClick, so code outside the row can trigger the send action for a given
         * sample.
         */
        public static void handleSendClick(ViewHolder holder, SampleEntity sample, View v) {
            holder.onSendSampleClick(sample, v);
        }

        /**
         * The listener is read at click time, not at bind time, so replacing or clearing it takes
         * effect for rows that are already bound.
         */
        private void onSendSampleClick(SampleEntity sample, View v) {
            if (onSampleActionListener != null) {
                onSampleActionListener.onSendSample(sample);
            }
        }

        /**
         * Runs on every bind of a sendable row; setOnClickListener replaces the previous listener,
         * so a recycled row never sends the sample it showed before.
         */
        private void setupButtonListeners(SampleEntity sample) {
            btnSendSample.setOnClickListener(new ViewClickDispatcher(4, this, sample));
        }

        @Override
        public void initView(View view) {
            // Basic info
            tvSampleId = view.findViewById(R.id.tv_sample_id);
            tvLocationName = view.findViewById(R.id.tv_location_name);
            tvLocationAddress = view.findViewById(R.id.tv_location_address);

            // Details info
            tvSampleTime = view.findViewById(R.id.tv_sample_time);
            tvSampler = view.findViewById(R.id.tv_sampler);
            tvTaskGroup = view.findViewById(R.id.tv_task_group);
            tvSampleType = view.findViewById(R.id.tv_sample_type);

            // Status
            tvStatus = view.findViewById(R.id.tv_status);

            // Action buttons
            btnSendSample = view.findViewById(R.id.btn_send_sample);

            // Button container
            llButtons = view.findViewById(R.id.ll_buttons);
        }

        @Override
        public void onBindData(SampleEntity sample) {
            // A null item leaves the row showing whatever text it had from its previous binding.
            if (sample == null) return;

            // Basic info
            tvSampleId.setText(sample.getYbBh() != null ? sample.getYbBh() : "");
            tvLocationName.setText(sample.getDwmc() != null ? sample.getDwmc() : "");
            tvLocationAddress.setText(sample.getDwdz() != null ? sample.getDwdz() : "");

            // Details info
            tvSampleTime.setText(sample.getCysj() != null ? sample.getCysj() : "");

            // The name alone when there is no phone, name（phone） when both are set, and empty when
            // the name is null even if a phone exists; for example, name "A" and phone "1" give
            // "A（1）".
            String samplerInfo = "";
            if (sample.getCyr() != null) {
                samplerInfo = sample.getCyr();
                if (sample.getCyrDh() != null) {
                    samplerInfo = StringHelper.newStringBuilder(samplerInfo, "（").append(sample.getCyrDh()).append("）").toString();
                }
            }
            tvSampler.setText(samplerInfo);

            // Task info - 简化显示
            tvTaskGroup.setText("");
            // Both are cleared on every bind so a recycled row keeps no stale text, which is also
            // why each null field above is shown as "" rather than skipped.
            tvSampleType.setText("");

            // Status
            tvStatus.setText(sample.getZtMc() != null ? sample.getZtMc() : "");

            // Show action buttons based on status
            // Status: 待送: 1, 待收样: 2
            if (sample.getZt() == 1 || sample.getZt() == 2) {
                // Only rows with status 1 or 2 show the button bar; for any other status the bar
                // is GONE, so its old click listener is left in place but cannot be clicked.
                llButtons.setVisibility(View.VISIBLE);
                setupButtonListeners(sample);
            } else {
                llButtons.setVisibility(View.GONE);
            }
        }
    }

    public void setOnSampleActionListener(OnSampleActionListener listener) {
        this.onSampleActionListener = listener;
    }

    /**
     * Only onSendSample is invoked from this holder, but an implementer must still supply onReject
     * and onConfirm.
     */
    public interface OnSampleActionListener {
        void onSendSample(SampleEntity sample);
        void onReject(SampleEntity sample);
        void onConfirm(SampleEntity sample);
    }
}
