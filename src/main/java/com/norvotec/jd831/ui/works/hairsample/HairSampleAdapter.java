/*
 * Displays hair-sample records in a RecyclerView and routes taps on each row's send, receive and
 * upload labels either to an external listener or, in batch mode, into a selection set. The
 * adapter holds the row list, the current batch mode and a set of selected sample ids keyed by
 * getBh(); binding reads all three, so any change to mode or selection calls notifyDataSetChanged
 * to redraw every row. setData and setBatchMode clear the selection, while addData keeps it.
 * Callers read the chosen rows back through getSelectedSendSamples or getSelectedReceiveSamples.
 */
package com.norvotec.jd831.ui.works.hairsample;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ItemHairSampleBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows are HairSampleEntity objects; each Holder wraps the generated binding for one row layout.
 */
public class HairSampleAdapter extends RecyclerView.Adapter<HairSampleAdapter.Holder> {

    /**
     * Batch mode values; any value other than BATCH_MODE_NONE counts as batch mode in the click
     * handlers and in bindBatchSelect.
     */
    public static final int BATCH_MODE_NONE = 0;
    public static final int BATCH_MODE_SEND = 1;
    public static final int BATCH_MODE_RECEIVE = 2;

    private final Context context;
    private final List<HairSampleEntity> data = new ArrayList<>();

    /**
     * Ids of selected rows; id 0 is never added because toggleSelect rejects it.
     */
    private final Set<Long> selectedSampleIds = new HashSet<>();
    private int batchMode = BATCH_MODE_NONE;

    public interface OnItemActionListener {
        void onSendSample(HairSampleEntity item);

        void onReceiveSample(HairSampleEntity item);

        void onUploadResult(HairSampleEntity item);
    }

    private OnItemActionListener onItemActionListener;

    public HairSampleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row and drops the whole selection; a null list leaves the adapter empty.
     */
    public void setData(List<HairSampleEntity> list) {
        data.clear();
        selectedSampleIds.clear();

        if (list != null) {
            data.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends rows and notifies only the new range, so earlier rows keep their bindings and the
     * current selection stays.
     */
    public void addData(List<HairSampleEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        int oldSize = data.size();
        data.addAll(list);
        notifyItemRangeInserted(oldSize, list.size());
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    /**
     * Each mode change starts from an empty selection and rebinds all rows so the batch checkbox
     * shows or hides.
     */
    public void setBatchMode(int batchMode) {
        this.batchMode = batchMode;
        selectedSampleIds.clear();
        notifyDataSetChanged();
    }

    public void setBatchSendMode(boolean enable) {
        setBatchMode(enable ? BATCH_MODE_SEND : BATCH_MODE_NONE);
    }

    public void setBatchReceiveMode(boolean enable) {
        setBatchMode(enable ? BATCH_MODE_RECEIVE : BATCH_MODE_NONE);
    }

    public boolean isBatchReceiveMode() {
        return batchMode == BATCH_MODE_RECEIVE;
    }

    public List<HairSampleEntity> getSelectedReceiveSamples() {
        return getSelectedSamples();
    }

    public List<HairSampleEntity> getSelectedSendSamples() {
        return getSelectedSamples();
    }

    /**
     * Walks the row list instead of the id set, so the result follows display order and skips ids
     * whose rows were replaced.
     */
    private List<HairSampleEntity> getSelectedSamples() {
        List<HairSampleEntity> selectedList = new ArrayList<>();
        for (HairSampleEntity item : data) {
            if (item != null && selectedSampleIds.contains(item.getBh())) {
                selectedList.add(item);
            }
        }
        return selectedList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHairSampleBinding binding =
                ItemHairSampleBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    /**
     * Click listeners are set on every bind and capture this row's item, so a recycled holder
     * always acts on its current item.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HairSampleEntity item = data.get(position);

        holder.binding.tvSampleNo.setText(getShowText(item.getSampleNo()));
        holder.binding.tvSampleObject.setText(getShowText(item.getSampleObject()));
        holder.binding.tvSampleTime.setText(getShowText(item.getSampleTime()));
        bindStatusAction(holder, item);
        bindBatchSelect(holder, item);

        holder.binding.tvSendSample.setOnClickListener(
                view -> onSendSampleClick(item, view));

        holder.binding.tvUploadResult.setOnClickListener(
                view -> onUploadResultClick(item, view));

        holder.binding.tvReceiveSample.setOnClickListener(
                view -> onReceiveSampleClick(item, view));

        holder.itemView.setOnClickListener(
                view -> onItemClick(item, view));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static entry points that run the named adapter's private click handling for an item.
     */
    public static void handleSendClick(HairSampleAdapter owner, HairSampleEntity item, View view) {
        owner.onSendSampleClick(item, view);
    }

    /**
     * In send mode a send tap toggles selection; in receive mode it is ignored; outside batch mode
     * it goes to the listener if one is set.
     */
    private void onSendSampleClick(HairSampleEntity item, View view) {
        if (batchMode != BATCH_MODE_NONE) {
            if (batchMode == BATCH_MODE_SEND) {
                toggleSelect(item);
            }
            return;
        }

        if (onItemActionListener != null) {
            onItemActionListener.onSendSample(item);
        }
    }

    public static void handleUploadResultClick(HairSampleAdapter owner, HairSampleEntity item, View view) {
        owner.onUploadResultClick(item, view);
    }

    /**
     * Upload taps do nothing in either batch mode.
     */
    private void onUploadResultClick(HairSampleEntity item, View view) {
        if (batchMode != BATCH_MODE_NONE) {
            return;
        }

        if (onItemActionListener != null) {
            onItemActionListener.onUploadResult(item);
        }
    }

    public static void handleReceiveClick(HairSampleAdapter owner, HairSampleEntity item, View view) {
        owner.onReceiveSampleClick(item, view);
    }

    /**
     * Unlike the send handler, any batch mode toggles here, including send mode, where
     * toggleSelect then applies the send status rule.
     */
    private void onReceiveSampleClick(HairSampleEntity item, View view) {
        if (batchMode != BATCH_MODE_NONE) {
            toggleSelect(item);
            return;
        }

        if (onItemActionListener != null) {
            onItemActionListener.onReceiveSample(item);
        }
    }

    public static void handleItemClick(HairSampleAdapter owner, HairSampleEntity item, View view) {
        owner.onItemClick(item, view);
    }

    private void onItemClick(HairSampleEntity item, View view) {
        if (batchMode != BATCH_MODE_NONE) {
            toggleSelect(item);
        }
    }

    /**
     * Checks run in order: status rule for the mode, then the id. For example, in receive mode
     * status "3" parses to 3, which is greater than 2, so the row is refused; an empty or
     * non-numeric status parses to 0 and is accepted.
     */
    private void toggleSelect(HairSampleEntity item) {
        if (item == null) {
            return;
        }

        // Send mode accepts only the exact status string "1".
        if (batchMode == BATCH_MODE_SEND
                && !"1".equals(item.getStatusCode())) {
            Toast.makeText(context, "只能选择待送样样本", Toast.LENGTH_SHORT).show();
            return;
        }

        if (batchMode == BATCH_MODE_RECEIVE
                && getStatusCodeValue(item.getStatusCode()) > 2) {
            Toast.makeText(context, "只能选择待收样样本", Toast.LENGTH_SHORT).show();
            return;
        }

        // An id of 0 is refused with a toast, so it never enters the selection.
        long bh = item.getBh();
        if (bh == 0L) {
            Toast.makeText(context, "样本数据异常", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedSampleIds.contains(bh)) {
            selectedSampleIds.remove(bh);
        } else {
            selectedSampleIds.add(bh);
        }

        // Rebinds every row rather than one position, which also refreshes the checkbox on all
        // rows.
        notifyDataSetChanged();
    }

    private void bindBatchSelect(@NonNull Holder holder, HairSampleEntity item) {
        holder.binding.tvBatchSelect.setVisibility(
                batchMode != BATCH_MODE_NONE
                        ? View.VISIBLE
                        : View.GONE
        );

        // The check image depends only on whether this row's id is in the set, so it follows
        // setData and setBatchMode clearing it.
        holder.binding.tvBatchSelect.setBackgroundResource(
                selectedSampleIds.contains(item.getBh())
                        ? R.drawable.bg_hair_select_checked
                        : R.drawable.bg_hair_select_unchecked
        );
    }

    /**
     * Visibility and enabled state are reset on every bind because holders are reused and might
     * otherwise keep a previous row's values.
     */
    private void bindStatusAction(@NonNull Holder holder, HairSampleEntity item) {
        holder.binding.tvSendSample.setVisibility(View.VISIBLE);
        holder.binding.tvReceiveSample.setVisibility(View.VISIBLE);
        holder.binding.tvUploadResult.setVisibility(View.VISIBLE);

        holder.binding.viewDividerSendReceive.setVisibility(View.VISIBLE);
        holder.binding.viewDividerReceiveUpload.setVisibility(View.VISIBLE);

        String statusCode = item.getStatusCode();

        // The three flags are independent: "1" sets only unsent, "4" sets both received and
        // uploaded, and "3" sets only received.
        boolean unsent = "1".equals(statusCode);
        boolean received = getStatusCodeValue(statusCode) > 2;
        boolean uploaded = "4".equals(statusCode);

        holder.binding.tvSendSample.setText(unsent ? "待送样" : "已送样");
        holder.binding.tvReceiveSample.setText(received ? "已收样" : "待收样");
        holder.binding.tvUploadResult.setText(uploaded ? "已上传检测结果" : "待上传检测结果");

        holder.binding.tvSendSample.setEnabled(true);
        holder.binding.tvReceiveSample.setEnabled(true);
        holder.binding.tvUploadResult.setEnabled(true);

    }

    /**
     * Returns 0 for null, empty or unparsable text, so such statuses count as not received;
     * Integer.parseInt throws NumberFormatException for non-numeric input, which the catch turns
     * into 0.
     */
    private int getStatusCodeValue(String statusCode) {
        if (TextUtils.isEmpty(statusCode)) {
            return 0;
        }

        try {
            return Integer.parseInt(statusCode);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A dash stands in for null or empty fields so the row never shows a blank label.
     */
    private String getShowText(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private final ItemHairSampleBinding binding;

        public Holder(ItemHairSampleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
