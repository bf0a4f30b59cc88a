/*
 * Binds transport permits into rows built with view binding. Each row shows the certificate
 * number, the validity range, allowed and used counts, the issuer, and a photo loaded by Glide.
 * The list given to the constructor is stored by reference rather than copied, so the caller
 * mutates it and then notifies the adapter. A tap on the photo opens PhotoActivity with the image
 * path, and the edit and use buttons pass the permit and its bind-time position to optional
 * listeners.
 */
package com.norvotec.jd831.ui.works.transport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.databinding.ItemTransportPermitBinding;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * 运输证适配器
 */
public class TransportPermitAdapter extends RecyclerView.Adapter<TransportPermitAdapter.ViewHolder> {

    private List<TransportPermitData> permits;
    private OnEditClickListener onEditClickListener;
    private OnUseClickListener onUseClickListener;

    public TransportPermitAdapter(List<TransportPermitData> permits) {
        this.permits = permits;
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.onEditClickListener = listener;
    }

    public void setOnUseClickListener(OnUseClickListener listener) {
        this.onUseClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTransportPermitBinding binding = ItemTransportPermitBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransportPermitData permit = permits.get(position);
        // A null entry returns early, so the holder keeps the views and click handlers from its
        // previous bind.
        if (permit == null) return;

        // 设置证书号
        holder.binding.tvPermitNumber.setText(permit.getZsbh() == null ? "-" : StrUtils.getDev("证书号：" + permit.getZsbh(), "-"));

        // 设置有效期
        if (permit.getYxksrq() != null && permit.getYxjsrq() != null) {
            // The range text appears only when both dates are non-null; if either is missing the
            // field shows a bare dash.
            holder.binding.tvValidDate.setText(StrUtils.getDev("有效期：" +
                    permit.getYxksrq() + " 至 " + permit.getYxjsrq(), "-"));
        } else {
            holder.binding.tvValidDate.setText("-");
        }

        // 设置有效次数
        try {
            // A count of exactly 10000 shows the multi-use label instead of a number. Any
            // exception thrown while reading or formatting the count falls back to the dash text.
            if(permit.getYxcs()==10000){
                holder.binding.tvValidTimes.setText("有效次数：多次有效");
            }else{
                holder.binding.tvValidTimes.setText(StrUtils.getDev("有效次数：" + permit.getYxcs() + "次", "-"));
            }
        } catch (Exception e) {
            holder.binding.tvValidTimes.setText("有效次数：-");
        }

        // 设置已使用次数
        holder.binding.tvUsedTimes.setText(permit.getYsycs() == null ? "-" : StrUtils.getDev("已使用次数：" + permit.getYsycs() + "次", "-"));

        // 设置发证机关
        holder.binding.tvIssuingAuthority.setText(permit.getFzjg() == null ? "-" : StrUtils.getDev("发证机关：" + permit.getFzjg(), "-"));

        // 加载运输证照片
        if (permit.getXkz() != null && permit.getXkz().getLj() != null) {
            // A click handler is attached only when the photo path is present. The else branch
            // clears both the Glide load and the listener, so a recycled row does not keep the
            // previous permit's image or tap action.
            Glide.with(holder.binding.ivPermitPhoto.getContext())
                    .load(permit.getXkz().getLj())
                    .into(holder.binding.ivPermitPhoto);

            holder.binding.ivPermitPhoto.setOnClickListener(v -> {
                openPermitPhoto(holder, permit, v);
            });
        } else {
            Glide.with(holder.binding.ivPermitPhoto.getContext()).clear(holder.binding.ivPermitPhoto);
            holder.binding.ivPermitPhoto.setOnClickListener(null);
        }

        // 编辑按钮
        holder.binding.btnEdit.setOnClickListener(v -> {
            if (onEditClickListener != null) {
                // The listener receives the position captured when this row was bound, not a
                // position looked up at click time.
                onEditClickListener.onEditClick(permit, position);
            }
        });

        // 去使用按钮
        holder.binding.btnUse.setOnClickListener(v -> {
            if (onUseClickListener != null) {
                onUseClickListener.onUseClick(permit, position);
            }
        });
    }

    /**
     * 打开运输证照片查看页面
     */
    public static void openPermitPhoto(ViewHolder holder, TransportPermitData permit,View view) {
        // The photo path is passed under the "path" extra. This depends on xkz and its path being
        // non-null, which onBindViewHolder checks before it attaches the click handler that calls
        // this method.
        XIntentUtil.redirectToNextActivity(holder.binding.getRoot().getContext(), PhotoActivity.class, "path",
                permit.getXkz().getLj());
    }

    @Override
    public int getItemCount() {
        return permits.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One generated binding holds the row's views. onBindViewHolder reaches every field
         * through it instead of calling findViewById.
         */
        ItemTransportPermitBinding binding;

        public ViewHolder(ItemTransportPermitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 编辑点击监听器
     */
    public interface OnEditClickListener {
        void onEditClick(TransportPermitData permit, int position);
    }

    /**
     * 去使用点击监听器
     */
    public interface OnUseClickListener {
        void onUseClick(TransportPermitData permit, int position);
    }
}
