/*
 * Binds transport records into RecyclerView cards and opens an enlarged QR code dialog on demand.
 * Each bind reads the item's status code to pick badge colours and decide whether the action row
 * shows. It then fills the waybill number, shipper, consignee, times and up to two chemical tags,
 * and requests a QR bitmap. QR bitmaps are encoded with ZXing on one background thread, kept in an
 * LRU cache keyed by content, and posted back to the main thread, where a view-tag check drops
 * results for views already rebound to other content. Taps go to up to three optional listeners
 * set by the host.
 */
package com.norvotec.jd831.ui.works.transport.adapter;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * 收发危险品管理 - 运输记录适配器
 *
 * <ul>
 *   <li>顶行：运单编号 + 状态标签</li>
 *   <li>中部：发货企业 → 收货地址，中间虚线连接线</li>
 *   <li>时间：发车时间与送达时间</li>
 *   <li>标签：最多显示两个危险品名称</li>
 *   <li>右侧：二维码展示，点击可放大弹窗</li>
 *   <li>底部：操作按钮与取消按钮（待发车状态）</li>
 * </ul>
 */
public class TransportRecordAdapter extends RecyclerView.Adapter<TransportRecordAdapter.ViewHolder> {

    /**
     * Receives the card's item on whole-card taps; it is also the fallback for the action button
     * when no action listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(TransportRecordItem item);
    }

    /** 操作按钮点击 */
    public interface OnActionClickListener {
        /**
         * isPendingArrange is true only when both the tbzt code and the status code are "0",
         * matching the label the button showed at bind time.
         */
        void onActionClick(TransportRecordItem item, boolean isPendingArrange);
    }

    /** 取消按钮点击 */
    public interface OnCancelClickListener {
        void onCancelClick(TransportRecordItem item);
    }

    /**
     * Replaced wholesale by setItems; a null argument becomes an empty list, so getItemCount never
     * dereferences null.
     */
    private List<TransportRecordItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private OnActionClickListener actionListener;
    private OnCancelClickListener cancelListener;

    /**
     * Pixel side length requested from QRCodeWriter for both width and height.
     */
    private static final int QR_SIZE = 200;

    /**
     * The given list is stored, not copied, so later edits by the caller appear only after another
     * notify call; notifyDataSetChanged rebinds every visible card.
     */
    public void setItems(List<TransportRecordItem> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transport_record, parent, false);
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
     * 绑定 ViewHolder 数据
     */
    private void bindViewHolder(ViewHolder holder, TransportRecordItem item) {
        // statusCode must not be null, because a Java switch on a null String throws
        // NullPointerException.
        String statusCode = item.getStatusCode();
        String statusName = item.getStatusName();
        String tabzt = item.getTbztCode();

        // Example: tbzt "0" with status "0" gives true, which shows the pending-fill tag and the
        // fill label; tbzt "1" with status "0" gives false, which shows the start-departure label.
        boolean isPendingArrange = "0".equals(tabzt) && "0".equals(statusCode);

        // 1. 状态标签与操作区
        int statusColor;
        int statusBg;
        // Every branch sets the action row, cancel button and pending tag visibility explicitly,
        // because recycled holders keep whatever their previous item left. Only "0" (orange) shows
        // actions; "1" and "2" are blue, and any other code is green.
        switch (statusCode) {
            case "0":
                statusColor = Color.parseColor("#FF8F37");
                statusBg = Color.parseColor("#FFF4E6");
                holder.layoutActions.setVisibility(View.VISIBLE);
                holder.btnCancelAction.setVisibility(View.VISIBLE);
                holder.tvTagPendingFill.setVisibility(isPendingArrange ? View.VISIBLE : View.GONE);
                holder.btnAction.setText(isPendingArrange
                        ? holder.itemView.getContext().getString(R.string.transport_btn_delivery_fill)
                        : holder.itemView.getContext().getString(R.string.transport_btn_start_departure));
                break;
            case "1":
            case "2":
                statusColor = Color.parseColor("#3B82F6");
                statusBg = Color.parseColor("#EBF5FF");
                holder.layoutActions.setVisibility(View.GONE);
                holder.btnCancelAction.setVisibility(View.GONE);
                holder.tvTagPendingFill.setVisibility(View.GONE);
                break;
            default:
                statusColor = Color.parseColor("#22C55E");
                statusBg = Color.parseColor("#F0FDF4");
                holder.layoutActions.setVisibility(View.GONE);
                holder.btnCancelAction.setVisibility(View.GONE);
                holder.tvTagPendingFill.setVisibility(View.GONE);
                break;
        }
        holder.tvStatus.setText(statusName);
        holder.tvStatus.setTextColor(statusColor);
        // A fresh drawable per bind, so recycled holders never share one mutable background.
        GradientDrawable statusDrawable = new GradientDrawable();
        statusDrawable.setColor(statusBg);
        // Radius is 3dp, truncated to whole pixels; for example, density 2.75 gives 8px.
        statusDrawable.setCornerRadius(dp2px(holder.itemView, 3));
        holder.tvStatus.setBackground(statusDrawable);

        // 2. 运单编号
        holder.tvYdNo.setText(item.getFormattedYdNo());

        // 3. 发货企业 & 收货地址
        holder.tvFhCompany.setText(safeText(item.getFhdw()));
        holder.tvShAddress.setText(safeText(item.getShdw()));

        // 4. 时间
        holder.tvFhTime.setVisibility(View.VISIBLE);
        // The real departure time wins; without one, status "0" shows the pending-departure
        // placeholder and any other status shows a dash.
        if (!TextUtils.isEmpty(item.getFcsj())) {
            holder.tvFhTime.setText(item.getFcsj());
        } else if ("0".equals(statusCode)) {
            holder.tvFhTime.setText("待安排发车");
        } else {
            holder.tvFhTime.setText("-");
        }

        holder.tvShTime.setVisibility(View.VISIBLE);
        // Arrival time has no status-specific placeholder; it is the time or a dash.
        if (!TextUtils.isEmpty(item.getSdsj())) {
            holder.tvShTime.setText(item.getSdsj());
        } else {
            holder.tvShTime.setText("-");
        }

        // 5. 虚线
        setupDashedLine(holder.viewLine);

        // 6. 标签（只显示最多两个）
        String names = item.getChemicalNames();
        // Names are split on the Chinese enumeration comma, and only the first two non-empty parts
        // become tags. Example: "A、B、C" shows A and B, "A" hides tag 2, and "、B" hides tag 1 but
        // shows B in tag 2.
        if (!TextUtils.isEmpty(names)) {
            holder.dividerTags.setVisibility(View.VISIBLE);
            holder.llTags.setVisibility(View.VISIBLE);
            String[] nameArr = names.split("、");
            if (nameArr.length > 0 && !TextUtils.isEmpty(nameArr[0])) {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(nameArr[0]);
            } else {
                holder.tvTag1.setVisibility(View.GONE);
            }
            if (nameArr.length > 1 && !TextUtils.isEmpty(nameArr[1])) {
                holder.tvTag2.setVisibility(View.VISIBLE);
                holder.tvTag2.setText(nameArr[1]);
            } else {
                holder.tvTag2.setVisibility(View.GONE);
            }
        } else {
            holder.dividerTags.setVisibility(View.GONE);
            holder.llTags.setVisibility(View.GONE);
        }

        // 7. 二维码
        String qrContent = getQrContent(item);
        // A cache hit sets the image synchronously; otherwise the view is blanked until the
        // background result arrives.
        generateQrCode(holder.ivQrCode, qrContent);

        // 8. 二维码点击放大
        holder.ivQrCode.setOnClickListener(v -> openQrCodeDialog(item, v));

        // 9. 卡片点击
        holder.itemView.setOnClickListener(v -> handleItemClick(item, v));

        // 10. 操作按钮与取消按钮
        holder.btnAction.setOnClickListener(v -> handleActionClick(item, isPendingArrange, v));
        // Listeners are rebound on every bind so the lambdas capture the current item and its
        // isPendingArrange value, not a recycled holder's old ones.
        holder.btnCancelAction.setOnClickListener(v -> handleCancelClick(item, v));

    }

    /**
     * Truncates toward zero; for example, 1dp at density 0.75 gives 0px.
     */
    private int dp2px(View view, int dp) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        return (int) (density * dp);
    }

    /**
     * 安全字符串
     */
    private String safeText(String text) {
        // Null and empty are treated alike and shown as a dash.
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * 设置虚线背景
     */
    private void setupDashedLine(View lineView) {
        // Builds one tile 2dp wide and 7dp tall, painting the top 4dp and leaving 3dp transparent,
        // so vertical tiling draws a dashed line. Example: density 3 gives a 6x21 tile with rows
        // 0–11 painted and 9 rows of gap.
        float density = lineView.getContext().getResources().getDisplayMetrics().density;
        int dashColor = Color.parseColor("#E0E0E0");

        int dashWidth = (int) (2 * density);
        int dashHeight = (int) (7 * density);

        Bitmap bitmap = Bitmap.createBitmap(dashWidth, dashHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(dashColor);
        paint.setAntiAlias(true);

        int lineH = (int) (4 * density);
        // Paints from the top edge down to lineH; the rest of the tile stays transparent.
        canvas.drawRect(0, 0, bitmap.getWidth(), lineH, paint);

        BitmapDrawable drawable = new BitmapDrawable(lineView.getContext().getResources(), bitmap);
        // Only the Y axis is set to repeat, which produces dashes stacked down the view's height.
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        lineView.setBackground(drawable);
    }

    /**
     * LruCache counts entries here, since sizeOf is not overridden, so the cache holds up to 50
     * bitmaps regardless of their byte size.
     */
    private static final int CACHE_MAX = 50;
    private final android.util.LruCache<String, Bitmap> qrCache = new android.util.LruCache<>(CACHE_MAX);
    /**
     * Core size 0, max 1 and an unbounded queue mean at most one worker runs tasks in submission
     * order, and that worker ends after 60 seconds idle.
     */
    private final java.util.concurrent.ExecutorService qrExecutor = new java.util.concurrent.ThreadPoolExecutor(
            0, 1, 60L, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>());
    /**
     * Bound to the main looper so ImageView updates from the worker happen on the UI thread.
     */
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * 生成二维码（异步，带缓存）
     */
    private void generateQrCode(ImageView imageView, String content) {
        // 查缓存
        Bitmap cached = qrCache.get(content);
        // The tag is set even on a hit so a still-pending background result for older content
        // fails the tag check and is dropped.
        if (cached != null) {
            imageView.setTag(R.id.iv_qr_code, content);
            imageView.setImageBitmap(cached);
            return;
        }
        // 异步生成
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.iv_qr_code, content);
        // The task captures the ImageView, so the view stays referenced until the queued task has
        // run.
        qrExecutor.execute(() -> generateQrCodeAsync(content, imageView));
    }

    /**
     * 异步生成二维码 Bitmap
     */
    private void generateQrCodeAsync(String content, ImageView imageView) {
        // The cache is checked again on the worker because an earlier queued task for the same
        // content may have filled it, for example after a quick rebind of the same item.
        Bitmap cached = qrCache.get(content);
        if (cached != null) {
            mainHandler.post(() -> applyQrBitmapFromExecutor(content, imageView, cached));
            return;
        }
        try {
            QRCodeWriter writer = new QRCodeWriter();
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // Quiet zone of one module around the symbol.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Uses the matrix's own dimensions rather than QR_SIZE when sizing the pixel buffer.
            int[] pixels = new int[width * height];
            int black = Color.parseColor("#333333");
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Dark modules become opaque #333333 and light modules become 0, fully
                    // transparent, so the card background shows through.
                    pixels[y * width + x] = matrix.get(x, y) ? black : 0;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // 缓存
            qrCache.put(content, bitmap);
            mainHandler.post(() -> applyQrBitmapFromMainPost(content, imageView, bitmap));
        } catch (WriterException e) {
            // On failure nothing is cached or posted; the view stays blank and the next bind tries
            // again.
            e.printStackTrace();
        }
    }

    /**
     * Applies the bitmap only while the view's tag still equals the content; once the view is
     * rebound to another item, the stale result is skipped.
     */
    public static void applyQrBitmapFromMainPost(String content, ImageView imageView, Bitmap bitmap) {
        if (content.equals(imageView.getTag(R.id.iv_qr_code))) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Same tag check as the other apply method, used when the worker found the bitmap already
     * cached.
     */
    public static void applyQrBitmapFromExecutor(String content, ImageView imageView, Bitmap bitmap) {
        if (content.equals(imageView.getTag(R.id.iv_qr_code))) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * With no listener set, the tap is ignored.
     */
    private void handleItemClick(TransportRecordItem item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * The action listener takes priority; otherwise the tap falls back to the item listener, and
     * with neither set it does nothing.
     */
    private void handleActionClick(TransportRecordItem item, boolean isPendingArrange, View view) {
        if (actionListener != null) {
            actionListener.onActionClick(item, isPendingArrange);
        } else if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * With no cancel listener set, the cancel tap is ignored.
     */
    private void handleCancelClick(TransportRecordItem item, View view) {
        if (cancelListener != null) {
            cancelListener.onCancelClick(item);
        }
    }

    private String getQrContent(TransportRecordItem item) {
        String ewm = item.getEwm();
        // The literal text "null" is treated as missing, the same as an empty string.
        if (!TextUtils.isEmpty(ewm) && !"null".equals(ewm)) {
            return ewm;
        }
        // 拼接追踪地址（附加 areaId）
        String areaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
        String areaParam = TextUtils.isEmpty(areaId) ? "" : "&areaId=" + areaId;
        return "https://trace.example:30443?ysbh="
                + item.getBh() + areaParam;
    }

    /**
     * 打开二维码放大弹窗
     */
    private void openQrCodeDialog(TransportRecordItem item, View anchorView) {
        // Passes the tapped view along only for its Context.
        showQrCodeDialog(anchorView, item);
    }

    /**
     * 显示二维码放大弹窗
     *
     * @param anchorView 触发点击的视图，用于获取 Context
     * @param item       运输记录数据
     */
    private void showQrCodeDialog(View anchorView, TransportRecordItem item) {
        // The light Material dialog theme without an action bar is applied to the built dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(anchorView.getContext(),
                android.R.style.Theme_Material_Light_Dialog_NoActionBar);

        // 加载自定义布局
        View dialogView = LayoutInflater.from(anchorView.getContext())
                .inflate(R.layout.dialog_qr_code, null);

        android.widget.TextView tvYdNo = dialogView.findViewById(R.id.tv_yd_no);
        android.widget.TextView tvStatus = dialogView.findViewById(R.id.tv_status);
        ImageView ivQrCode = dialogView.findViewById(R.id.iv_qr_code);

        // 填充数据
        tvYdNo.setText(item.getFormattedYdNo());

        String statusCode = item.getStatusCode();
        tvStatus.setText(item.getStatusName());
        int statusColor;
        int statusBg;
        // Same code-to-colour mapping as the card badge; both switches must change together to
        // stay consistent.
        switch (statusCode) {
            case "0":
                statusColor = Color.parseColor("#FF8F37");
                statusBg = Color.parseColor("#FFF4E6");
                break;
            case "1":
            case "2":
                statusColor = Color.parseColor("#3B82F6");
                statusBg = Color.parseColor("#EBF5FF");
                break;
            default:
                statusColor = Color.parseColor("#22C55E");
                statusBg = Color.parseColor("#F0FDF4");
                break;
        }
        tvStatus.setTextColor(statusColor);
        android.graphics.drawable.GradientDrawable drawable =
                new android.graphics.drawable.GradientDrawable();
        drawable.setColor(statusBg);
        drawable.setCornerRadius(dp2px(anchorView, 3));
        tvStatus.setBackground(drawable);

        // 生成二维码（写入弹窗的 ImageView）
        generateQrCode(ivQrCode, getQrContent(item));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // 透明背景
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background define the visible card shape.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // 点击弹窗内容关闭
        dialogView.setOnClickListener(v -> dismissDialog(dialog, v));
        // Width is set after show() so it applies to the shown window: 90% of the screen's pixel
        // width, for example 1080 gives 972, with height wrapping content.
        dialog.show();
        // 弹窗大小：屏幕宽度 90%
        if (dialog.getWindow() != null) {
            int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth * 0.9),
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 隐藏弹窗
     *
     * @param dialog  弹窗
     * @param target  被点击的视图
     */
    public static void dismissDialog(AlertDialog dialog, View target) {
        // Any tap on the dialog's root view closes it.
        dialog.dismiss();
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references looked up once per holder and reused across binds.
         */
        TextView tvStatus;
        TextView tvTagPendingFill;
        TextView tvYdNo;
        TextView tvFhCompany;
        TextView tvShAddress;
        TextView tvFhTime;
        TextView tvShTime;
        ImageView ivQrCode;
        View dividerTags;
        View viewLine;
        android.widget.LinearLayout llTags;
        TextView tvTag1;
        TextView tvTag2;
        TextView btnAction;
        TextView btnCancelAction;
        android.widget.LinearLayout layoutActions;

        /**
         * Every field is resolved here from the item layout, so binds never call findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTagPendingFill = itemView.findViewById(R.id.tv_tag_pending_fill);
            tvYdNo = itemView.findViewById(R.id.tv_yd_no);
            tvFhCompany = itemView.findViewById(R.id.tv_fh_company);
            tvShAddress = itemView.findViewById(R.id.tv_sh_address);
            tvFhTime = itemView.findViewById(R.id.tv_fh_time);
            tvShTime = itemView.findViewById(R.id.tv_sh_time);
            ivQrCode = itemView.findViewById(R.id.iv_qr_code);
            dividerTags = itemView.findViewById(R.id.divider_tags);
            viewLine = itemView.findViewById(R.id.view_line);
            llTags = itemView.findViewById(R.id.ll_tags);
            tvTag1 = itemView.findViewById(R.id.tv_tag1);
            tvTag2 = itemView.findViewById(R.id.tv_tag2);
            btnAction = itemView.findViewById(R.id.btn_action);
            btnCancelAction = itemView.findViewById(R.id.btn_cancel_action);
            layoutActions = itemView.findViewById(R.id.layout_actions);
        }
    }
}
