/*
 * Binds the fragment_xuan_jiao_info layout to typed references. inflate builds the view tree from
 * the layout resource. bind then looks up thirty child views by id and passes them, with the root,
 * to the private constructor, which stores each one in a final field. Callers reach the root
 * through getRoot and the children through the public fields. No reference changes after
 * construction, so an instance stays tied to the one tree it was bound to. A missing id stops
 * binding with a NullPointerException that names that id, and a root that is not a LinearLayout
 * fails the cast at the end of bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's set of fields.
 */
public final class FragmentXuanJiaoInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the interface's
     * View to LinearLayout so callers need no cast.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Every child field is public, final and non-null. bind refuses to build an instance unless
     * each lookup found its view, so callers can use these fields without null checks.
     */
    @NonNull public final Button btSure;
    /**
     * Typed as the project's XGridViewForScrollView. The grid_img lookup therefore throws
     * ClassCastException if the layout puts a view of another class under that id.
     */
    @NonNull public final XGridViewForScrollView gridImg;
    @NonNull public final XGridViewForScrollView gridVideo;
    @NonNull public final ImageView iv1;
    @NonNull public final ImageView iv2;
    @NonNull public final ImageView iv3;
    @NonNull public final ImageView iv4;
    @NonNull public final ImageView iv5;
    @NonNull public final LinearLayout lin1;
    @NonNull public final LinearLayout lin2;
    @NonNull public final LinearLayout linAddress;
    @NonNull public final LinearLayout linAll;
    @NonNull public final LinearLayout linCydw;
    @NonNull public final LinearLayout linHdlx;
    @NonNull public final LinearLayout linHdnr;
    @NonNull public final LinearLayout linXcrs;
    @NonNull public final LinearLayout re;
    @NonNull public final RelativeLayout reFile;
    @NonNull public final RelativeLayout reShow;
    @NonNull public final RecyclerView recycleAll;
    @NonNull public final TextView titleImg;
    @NonNull public final TextView titleVideo;
    @NonNull public final TextView tvCydw;
    /**
     * Declared as EditText although its tv-prefixed neighbours are TextView. Because EditText
     * extends TextView it can be used wherever a TextView is expected, but the tv_cyrs view itself
     * must be an EditText or the lookup in bind fails.
     */
    @NonNull public final EditText tvCyrs;
    @NonNull public final TextView tvDd;
    @NonNull public final TextView tvFs;
    @NonNull public final TextView tvHdLb;
    @NonNull public final TextView tvLx;
    @NonNull public final TextView tvNr;
    @NonNull public final TextView tvTime;
    /**
     * Private, so instances come only from bind, which ensures every argument is a non-null view
     * from one tree. The parameter order must match the argument order in bind's final call: many
     * neighbouring parameters share a type, so a swap would compile silently.
     */
    private FragmentXuanJiaoInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
                                        @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
                                        @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
                                        @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull LinearLayout lin1,
                                        @NonNull LinearLayout lin2, @NonNull LinearLayout linAddress,
                                        @NonNull LinearLayout linAll, @NonNull LinearLayout linCydw,
                                        @NonNull LinearLayout linHdlx, @NonNull LinearLayout linHdnr,
                                        @NonNull LinearLayout linXcrs, @NonNull LinearLayout re,
                                        @NonNull RelativeLayout reFile, @NonNull RelativeLayout reShow,
                                        @NonNull RecyclerView recycleAll, @NonNull TextView titleImg,
                                        @NonNull TextView titleVideo, @NonNull TextView tvCydw, @NonNull EditText tvCyrs,
                                        @NonNull TextView tvDd, @NonNull TextView tvFs, @NonNull TextView tvHdLb,
                                        @NonNull TextView tvLx, @NonNull TextView tvNr, @NonNull TextView tvTime) {
        // Plain reference assignment with no validation. The views are the live ones in the
        // layout, so changes made through these fields show on screen.
        this.rootView = rootView;
        this.btSure = btSure;
        this.gridImg = gridImg;
        this.gridVideo = gridVideo;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.linAddress = linAddress;
        this.linAll = linAll;
        this.linCydw = linCydw;
        this.linHdlx = linHdlx;
        this.linHdnr = linHdnr;
        this.linXcrs = linXcrs;
        this.re = re;
        this.reFile = reFile;
        this.reShow = reShow;
        this.recycleAll = recycleAll;
        this.titleImg = titleImg;
        this.titleVideo = titleVideo;
        this.tvCydw = tvCydw;
        this.tvCyrs = tvCyrs;
        this.tvDd = tvDd;
        this.tvFs = tvFs;
        this.tvHdLb = tvHdLb;
        this.tvLx = tvLx;
        this.tvNr = tvNr;
        this.tvTime = tvTime;
    }
    /**
     * Returns the same LinearLayout instance on every call; it is the root of the tree the fields
     * belong to.
     */
    @NonNull
    @Override public LinearLayout getRoot() { return rootView; }
    /**
     * Overload with no parent. It passes null and false, so the root gets no layout params from a
     * container and is attached nowhere.
     */
    @NonNull public static FragmentXuanJiaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Precondition: parent must be non-null when attachToParent is true, because the code calls
     * parent.addView directly. With a null parent and false, it behaves like the one-argument
     * overload.
     */
    @NonNull public static FragmentXuanJiaoInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so inflate returns the
        // layout's own root rather than the parent, which is what bind needs. The parent, if
        // given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_xuan_jiao_info, parent, false);
        // Attaching happens before bind, so if a lookup fails, the root has already been added to
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    /**
     * Can also be called on a view inflated elsewhere, as long as it holds every required id. The
     * lookups run in field order and stop at the first missing one.
     */
    @NonNull public static FragmentXuanJiaoInfoBinding bind(@NonNull View rootView) {
        // Reused across the lookups so each failure message reports the id of the lookup that just
        // failed. For example, if lin_address is absent, id holds R.id.lin_address when the
        // exception is built, and getResourceName turns it into the full name in
        // package:id/lin_address form.
        int id;
        // Each line follows one pattern: set id, look up the child, and throw if the result is
        // null. The generic lookup result is cast to the declared variable type on assignment, so
        // a view of the wrong class throws ClassCastException instead.
        id = R.id.bt_sure; final Button btSure = ViewBindings.findChildViewById(rootView, id); if (btSure == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.grid_img; final XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id); if (gridImg == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.grid_video; final XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id); if (gridVideo == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.iv1; final ImageView iv1 = ViewBindings.findChildViewById(rootView, id); if (iv1 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.iv2; final ImageView iv2 = ViewBindings.findChildViewById(rootView, id); if (iv2 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.iv3; final ImageView iv3 = ViewBindings.findChildViewById(rootView, id); if (iv3 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.iv4; final ImageView iv4 = ViewBindings.findChildViewById(rootView, id); if (iv4 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.iv5; final ImageView iv5 = ViewBindings.findChildViewById(rootView, id); if (iv5 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin1; final LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id); if (lin1 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin2; final LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id); if (lin2 == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin_address; final LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id); if (linAddress == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin_all; final LinearLayout linAll = ViewBindings.findChildViewById(rootView, id); if (linAll == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin_cydw; final LinearLayout linCydw = ViewBindings.findChildViewById(rootView, id); if (linCydw == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin_hdlx; final LinearLayout linHdlx = ViewBindings.findChildViewById(rootView, id); if (linHdlx == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin_hdnr; final LinearLayout linHdnr = ViewBindings.findChildViewById(rootView, id); if (linHdnr == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.lin_xcrs; final LinearLayout linXcrs = ViewBindings.findChildViewById(rootView, id); if (linXcrs == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.re; final LinearLayout re = ViewBindings.findChildViewById(rootView, id); if (re == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.re_file; final RelativeLayout reFile = ViewBindings.findChildViewById(rootView, id); if (reFile == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.re_show; final RelativeLayout reShow = ViewBindings.findChildViewById(rootView, id); if (reShow == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.recycle_all; final RecyclerView recycleAll = ViewBindings.findChildViewById(rootView, id); if (recycleAll == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.title_img; final TextView titleImg = ViewBindings.findChildViewById(rootView, id); if (titleImg == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.title_video; final TextView titleVideo = ViewBindings.findChildViewById(rootView, id); if (titleVideo == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_cydw; final TextView tvCydw = ViewBindings.findChildViewById(rootView, id); if (tvCydw == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_cyrs; final EditText tvCyrs = ViewBindings.findChildViewById(rootView, id); if (tvCyrs == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_dd; final TextView tvDd = ViewBindings.findChildViewById(rootView, id); if (tvDd == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_fs; final TextView tvFs = ViewBindings.findChildViewById(rootView, id); if (tvFs == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_hd_lb; final TextView tvHdLb = ViewBindings.findChildViewById(rootView, id); if (tvHdLb == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_lx; final TextView tvLx = ViewBindings.findChildViewById(rootView, id); if (tvLx == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.tv_nr; final TextView tvNr = ViewBindings.findChildViewById(rootView, id); if (tvNr == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Last lookup; passing it means all thirty children were found.
        id = R.id.tv_time; final TextView tvTime = ViewBindings.findChildViewById(rootView, id); if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root is cast only after every child lookup passes, so a root that is not a
        // LinearLayout shows up here as a ClassCastException rather than as a missing-view error.
        return new FragmentXuanJiaoInfoBinding((LinearLayout) rootView, btSure, gridImg, gridVideo,
                iv1, iv2, iv3, iv4, iv5, lin1, lin2, linAddress, linAll, linCydw, linHdlx, linHdnr, linXcrs, re,
                reFile, reShow, recycleAll, titleImg, titleVideo, tvCydw, tvCyrs, tvDd, tvFs, tvHdLb, tvLx, tvNr, tvTime);
    }
}
