/*
 * Shows one KaoHeUrineEntity per row: a name, the khlStr text and an fz/fm pair, and turns taps on
 * those three views into navigation. The outer holder keeps a start date, an end date and a type
 * string given at construction. Every inner ViewHolder it creates reads these, so all rows of one
 * list share the same dates and type. The type chooses which name is shown, whether ivTag is
 * visible, and which activity a tap opens. For area and wcl taps on non-unit types, a row whose
 * xzqhdm is shorter than 12 characters is posted on the default EventBus instead of opening a
 * page.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KaoHeUrineEntity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAppUserActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeGuanAiActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeJDSXHBActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeJFThActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeMuBiaoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHePingGuActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHePlaceActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeSignActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeTslFxlActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeUrineActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeXinXiAllActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeXuanJiaoActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeZhiXingActivity;

import org.greenrobot.eventbus.EventBus;

public class KaoHeAreaHolder extends IViewHolder {

    /**
     * startDate and endDate are never read for display; each click handler copies them into the
     * bundle under "kssj" and "jssj".
     */
    private String startDate;
    private String endDate;
    /**
     * type is compared only against fixed strings. A null or empty type takes the generic branch
     * in onBindData. handleSlClick calls type.equals with no check, so type must be non-null
     * before the sl view is tapped.
     */
    private String type;

    /**
     * The values are stored as given and never changed, so a different date range or type needs a
     * new holder instance.
     */
    public KaoHeAreaHolder(String startDate,
                         String endDate,
                         String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    /**
     * Each created ViewHolder is an inner instance, tied to this object's startDate, endDate and
     * type.
     */
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kao_he_area;
    }

    /**
     * This class is non-static, so its click handlers read the outer fields directly, not copies
     * taken at bind time.
     */
    public class ViewHolder extends XViewHolder<KaoHeUrineEntity> {

        private TextView tvArea;
        private TextView tvWcl;
        private TextView tvSl;
        private ImageView ivTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            tvArea = itemView.findViewById(R.id.tv_area);
            tvWcl = itemView.findViewById(R.id.tv_wcl);
            tvSl = itemView.findViewById(R.id.tv_sl);
            ivTag = itemView.findViewById(R.id.iv_tag);
        }

        @Override
        public void onBindData(KaoHeUrineEntity item) {
            // Only "xuanjiao", "guanai" and "mubiao" name the row by dwmc, and of these only
            // "xuanjiao" hides ivTag. For example, "guanai" shows dwmc with the tag visible, while
            // "nj" shows xzqhmc with the tag visible.
            if (!TextUtils.isEmpty(type) && (type.equals("xuanjiao") ||
                    type.equals("guanai") ||
                    type.equals("mubiao"))) {
                tvArea.setText(item.getDwmc());
                if (type.equals("xuanjiao")) {
                    ivTag.setVisibility(View.GONE);
                } else {
                    ivTag.setVisibility(View.VISIBLE);
                }
            } else {
                tvArea.setText(item.getXzqhmc());
                ivTag.setVisibility(View.VISIBLE);
            }
            // The khlStr value also goes into every bundle under "wcl", so the label shown and the
            // value passed on match.
            tvWcl.setText(item.getKhlStr());
            // This is plain string concatenation: fz "3" and fm "10" show "3/10", and a null part
            // shows as "null".
            tvSl.setText(item.getFz() + "/" + item.getFm());

            // All three listeners are replaced on each bind, so a recycled row sends its current
            // item and not one it showed before.
            tvSl.setOnClickListener(v -> handleSlClick(item, v));
            tvArea.setOnClickListener(v -> handleAreaClick(item, v));
            tvWcl.setOnClickListener(v -> handleWclClick(item, v));
        }

        /**
         * Unlike the area and wcl taps, this handler ignores xzqhdm length and always tries to
         * open a page. It is also the only handler that maps "jdsxhb" and "jdxj" to
         * KaoHeJDSXHBActivity. Types with no branch, such as "xuanjiao", do nothing here.
         */
        private void handleSlClick(KaoHeUrineEntity item, View view) {
            // The same ten string keys are built in all three handlers. Values come straight from
            // the fields and the item, so a null getter result is stored as null.
            Bundle bundle = new Bundle();
            bundle.putString("kssj", startDate);
            bundle.putString("jssj", endDate);
            bundle.putString("xzqhdm", item.getXzqhdm());
            bundle.putString("xzqhmc", item.getXzqhmc());
            bundle.putString("wcl", item.getKhlStr());
            bundle.putString("type", type);
            bundle.putString("fz", item.getFz());
            bundle.putString("fm", item.getFm());
            bundle.putString("dwdm", item.getDwdm());
            bundle.putString("dwmc", item.getDwmc());
            // "app" is tested before the other types, and only "app" opens KaoHeAppUserActivity.
            if (type.equals("app")) {
                XIntentUtil.redirectToNextActivity(mContext, KaoHeAppUserActivity.class, bundle);
            } else {
                // Several types share one page: "nj"/"fj", "jf"/"th", "zqpc"/"zqpcls",
                // "xjkh_zq"/"xjkh_ls", "jdsxhb"/"jdxj" and "tsl"/"fxl". Within each pair, the
                // "type" value in the bundle is the only difference in what is sent.
                if (type.equals("nj")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeUrineActivity.class, bundle);
                } else if (type.equals("fj")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeUrineActivity.class, bundle);
                } else if (type.equals("jf")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeJFThActivity.class, bundle);
                } else if (type.equals("th")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeJFThActivity.class, bundle);
                } else if (type.equals("xxwzd")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeXinXiAllActivity.class, bundle);
                } else if (type.equals("zxl")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeZhiXingActivity.class, bundle);
                } else if (type.equals("zqpc")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHePlaceActivity.class, bundle);
                } else if (type.equals("zqpcls")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHePlaceActivity.class, bundle);
                } else if (type.equals("sign")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeSignActivity.class, bundle);
                } else if (type.equals("pinggu")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHePingGuActivity.class, bundle);
                } else if (type.equals("mubiao")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeMuBiaoActivity.class, bundle);
                } else if (type.equals("guanai")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeGuanAiActivity.class, bundle);
                } else if (type.equals("xjkh_zq")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeXuanJiaoActivity.class, bundle);
                } else if (type.equals("xjkh_ls")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeXuanJiaoActivity.class, bundle);
                } else if (type.equals("jdsxhb")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeJDSXHBActivity.class, bundle);
                } else if (type.equals("jdxj")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeJDSXHBActivity.class, bundle);
                } else if (type.equals("tsl")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeTslFxlActivity.class, bundle);
                } else if (type.equals("fxl")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeTslFxlActivity.class, bundle);
                }
            }
        }

        /**
         * This handler follows the same rules as handleWclClick. The two blocks are kept apart, so
         * a change to one does not reach the other and the two taps would then act differently.
         */
        private void handleAreaClick(KaoHeUrineEntity item, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("kssj", startDate);
            bundle.putString("jssj", endDate);
            bundle.putString("xzqhdm", item.getXzqhdm());
            bundle.putString("xzqhmc", item.getXzqhmc());
            bundle.putString("wcl", item.getKhlStr());
            bundle.putString("type", type);
            bundle.putString("fz", item.getFz());
            bundle.putString("fm", item.getFm());
            bundle.putString("dwdm", item.getDwdm());
            bundle.putString("dwmc", item.getDwmc());
            // Among the dwmc-named types, only "mubiao" and "guanai" open a page. "xuanjiao"
            // matches this branch but has no action, so the tap does nothing and nothing is
            // posted.
            if (!TextUtils.isEmpty(type) && (type.equals("xuanjiao") ||
                    type.equals("guanai") ||
                    type.equals("mubiao"))) {
                if (type.equals("mubiao")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeMuBiaoActivity.class, bundle);
                } else if (type.equals("guanai")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeGuanAiActivity.class, bundle);
                }
            } else {
                // Codes of 12 or more digits open the detail page; shorter ones drill down via the event bus
                if (item.getXzqhdm().length() >= 12) {
                    // Past the length check, the type chain matches handleSlClick's except that it
                    // has no "jdsxhb" or "jdxj" branch. Those types therefore do nothing on a code
                    // of 12 or more characters.
                    if (type.equals("app")) {
                        XIntentUtil.redirectToNextActivity(mContext, KaoHeAppUserActivity.class, bundle);
                    } else {
                        if (type.equals("nj")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeUrineActivity.class, bundle);
                        } else if (type.equals("fj")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeUrineActivity.class, bundle);
                        } else if (type.equals("jf")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeJFThActivity.class, bundle);
                        } else if (type.equals("th")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeJFThActivity.class, bundle);
                        } else if (type.equals("xxwzd")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeXinXiAllActivity.class, bundle);
                        } else if (type.equals("zxl")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeZhiXingActivity.class, bundle);
                        } else if (type.equals("zqpc")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHePlaceActivity.class, bundle);
                        } else if (type.equals("zqpcls")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHePlaceActivity.class, bundle);
                        } else if (type.equals("sign")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeSignActivity.class, bundle);
                        } else if (type.equals("pinggu")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHePingGuActivity.class, bundle);
                        } else if (type.equals("mubiao")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeMuBiaoActivity.class, bundle);
                        } else if (type.equals("guanai")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeGuanAiActivity.class, bundle);
                        } else if (type.equals("xjkh_zq")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeXuanJiaoActivity.class, bundle);
                        } else if (type.equals("xjkh_ls")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeXuanJiaoActivity.class, bundle);
                        } else if (type.equals("tsl")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeTslFxlActivity.class, bundle);
                        } else if (type.equals("fxl")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeTslFxlActivity.class, bundle);
                        }
                    }
                } else {
                    // The entity itself is the event, so only subscribers on the default bus that
                    // accept KaoHeUrineEntity receive it. For example, an xzqhdm of "3301" (length
                    // 4) is posted, while a 12-character code opens a page instead. xzqhdm must be
                    // non-null here, because length() is called on it.
                    EventBus.getDefault().post(item);
                }
            }
        }

        /**
         * These steps repeat handleAreaClick's: the same bundle, the same dwmc-type branch and the
         * same 12-character split between opening a page and posting to the event bus.
         */
        private void handleWclClick(KaoHeUrineEntity item, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("kssj", startDate);
            bundle.putString("jssj", endDate);
            bundle.putString("xzqhdm", item.getXzqhdm());
            bundle.putString("xzqhmc", item.getXzqhmc());
            bundle.putString("wcl", item.getKhlStr());
            bundle.putString("type", type);
            bundle.putString("fz", item.getFz());
            bundle.putString("fm", item.getFm());
            bundle.putString("dwdm", item.getDwdm());
            bundle.putString("dwmc", item.getDwmc());
            if (!TextUtils.isEmpty(type) && (type.equals("xuanjiao") ||
                    type.equals("guanai") ||
                    type.equals("mubiao"))) {
                // As in the area handler, "xuanjiao" falls through both checks, so a wcl tap on
                // such a row has no effect.
                if (type.equals("mubiao")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeMuBiaoActivity.class, bundle);
                } else if (type.equals("guanai")) {
                    XIntentUtil.redirectToNextActivity(mContext, KaoHeGuanAiActivity.class, bundle);
                }
            } else {
                // Codes of 12 or more characters go to the detail page chain; shorter ones fall
                // through to the event bus post below. With type "nj" and a 12-character code,
                // KaoHeUrineActivity opens.
                if (item.getXzqhdm().length() >= 12) {
                    if (type.equals("app")) {
                        XIntentUtil.redirectToNextActivity(mContext, KaoHeAppUserActivity.class, bundle);
                    } else {
                        if (type.equals("nj")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeUrineActivity.class, bundle);
                        } else if (type.equals("fj")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeUrineActivity.class, bundle);
                        } else if (type.equals("jf")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeJFThActivity.class, bundle);
                        } else if (type.equals("th")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeJFThActivity.class, bundle);
                        } else if (type.equals("xxwzd")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeXinXiAllActivity.class, bundle);
                        } else if (type.equals("zxl")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeZhiXingActivity.class, bundle);
                        } else if (type.equals("zqpc")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHePlaceActivity.class, bundle);
                        } else if (type.equals("zqpcls")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHePlaceActivity.class, bundle);
                        } else if (type.equals("sign")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeSignActivity.class, bundle);
                        } else if (type.equals("pinggu")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHePingGuActivity.class, bundle);
                        } else if (type.equals("mubiao")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeMuBiaoActivity.class, bundle);
                        } else if (type.equals("guanai")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeGuanAiActivity.class, bundle);
                        } else if (type.equals("xjkh_zq")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeXuanJiaoActivity.class, bundle);
                        } else if (type.equals("xjkh_ls")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeXuanJiaoActivity.class, bundle);
                        } else if (type.equals("tsl")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeTslFxlActivity.class, bundle);
                        } else if (type.equals("fxl")) {
                            XIntentUtil.redirectToNextActivity(mContext, KaoHeTslFxlActivity.class, bundle);
                        }
                    }
                } else {
                    // The post carries the whole item, so a subscriber gets the same xzqhdm, dwdm
                    // and fz/fm values the row displayed.
                    EventBus.getDefault().post(item);
                }
            }
        }

        /**
         * These three static forwarders run the same handlers as the row listeners, for callers
         * that hold a holder and an item but are not handling the view's own click.
         */
        public static void onSlClick(ViewHolder holder, KaoHeUrineEntity item, View view) {
            holder.handleSlClick(item, view);
        }

        public static void onAreaClick(ViewHolder holder, KaoHeUrineEntity item, View view) {
            holder.handleAreaClick(item, view);
        }

        public static void onWclClick(ViewHolder holder, KaoHeUrineEntity item, View view) {
            holder.handleWclClick(item, view);
        }
    }
}
