/*
 * Lists sampling periods, each row showing the clock part of its start and end times joined by " 至
 * ". A row shows either its 1-based number or a tag icon, depending on getSfcy. A tap, either from
 * the row or through the static onItemClick, goes to handleItemClick. It passes the bean to the
 * listener only when getSfcy is 0, today falls within the cyRqKssj–cyRqJssj date range, and the
 * current clock time falls within the period. Otherwise it shows a toast.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QysjdBean;

import java.util.List;

/*
 * 采样时间段列表
 */
public class WuShuiTimeListAdapter extends RecyclerView.Adapter<WuShuiTimeListAdapter.Holder> {

    private Context context;
    private List<QysjdBean> list;
    /**
     * Start and end of the allowed sampling dates, parsed as "yyyy-MM-dd" on every click; both
     * ends are inclusive.
     */
    private String cyRqKssj;
    private String cyRqJssj;

    public WuShuiTimeListAdapter(Context mContext, List<QysjdBean> list, String cyRqKssj, String cyRqJssj) {
        this.context = mContext;
        this.list = list;
        this.cyRqKssj = cyRqKssj;
        this.cyRqJssj = cyRqJssj;
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item ID is just the adapter position, so it follows the row's place in the list
        // rather than its bean.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(QysjdBean ysBean, int position);
    }

    private WuShuiTimeListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(WuShuiTimeListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void handleItemClick(QysjdBean bean, int position, View v) {

        // Any non-zero getSfcy takes the last branch and shows the already-submitted toast; the
        // listener runs only for 0.
        if (bean.getSfcy() == 0) {
            long startTime = System.currentTimeMillis();//当前时间
            // Formatting now to "yyyy-MM-dd" and parsing it back drops the time of day, so the
            // comparison below is by calendar day against the midnight-based range values.
            long currentDateLong = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(startTime, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
            // Same round trip with "HH:mm:ss" keeps only the clock time, so it can be compared
            // with the period bounds built the same way.
            long currentTimeLong = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(startTime, "HH:mm:ss"), "HH:mm:ss").getTime();

            long cyRqKssjLong = XDateUtil.getDateByFormat(cyRqKssj, "yyyy-MM-dd").getTime();
            long cyRqJssjLong = XDateUtil.getDateByFormat(cyRqJssj, "yyyy-MM-dd").getTime();

            // Inclusive on both ends, so a click on the range's last day still passes, provided
            // the clock check also passes.
            if ((currentDateLong >= cyRqKssjLong) && (currentDateLong <= cyRqJssjLong)) {
                long ksSjLong = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(bean.getKsSj(), "HH:mm:ss"), "HH:mm:ss").getTime();
                long jsSjLong = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(bean.getJsSj(), "HH:mm:ss"), "HH:mm:ss").getTime();

                // Compared as plain clock values. For example, 14:30:00 passes for
                // 08:00:00–17:00:00. A period running past midnight, such as 22:00:00–02:00:00,
                // matches no time.
                if ((currentTimeLong >= ksSjLong) && (currentTimeLong <= jsSjLong)) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean, position);
                    }
                } else {
                    XToastUtil.showToast(context, "请在指定时间段内进行采样");
                }
            } else {
                XToastUtil.showToast(context, "请在指定时间段内进行采样");
            }
        } else {
            XToastUtil.showToast(context, "当前时段已提交采样信息");
        }
    }

    @NonNull
    @Override
    public WuShuiTimeListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_wsjc_time_list, parent, false);
        return new WuShuiTimeListAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final WuShuiTimeListAdapter.Holder holder, final int position) {
        final QysjdBean bean = list.get(position);

        // Only jsSj is tested for emptiness; both values are expected as "<date> <time>" with one
        // space, so element 1 is the clock part, for example "… 08:00:00" gives "08:00:00".
        if (!TextUtils.isEmpty(bean.getJsSj())) {
            String jsSj = bean.getJsSj();
            String ksSj = bean.getKsSj();

            String[] jsSjNew = jsSj.split(" ");
            String[] ksSjNew = ksSj.split(" ");
            holder.mTvCkName.setText(ksSjNew[1] + " 至 " + jsSjNew[1]);
        } else {
            holder.mTvCkName.setText("");
        }

        if (bean.getSfcy() == 0) {
            // position + 1 is added before the string concatenation, so position 2 shows "3".
            holder.mTvNum.setText(position + 1 + "");
            holder.mTvNum.setVisibility(View.VISIBLE);
            holder.mIvTag.setVisibility(View.GONE);
            holder.mIvRight.setImageResource(R.mipmap.ic_rights);
            holder.mTvCkName.setTextColor(Color.parseColor("#262626"));
        } else {
            holder.mIvTag.setVisibility(View.VISIBLE);
            holder.mTvNum.setVisibility(View.GONE);
            holder.mIvRight.setImageResource(R.mipmap.ic_blue_right);
            holder.mTvCkName.setTextColor(Color.parseColor("#0053E2"));
        }

        // The listener keeps the bean and position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleItemClick(bean, position, v);
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        LinearLayout linBg;
        TextView mTvNum;
        TextView mTvCkName;
        ImageView mIvRight;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvCkName = itemView.findViewById(R.id.tv_ck_name);
            mIvRight = itemView.findViewById(R.id.iv_right);
            linBg = itemView.findViewById(R.id.lin_bg);
        }
    }

    /**
     * Static entry point that runs the same date, time and sfcy checks as a row tap.
     */
    public static void onItemClick(WuShuiTimeListAdapter adapter, QysjdBean bean, int position, View v) {
        adapter.handleItemClick(bean, position, v);
    }
}
