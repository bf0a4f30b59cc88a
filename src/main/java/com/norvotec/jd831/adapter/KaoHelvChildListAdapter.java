/*
 * Shows one row per ZxBean: a rate split around its percent sign, a name, and a divider that every
 * third row drops. Each bind attaches a MultiClickListener that carries the adapter, the item and
 * the holder. openKaoHeArea and handleItemClick are static entry points into the private
 * navigateToKaoHeArea. That method opens KaoHeAreaActivity only when the adapter's khllx from the
 * constructor is one of four codes and the item's own khllx matches a known case. Its extras come
 * from the constructor's dates plus the text the holder currently shows.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAreaActivity;

import java.util.List;

import unnamed.StringHelper;

public class KaoHelvChildListAdapter extends RecyclerView.Adapter<KaoHelvChildListAdapter.Holder> {

    /**
     * Used both to inflate rows and to start KaoHeAreaActivity.
     */
    private Context context;
    /**
     * Kept as passed; getItemCount treats null as an empty list.
     */
    private List<KaoHeLvEntity.ListBean.ZxBean> list;
    /**
     * khllx gates navigation for every row of this adapter, and startDate and endDate are
     * forwarded as kssj and jssj on each navigation.
     */
    private String khllx, startDate, endDate;

    public KaoHelvChildListAdapter(Context context, List<KaoHeLvEntity.ListBean.ZxBean> list, String kssj, String jssj, String khllx) {
        this.context = context;
        this.list = list;
        this.startDate = kssj;
        this.endDate = jssj;
        this.khllx = khllx;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without adding the row to the parent here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_kaohelv_child_list, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        KaoHeLvEntity.ListBean.ZxBean zxBean = list.get(i);
        // A null or empty khv shows 0% and clears the second part.
        if (!TextUtils.isEmpty(zxBean.getKhv())) {
            if (zxBean.getKhv().contains("%")) {
                // Example: "85.5%12/14" splits to ["85.5", "12/14"], which shows 85.5% and 12/14.
                // "90%" splits to ["90"] because trailing empty strings are dropped, which shows
                // 90% and an empty second part.
                String[] split = zxBean.getKhv().split("%");
                if (split != null && split.length > 0) {
                    if (split.length > 1) {
                        holder.mTvKhl.setText(split[0] + "%");
                        holder.mTvKhlEr.setText(split[1]);
                    } else {
                        holder.mTvKhl.setText(split[0] + "%");
                        holder.mTvKhlEr.setText("");
                    }
                } else {
                    holder.mTvKhl.setText(zxBean.getKhv());
                    holder.mTvKhlEr.setText("");
                }
            } else {
                holder.mTvKhl.setText(zxBean.getKhv());
                holder.mTvKhlEr.setText("");
            }
        } else {
            holder.mTvKhl.setText("0%");
            holder.mTvKhlEr.setText("");
        }
        holder.mTvKhName.setText(zxBean.getKhx());
        // Hides the divider at positions 2, 5, 8 and so on. Both branches set visibility because a
        // recycled holder keeps the state of its last bind.
        if ((i + 1) % 3 == 0) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind so it holds this row's item and holder.
        holder.itemView.setOnClickListener(new MultiClickListener(this, zxBean, holder, 1));
    }

    /**
     * Static so code outside the adapter can reach the private navigateToKaoHeArea; it does the
     * same as handleItemClick.
     */
    public static void openKaoHeArea(KaoHelvChildListAdapter adapter, KaoHeLvEntity.ListBean.ZxBean zxBean, Holder holder, View v) {
        adapter.navigateToKaoHeArea(zxBean, holder, v);
    }

    private void navigateToKaoHeArea(KaoHeLvEntity.ListBean.ZxBean zxBean, Holder holder, View v) {
        // Only the adapter-level codes 1, 2, 24 and 19 allow navigation. Any other value, null or
        // empty, makes clicks do nothing.
        boolean isChooseArea = !TextUtils.isEmpty(khllx) && (khllx.equals("1") || khllx.equals("2") || khllx.equals("24") || khllx.equals("19"));
        if (!TextUtils.isEmpty(zxBean.getKhllx()) && isChooseArea) {
            Bundle bundle = new Bundle();
            bundle.putString("kssj", startDate);
            bundle.putString("jssj", endDate);
            // The wcl and sl extras come from the holder's views, so they carry the text
            // onBindViewHolder last put there, not the raw khv.
            StringHelper.putTextIntoBundle(holder.mTvKhl, bundle, "wcl");
            bundle.putString("sl", holder.mTvKhlEr.getText().toString());
            // Each matched code adds a type extra before starting KaoHeAreaActivity; cases 12 and
            // 13 also accept one fixed Chinese label each. An unmatched khllx falls through
            // without navigating.
            switch (zxBean.getKhllx()) {
                case "18":
                    bundle.putString("type", "xjkh_ls");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "17":
                    bundle.putString("type", "xjkh_zq");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "12":
                case "周期排查完成率":
                    bundle.putString("type", "zqpc");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "13":
                case "临时排查完成率":
                    bundle.putString("type", "zqpcls");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "20":
                    bundle.putString("type", "pinggu");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "21":
                    bundle.putString("type", "xuanjiao");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "22":
                    bundle.putString("type", "mubiao");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "23":
                    bundle.putString("type", "guanai");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "25":
                    bundle.putString("type", "jdsxhb");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "26":
                    bundle.putString("type", "jdxj");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "4":
                    bundle.putString("type", "jf");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "5":
                    bundle.putString("type", "th");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "6":
                    bundle.putString("type", "nj");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "7":
                    bundle.putString("type", "fj");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "8":
                    bundle.putString("type", "xxwzd");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "9":
                    bundle.putString("type", "zxl");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "10":
                    bundle.putString("type", "app");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "11":
                    bundle.putString("type", "sign");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "28":
                    bundle.putString("type", "fxl");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
                case "29":
                    bundle.putString("type", "tsl");
                    XIntentUtil.redirectToNextActivity(context, KaoHeAreaActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not asked for any position.
        return list == null ? 0 : list.size();
    }

    /**
     * Views are found once per inflated row so binding does not search the view tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvKhl;
        TextView mTvKhlEr;
        TextView mTvKhName;
        View viewLine;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvKhl = itemView.findViewById(R.id.tv_khl);
            mTvKhlEr = itemView.findViewById(R.id.tv_khl_er);
            mTvKhName = itemView.findViewById(R.id.tv_kh_name);
            viewLine = itemView.findViewById(R.id.view_line);

        }
    }

    /**
     * Same effect as openKaoHeArea.
     */
    public static void handleItemClick(KaoHelvChildListAdapter adapter, KaoHeLvEntity.ListBean.ZxBean zxBean, Holder holder, View v) {
        adapter.navigateToKaoHeArea(zxBean, holder, v);
    }
}
