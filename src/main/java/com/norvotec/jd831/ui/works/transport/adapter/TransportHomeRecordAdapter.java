/*
 * Fills a RecyclerView of transport records: each row shows a number, five info lines, a coloured
 * status tag, time rows that depend on the status, and a QR code drawn with ZXing. setItems
 * replaces the backing list and redraws every row. updateItemStatus edits one record's status
 * object in place and redraws only that row. Each bind passes the waybill status code to
 * applyStatusStyle and bindTimeRows, which both branch the same way on "0", on "1" or "2", and on
 * anything else, so the tag, buttons and time rows always agree. Row taps and the action and
 * cancel buttons go to optional listeners, while a tap on the QR image opens a dialog with a
 * larger code.
 */
package com.norvotec.jd831.ui.works.transport.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class TransportHomeRecordAdapter extends RecyclerView.Adapter<TransportHomeRecordAdapter.ViewHolder> {

    /**
     * The adapter owns this list. setItems copies references into it, so adding or removing
     * entries in the caller's list does not change the rows until setItems is called again.
     */
    private final List<TransportRecordItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnActionClickListener actionClickListener;
    private OnCancelClickListener cancelClickListener;

    /**
     * The list is cleared before the copy, so a null argument empties the adapter.
     * notifyDataSetChanged redraws every row because no diff is computed.
     */
    public void setItems(List<TransportRecordItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transport_home_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransportRecordItem item = items.get(position);
        bindViewHolder(holder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every branch below sets visibility in both directions because holders are recycled. A view
     * hidden for one record would otherwise stay hidden for the next record bound to the same
     * holder. The waybill code drives the style and the time rows, while the tbzt code matters
     * only inside waybill status "0".
     */
    private void bindViewHolder(ViewHolder holder, TransportRecordItem item) {
        String ydStatusCode = item.getStatusCode();
        String ydStatusName = item.getStatusName();
        String statusCode = item.getTbztCode();

        // 运单号
        holder.tvYdNo.setVisibility(View.VISIBLE);
        holder.tvYdNo.setText(getDisplayNo(item));

        // 5 个关键信息行
        holder.tvFhdw.setText(safeText(item.getFhdw()));
        holder.tvShdw.setText(safeText(item.getShdw()));
        holder.tvYsdw.setText(safeText(item.getYsdw()));
        holder.tvPhone.setText(safeText(getContactPhone(item)));
        holder.tvGoods.setText(safeText(item.getChemicalNames()));

        // 状态标签
        applyStatusStyle(holder, ydStatusCode, ydStatusName, statusCode);

        // 动态设置时间行（根据业务逻辑）
        bindTimeRows(holder, item, ydStatusCode);

        // 生成二维码
        generateQrCode(holder.ivQrCode, getQrContent(item));

        // 点击事件
        holder.ivQrCode.setOnClickListener(v -> openQrCodeDialog(item, v));
        holder.itemView.setOnClickListener(v -> notifyItemClick(item, v));
        // This flag is computed once per bind and captured by the lambda. It is true only when
        // both codes are "0"; for example, a waybill code "0" with tbzt "1" gives false. The
        // action listener uses it to tell the fill case from the departure case, because both
        // cases share one button.
        boolean isPendingAndPending = ("0".equals(ydStatusCode) && "0".equals(statusCode));
        holder.btnAction.setOnClickListener(v -> notifyActionClick(item, isPendingAndPending, v));
        holder.btnCancelAction.setOnClickListener(v -> notifyCancelClick(item, v));
    }

    /**
     * 应用状态样式
     */
    private void applyStatusStyle(ViewHolder holder, String ydStatusCode, String ydStatusName, String statusCode) {
        int textColor;
        int bgColor;

        // Calling equals on the literal tolerates a null code, so null and any code other than
        // "0", "1" or "2" fall through to the completed style.
        if ("0".equals(ydStatusCode)) {
            // 待发车
            textColor = Color.parseColor("#FF8F37");
            bgColor = Color.parseColor("#FFF4E6");
            holder.layoutActions.setVisibility(View.VISIBLE);

            // 判断是待填写还是待发车
            boolean isPendingFill = "0".equals(statusCode);
            // The pending-fill tag appears only when the tbzt code is "0"; any other value,
            // including null, hides it.
            holder.tvTagPendingFill.setVisibility(isPendingFill ? View.VISIBLE : View.GONE);

            // 显示取消按钮
            holder.btnCancelAction.setVisibility(View.VISIBLE);

            // 按钮文字根据是否待填写动态设置
            String btnText = isPendingFill ?
                    holder.itemView.getContext().getString(R.string.transport_btn_delivery_fill) :
                    holder.itemView.getContext().getString(R.string.transport_btn_start_departure);
            holder.btnAction.setText(btnText);

        } else if ("1".equals(ydStatusCode) || "2".equals(ydStatusCode)) {
            // 运输中或临停中
            textColor = Color.parseColor("#3B82F6");
            bgColor = Color.parseColor("#EBF5FF");
            holder.layoutActions.setVisibility(View.GONE);
            holder.btnCancelAction.setVisibility(View.GONE);
            holder.tvTagPendingFill.setVisibility(View.GONE);
        } else {
            // 已完成
            textColor = Color.parseColor("#22C55E");
            bgColor = Color.parseColor("#F0FDF4");
            holder.layoutActions.setVisibility(View.GONE);
            holder.btnCancelAction.setVisibility(View.GONE);
            holder.tvTagPendingFill.setVisibility(View.GONE);
        }

        // A new rounded drawable is built on every bind. The 3dp radius becomes 7px at density
        // 2.625, because 7.875 is truncated by dp2px.
        holder.tvStatus.setText(safeText(ydStatusName));
        holder.tvStatus.setTextColor(textColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(dp2px(holder.itemView, 3));
        holder.tvStatus.setBackground(drawable);
    }

    /**
     * 动态绑定时间行
     */
    private void bindTimeRows(ViewHolder holder, TransportRecordItem item, String ydStatusCode) {
        // 待发车（未发车）状态：不显示时间
        if ("0".equals(ydStatusCode)) {
            holder.rowTimeStart.setVisibility(View.GONE);
            holder.rowTimeEnd.setVisibility(View.GONE);
            holder.rowTimeSdsj.setVisibility(View.GONE);
            return;
        }

        // 其他状态：显示开始时间
        holder.rowTimeStart.setVisibility(View.VISIBLE);
        holder.rowTimeSdsj.setVisibility(View.GONE);

        Context context = holder.itemView.getContext();

        if ("1".equals(ydStatusCode) || "2".equals(ydStatusCode)) {
            // 运输中或临停中：显示开始时间 和 预警时间
            holder.tvTimeLabel1.setText(context.getString(R.string.transport_home_label_start));
            holder.tvTimeValue1.setText(safeText(item.getTransportStartTime()));

            // 第二行显示预警时间
            holder.rowTimeEnd.setVisibility(View.VISIBLE);
            holder.tvTimeLabel2.setText(context.getString(R.string.transport_home_label_warn_arrival));
            holder.tvTimeValue2.setText(safeText(item.getEstimatedArrivalTime()));
        } else {
            // 已完成：显示开始时间和结束时间
            holder.tvTimeLabel1.setText(context.getString(R.string.transport_home_label_start));
            holder.tvTimeValue1.setText(safeText(item.getTransportStartTime()));

            // 第二行显示结束时间
            holder.rowTimeEnd.setVisibility(View.VISIBLE);
            holder.tvTimeLabel2.setText(context.getString(R.string.transport_home_label_end));
            holder.tvTimeValue2.setText(safeText(item.getTransportEndTime()));
        }
    }

    /**
     * 获取显示的单据号
     */
    private String getDisplayNo(TransportRecordItem item) {
        return item.getFormattedYdNo();
    }

    /**
     * 二维码内容：优先使用接口返回的内容，否则按运输编号拼接地址
     */
    private String getQrContent(TransportRecordItem item) {
        // An empty ewm, or the literal text "null", falls back to a built address. That address
        // carries the record's bh as ysbh and, if the shared cache has a non-empty
        // check_work_area_id, an areaId parameter as well. Any other ewm text is encoded
        // unchanged.
        String ewm = item.getEwm();
        if (TextUtils.isEmpty(ewm) || "null".equals(ewm)) {
            String areaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
            String areaStr = TextUtils.isEmpty(areaId) ? "" : ("&areaId=" + areaId);
            return "https://transport.example:30443" + "?ysbh=" + item.getBh() + areaStr;
        }

        return ewm;
    }

    /**
     * 获取联系电话
     * 处理 null 和 "null" 字符串的情况
     */
    private String getContactPhone(TransportRecordItem item) {
        // The yslxdh phone is used first and ysrLxdh second. The string "null" counts as empty,
        // and returning null lets safeText show a dash.
        if (!TextUtils.isEmpty(item.getYslxdh()) && !"null".equals(item.getYslxdh())) {
            return item.getYslxdh();
        }
        if (!TextUtils.isEmpty(item.getYsrLxdh()) && !"null".equals(item.getYsrLxdh())) {
            return item.getYsrLxdh();
        }
        return null;
    }

    /**
     * 使用 ZXing 生成二维码图片
     */
    private void generateQrCode(ImageView imageView, String content) {
        // ZXing is asked for a 200 by 200 matrix with a margin of 1, and the loops read the
        // matrix's own width and height. Set modules become dark grey and the rest transparent, so
        // the row background shows through. On a WriterException the stack trace is printed and
        // the ImageView is not changed.
        try {
            QRCodeWriter writer = new QRCodeWriter();
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);

            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.parseColor("#333333") : Color.TRANSPARENT);
                }
            }

            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null, empty and the four-letter string "null" all become "-"; for example, safeText("null")
     * returns "-" while safeText("0") returns "0".
     */
    private String safeText(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s) ? "-" : s;
    }

    /**
     * The result is truncated, not rounded: 3dp at density 1.5 gives 4.5, which becomes 4px.
     */
    private int dp2px(View view, int dp) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * 显示二维码弹窗
     */
    private void showQrCodeDialog(View view, TransportRecordItem item) {
        // A new dialog is built on every QR tap. Its tag colours match the three branches of
        // applyStatusStyle but depend only on the status code, and it uses a 6dp radius with no
        // tbzt distinction.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_qr_code, null);

        TextView tvYdNo = dialogView.findViewById(R.id.tv_yd_no);
        TextView tvStatus = dialogView.findViewById(R.id.tv_status);
        ImageView ivQrCode = dialogView.findViewById(R.id.iv_qr_code);

        tvYdNo.setText(getDisplayNo(item));
        tvStatus.setText(safeText(item.getStatusName()));

        // 根据状态设置颜色
        String statusCode = item.getStatusCode();
        int textColor;
        int bgColor;
        if ("0".equals(statusCode)) {
            textColor = Color.parseColor("#FF8F37");
            bgColor = Color.parseColor("#FFF4E6");
        } else if ("1".equals(statusCode) || "2".equals(statusCode)) {
            textColor = Color.parseColor("#3B82F6");
            bgColor = Color.parseColor("#EBF5FF");
        } else {
            textColor = Color.parseColor("#22C55E");
            bgColor = Color.parseColor("#F0FDF4");
        }

        tvStatus.setTextColor(textColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(dp2px(view, 6));
        tvStatus.setBackground(drawable);

        generateQrCode(ivQrCode, getQrContent(item));

        AlertDialog dialog = builder.setView(dialogView).create();
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // A tap anywhere on the dialog content closes it.
        dialogView.setOnClickListener(v -> dismissQrDialog(dialog, v));

        dialog.show();
        // The width is applied after show(). On a 1080px-wide screen it becomes (int)(1080 * 0.9)
        // = 972px, and the height wraps the content.
        if (dialog.getWindow() != null) {
            // 设置宽度为屏幕宽度的 90%
            android.util.DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            dialog.getWindow().setLayout((int)(screenWidth * 0.9), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void notifyItemClick(TransportRecordItem item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    private void notifyActionClick(TransportRecordItem item, boolean isPending, View view) {
        if (actionClickListener != null) {
            actionClickListener.onActionClick(item, isPending);
        }
    }

    private void notifyCancelClick(TransportRecordItem item, View view) {
        if (cancelClickListener != null) {
            cancelClickListener.onCancelClick(item);
        }
    }

    private void openQrCodeDialog(TransportRecordItem item, View view) {
        showQrCodeDialog(view, item);
    }

    /**
     * This public static entry passes the dialog to dismissQrDialog, which calls dismiss on it.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dismissQrDialog(dialog, v);
    }

    private static void dismissQrDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Each child view is looked up once per inflated row. The fields are package-private, and the
     * adapter reads them directly while binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvYdNo;
        TextView tvStatus;
        TextView tvTagPendingFill;
        ImageView ivQrCode;

        // 5个关键信息
        TextView tvFhdw;
        TextView tvShdw;
        TextView tvYsdw;
        TextView tvPhone;
        TextView tvGoods;

        // 动态时间行
        LinearLayout rowTimeStart;
        LinearLayout rowTimeEnd;
        LinearLayout rowTimeSdsj;
        TextView tvTimeLabel1;
        TextView tvTimeValue1;
        TextView tvTimeLabel2;
        TextView tvTimeValue2;
        TextView tvTimeValue3;

        TextView btnAction;
        TextView btnCancelAction;
        LinearLayout layoutActions;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvYdNo = itemView.findViewById(R.id.tv_yd_no);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTagPendingFill = itemView.findViewById(R.id.tv_tag_pending_fill);
            ivQrCode = itemView.findViewById(R.id.iv_qr_code);

            tvFhdw = itemView.findViewById(R.id.tv_fhdw);
            tvShdw = itemView.findViewById(R.id.tv_shdw);
            tvYsdw = itemView.findViewById(R.id.tv_ysdw);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvGoods = itemView.findViewById(R.id.tv_goods);

            // 动态时间行
            rowTimeStart = itemView.findViewById(R.id.row_time_start);
            rowTimeEnd = itemView.findViewById(R.id.row_time_end);
            rowTimeSdsj = itemView.findViewById(R.id.row_time_sdsj);
            tvTimeLabel1 = itemView.findViewById(R.id.tv_time_label_1);
            tvTimeValue1 = itemView.findViewById(R.id.tv_time_value_1);
            tvTimeLabel2 = itemView.findViewById(R.id.tv_time_label_2);
            tvTimeValue2 = itemView.findViewById(R.id.tv_time_value_2);
            tvTimeValue3 = itemView.findViewById(R.id.tv_time_value_3);

            btnAction = itemView.findViewById(R.id.btn_action);
            btnCancelAction = itemView.findViewById(R.id.btn_cancel_action);
            layoutActions = itemView.findViewById(R.id.layout_actions);
        }
    }

    /**
     * This finds the first record whose bh, turned into a string, equals the argument. It then
     * rewrites that record's yszt code and name for actionType 0 to 3; for example, actionType 1
     * sets code "1" and the in-transit name. Any other actionType leaves the status unchanged but
     * still redraws the row. A null yszt returns without a redraw, no match does nothing, and the
     * argument bh must not be null because equals is called on it.
     */
    public void updateItemStatus(String bh, int actionType) {
        for (int i = 0; i < items.size(); i++) {
            TransportRecordItem item = items.get(i);
            if (bh.equals(String.valueOf(item.getBh()))) {
                // 找到了要更新的订单
                TransportRecordItem.StatusInfo yszt = item.getYszt();
                if (yszt == null) return;

                // 根据 actionType 更新状态
                switch (actionType) {
                    case 0:
                        yszt.setCode("0");// 待发车
                        yszt.setName("待发车");
                        break;
                    case 1:
                        yszt.setCode("1");// 运输中
                        yszt.setName("运输中");
                        break;
                    case 2:
                        yszt.setCode("2");// 临停中
                        yszt.setName("临停中");
                        break;
                    case 3:
                        yszt.setCode("3");// 已完成
                        yszt.setName("已完成");
                        break;
                    default:
                        break;
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TransportRecordItem item);
    }

    /**
     * isPending carries the flag computed in bindViewHolder: true when both the waybill code and
     * the tbzt code are "0".
     */
    public interface OnActionClickListener {
        void onActionClick(TransportRecordItem item, boolean isPending);
    }

    public interface OnCancelClickListener {
        void onCancelClick(TransportRecordItem item);
    }
}
