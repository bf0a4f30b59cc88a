/*
 * Grid of menu entries with a badge count per entry. Entries come from the constructor's list,
 * while counts live in badgeMap keyed by gnbsf, apart from the entries, so a count can arrive
 * before or after its entry is bound. setRedNum updates one count and rebinds everything;
 * onBindViewHolder looks up each entry's count, and taps are forwarded to the single
 * OnItemClickListener.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.MenuUtil;
import com.norvotec.jd831.utils.StrUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkMenuAllAdapter extends RecyclerView.Adapter<WorkMenuAllAdapter.Holder> {

    private Context context;
    private List<MenuEntity> menuEntityList;

    /**
     * Holds only non-empty counts other than "0"; a missing key means no badge.
     */
    private Map<String, String> badgeMap = new HashMap<>();

    public WorkMenuAllAdapter(Context context, List<MenuEntity> menuEntityList) {
        this.context = context;
        this.menuEntityList = menuEntityList;
    }

    @Override
    public int getItemCount() {
        return menuEntityList == null ? 0 : menuEntityList.size();
    }


    public void setOnItemClickListener(WorkMenuAllAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private WorkMenuAllAdapter.OnItemClickListener onItemClickListener;

    /**
     * E.g. setRedNum("3", "abc") shows 3 on the entry whose gnbsf is "abc"; a later setRedNum("0",
     * "abc") or an empty number removes the key and hides the badge. Repeated calls for one key
     * overwrite.
     */
    public void setRedNum(String number, String gnbsf) {
        if (!TextUtils.isEmpty(number) && !"0".equals(number)) {
            badgeMap.put(gnbsf, number);
        } else {
            badgeMap.remove(gnbsf);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuEntity menuEntity = menuEntityList.get(position);

        // Under the StrUtils.isHuNan() condition the entry with gnbsf "jdpg" gets a fixed title
        // instead of its gnmc.
        if(StrUtils.isHuNan() && TextUtils.equals("jdpg", menuEntity.getGnbsf())){
            holder.textView.setText("社会面吸毒人员风险评估");
        } else {
            holder.textView.setText(menuEntity.getGnmc());
        }

        holder.ivMenu.setImageResource(MenuUtil.getIcon(menuEntity.getGnbsf()));

        //气泡数量显示
        String s = badgeMap.get(menuEntity.getGnbsf());
        // get returns null for entries with no count, which isEmpty treats as empty; the text is
        // also cleared so a recycled row cannot keep an old count.
        if (TextUtils.isEmpty(s) || TextUtils.equals("0", s)) {
            holder.tvQyNum.setText("");
            holder.tvQyNum.setVisibility(View.GONE);
        } else {
            holder.tvQyNum.setText(s);
            holder.tvQyNum.setVisibility(View.VISIBLE);
        }

        // position is captured at bind time; it stays current because every change here goes
        // through notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener(view -> handleItemClick(menuEntity, position, view));

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menu_list, parent, false);
        return new Holder(v);
    }

    private void handleItemClick(MenuEntity menuEntity, int position, View view) {
        // A listener must be registered with setOnItemClickListener before any tap reaches here,
        // since it is called directly.
        onItemClickListener.onItemClick(menuEntity, position);
    }

    public interface OnItemClickListener {
        void onItemClick(MenuEntity menuEntity, int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView ivMenu;

        private TextView tvQyNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
            ivMenu = itemView.findViewById(R.id.iv_menu);

            tvQyNum = itemView.findViewById(R.id.tv_qy_num);
        }


    }

    /**
     * Static route to the same click handling, passing the entry and position to the listener as a
     * tap would.
     */
    public static void onItemClick(WorkMenuAllAdapter adapter, MenuEntity menuEntity, int position, View view) {
        adapter.handleItemClick(menuEntity, position, view);
    }
}
