package com.norvotec.jd831.ui.works.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannelix.base.view.recycle.IViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.MsgDrugListHolder;

import org.xutils.view.annotation.ContentView;

import unnamed.FragmentClickListener;

/**
 * Message tab of the enterprise roles (MainActivity "yzd" entry), next to MsgFragment of the work
 * staff: a fixed system-notice row above the recent conversations, opened by the other party's
 * user id (MsgDrugListHolder → ChatActivity with fsLx 0). bt_area searches the typed keywords.
 */
@ContentView(R.layout.fragment_kefu)
public class QiYeMsgFragment extends MsgFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.bt_area).setOnClickListener(new FragmentClickListener(this, 3));
    }

    @Override
    IViewHolder conversationHolder() {
        return new MsgDrugListHolder();
    }

    public static void onPrimaryClick(QiYeMsgFragment fragment, View view) {
        fragment.getMsgList();
    }
}
