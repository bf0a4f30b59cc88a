/*
 * Renders one sewage-sampling task row in a RecyclerView list and turns taps on it into navigation
 * to a sampling entry screen or a map app. The outer holder factory supplies the row layout and
 * builds the inner ViewHolder. onBindData fills the views from a WsCyRwListEntity and installs the
 * two click listeners, which capture that same entity. A tap on the row runs a chain of checks in
 * onItemClick: date window, time slot, list mode, location service, location permission and
 * distance. Only if all of them pass does it open an activity chosen by sampling type and sampling
 * method. The action button opens a chooser dialog whose answer picks which map app navigates to
 * the task's address.
 */
package com.norvotec.jd831.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsDdAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.CommonHelper;

public class TaskWSJgListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_wsjc_jg_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new TaskWSJgListHolder.ViewHolder(view, adapter);
    }

    /**
     * Holds the row views for one WsCyRwListEntity. The views are looked up once in initView and
     * rebound on every onBindData call.
     */
    public class ViewHolder extends XViewHolder<WsCyRwListEntity> {
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTag;
        private TextView mTvDay;
        private TextView mTvInfo;
        private TextView tvSfDd;
        private TextView mTvKsTime;
        private TextView mTvCyDate;
        private LinearLayout mBtDaoHang;
        private TextView tvSfjc;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvDay = itemView.findViewById(R.id.tv_day);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvKsTime = itemView.findViewById(R.id.tv_ks_time);
            mTvCyDate = itemView.findViewById(R.id.tv_cy_date);
            mBtDaoHang = itemView.findViewById(R.id.bt_dao_hang);
            tvSfDd = itemView.findViewById(R.id.tv_sf_dd);
            tvSfjc = itemView.findViewById(R.id.tv_sfjc);
        }

        /**
         * The title width depends on the text length. Titles longer than 13 characters get width 0
         * with weight 1, so they take the remaining row space and wrap. Shorter titles use
         * wrap_content, so they keep their natural width.
         */
        @SuppressLint({"DefaultLocale", "CheckResult"})
        @Override
        public void onBindData(WsCyRwListEntity data) {
            if (StrUtils.getDev(data.getCsMc(),  data.getCydMc()).length() > 13) {
                mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            } else {
                mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            mTvTitle.setText(StrUtils.getDev(data.getCsMc(), data.getCydMc()));
            mTvInfo.setText("" + StrUtils.getDev(data.getCsDz(), data.getCydDz()));
            // The extra label is shown only when getSfJccy() is exactly 1; any other value hides
            // it with GONE, so it takes no space.
            if (data.getSfJccy() == 1) {
                tvSfjc.setVisibility(View.VISIBLE);
            } else {
                tvSfjc.setVisibility(View.GONE);
            }
            // The start and end dates are concatenated as they are, so a null date renders as the
            // text "null" in the range line.
            mTvKsTime.setText("取样日期：" + data.getCyRqKssj() + " 至 " + data.getCyRqJssj());

            // The cached "taskws" value selects the list mode. Only mode "1" shows a countdown:
            // "days until end: N" for a non-zero getJlzxts(), or "execute today" when it is 0. In
            // every other mode the day text is cleared.
            if (XShareCacheUtils.getInstance().getString("taskws").equals("1")) {
                if (data.getJlzxts() != 0) {
                    mTvDay.setText("距离结束：" + data.getJlzxts() + "天");
                } else {
                    mTvDay.setText("今日执行");
                }
            } else {
                mTvDay.setText("");
            }
            if (data.getWzXz() == 1) {//是否定位采样：1:是,0:否;
                tvSfDd.setText("是否定点：是");
            } else if (data.getWzXz() == 0) {//是否定位采样：1:是,0:否;
                tvSfDd.setText("是否定点：否");
            } else {
                // Any getWzXz() value other than 0 or 1 leaves the fixed-point label with no
                // answer after the colon.
                tvSfDd.setText("是否定点：");
            }

            if (data.getWsCyLx() != null) {
                mTvTag.setVisibility(View.VISIBLE);
                // The tag shows at most the first two characters of the type name.
                mTvTag.setText(TextUtils.isEmpty(data.getWsCyLx().getName()) ? "" : data.getWsCyLx().getName().substring(0, Math.min(2, data.getWsCyLx().getName().length())));
                // Type code "1" shows only the first sampling slot, as a time-only range. Each
                // slot value is split on its first space, and index 1 is taken, so values must
                // look like "yyyy-MM-dd HH:mm:ss". For example, a slot starting at 08:00:00 and
                // ending at 10:00:00 yields "08:00:00 至 10:00:00".
                if (data.getWsCyLx().getCode().equals("1")) {
                    if (data.getQysjd() != null && data.getQysjd().size() > 0) {
                        String[] startParts = data.getQysjd().get(0).getKsSj().split(" ");
                        String[] endParts = data.getQysjd().get(0).getJsSj().split(" ");
                        CommonHelper.appendToView(new StringBuilder().append(startParts[1]).append(" 至 "), endParts[1], mTvCyDate);
                    } else {
                        mTvCyDate.setText("-");
                    }
                } else if (data.getWsCyLx().getCode().equals("2")) {
                    // Type code "2" lists every slot, one per line, each followed by "\n". The
                    // final substring drops the last newline. For example, two slots give
                    // "08:00:00 至 10:00:00\n14:00:00 至 16:00:00". Type code "3", other codes and
                    // an empty slot list all show "-".
                    if (data.getQysjd() != null && data.getQysjd().size() > 0) {
                        StringBuffer qysjd = new StringBuffer();
                        for (int i = 0; i < data.getQysjd().size(); i++) {
                            String[] startParts = data.getQysjd().get(i).getKsSj().split(" ");
                            String[] endParts = data.getQysjd().get(i).getJsSj().split(" ");
                            qysjd.append(startParts[1] + " 至 " + endParts[1] + "\n");
                        }
                        if (qysjd.length() > 0) {
                            mTvCyDate.setText(qysjd.substring(0, qysjd.length() - 1));
                        } else {
                            mTvCyDate.setText("-");
                        }
                    } else {
                        mTvCyDate.setText("-");
                    }
                } else if (data.getWsCyLx().getCode().equals("3")) {
                    mTvCyDate.setText("-");
                } else {
                    mTvCyDate.setText("-");
                }
            } else {
                mTvTag.setText("");
                mTvTag.setVisibility(View.GONE);
            }

            // Listeners are reinstalled on every bind, so a recycled row always acts on the entity
            // it currently shows.
            itemView.setOnClickListener(v -> onItemClick(data, v));
            mBtDaoHang.setOnClickListener(v -> showMapDialog(data, v));
        }

        /**
         * Does nothing when the entity has no sampling type. Type "1" must pass a date check and a
         * time-slot check before anything else. Types "3" and other codes skip both checks and
         * carry only bh, cylx and from. In list mode "2" every branch returns silently before any
         * location check or navigation.
         */
        private void onItemClick(WsCyRwListEntity bean, View view) {
            if (bean.getWsCyLx() != null) {
                if (bean.getWsCyLx().getCode().equals("1")) {
                    long nowTimeMillis = System.currentTimeMillis();
                    // Formatting now as yyyy-MM-dd and parsing it back yields today's midnight.
                    // This makes it directly comparable with the task's start and end dates, which
                    // are parsed the same way.
                    long startDateTimes = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(nowTimeMillis, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
                    // Parsing only HH:mm:ss places the current time of day on the parser's base
                    // date. The slot bounds below are reduced the same way, so times can be
                    // compared regardless of the slot's calendar date.
                    long startTimes = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(nowTimeMillis, "HH:mm:ss"), "HH:mm:ss").getTime();
                    long endTimes = 0;
                    long backEndTimes = 0;
                    String qybh = "";
                    String ksSj = "";
                    String jsSj = "";
                    long startDateTimesCache = XDateUtil.getDateByFormat(bean.getCyRqKssj(), "yyyy-MM-dd").getTime();
                    long endDateTimesCache = XDateUtil.getDateByFormat(bean.getCyRqJssj(), "yyyy-MM-dd").getTime();
                    // The date window is inclusive at both ends, so sampling is allowed on the
                    // start date and on the end date themselves.
                    if (!(startDateTimes >= startDateTimesCache && startDateTimes <= endDateTimesCache)) {
                        XToastUtil.showToast(mContext, "请在指定时间段内进行采样");
                        return;
                    }
                    // 找出当前时间所在的取样时间段
                    for (int i = 0; bean.getQysjd() != null && i < bean.getQysjd().size(); i++) {
                        // Despite its name, endTimes holds the slot's start time and backEndTimes
                        // its end time, both reduced to time of day. The first slot whose
                        // inclusive range contains the current time wins, and its number and
                        // bounds are kept for the bundle.
                        endTimes = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(bean.getQysjd().get(i).getKsSj(), "HH:mm:ss"), "HH:mm:ss").getTime();
                        backEndTimes = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(bean.getQysjd().get(i).getJsSj(), "HH:mm:ss"), "HH:mm:ss").getTime();
                        if (startTimes >= endTimes && startTimes <= backEndTimes) {
                            qybh = bean.getQysjd().get(i).getBh();
                            ksSj = bean.getQysjd().get(i).getKsSj();
                            jsSj = bean.getQysjd().get(i).getJsSj();
                            break;
                        }
                    }


                    // In mode "2" the date check above can still show its toast, but the slot
                    // check and navigation are skipped.
                    if (XShareCacheUtils.getInstance().getString("taskws").equals("2")) {
                        return;
                    }

                    // An empty qybh means no slot contains the current time, or the slot list was
                    // null or empty.
                    if (TextUtils.isEmpty(qybh)) {
                        XToastUtil.showToast(mContext, "请在指定时间段内进行采样");
                        return;
                    }
                    // The bundle carries the task number, the matched slot's number and raw start
                    // and end strings, the type code and the origin marker "jg" to the entry
                    // screen.
                    Bundle bundle = new Bundle();

                    bundle.putString("bh", bean.getBh());
                    bundle.putString("qybh", qybh);
                    bundle.putString("qyKssj", ksSj);
                    bundle.putString("qyJssj", jsSj);
                    bundle.putString("cylx", bean.getWsCyLx().getCode());
                    bundle.putString("from", "jg");
                    // Location-bound tasks (getWzXz() == 1) first need the device location service
                    // and then the fine-location permission. Each missing one shows its own toast
                    // and stops, without requesting anything.
                    if (bean.getWzXz() == 1) {
                        if (!XPermissionUtil.isLocServiceEnable(mContext)) {
                            XToastUtil.showToast(mContext, "您尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                        } else {
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                //没开启手机定位权限
                                XToastUtil.showToast(mContext, "系统无法获取您的定位，请在设置-应用管理-禁毒行动，权限里面打开定位权限");
                            } else {
                                // 需定位采样，判断是否超过采样范围
                                if (bean.getWsCyFs() != null && bean.getWsCyFs().getCode().equals("1")) {
                                    if (StrUtils.jumpMapJL(bean.getWd(), bean.getJd()) > 1000) {
                                        XToastUtil.showToast(mContext, "您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                } else if (bean.getWsCyFs() != null && bean.getWsCyFs().getCode().equals("4")) {
                                    if (StrUtils.jumpMapJL(bean.getWd(), bean.getJd()) > 1000) {
                                        XToastUtil.showToast(mContext, "您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                }

                                // A null sampling method opens nothing. Method "1" opens
                                // TaskWsAddActivity, and every other method opens
                                // TaskWsDdAddActivity.
                                if (bean.getWsCyFs() != null) {
                                    if (bean.getWsCyFs().getCode().equals("1")) {
                                        XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
                                    } else {
                                        XIntentUtil.redirectToNextActivity(mContext, TaskWsDdAddActivity.class, bundle);
                                    }
                                }
                            }
                        }
                    } else {
                        // Tasks that are not location-bound use the same routing but skip the
                        // service, permission and distance checks.
                        if (bean.getWsCyFs() != null) {
                            if (bean.getWsCyFs().getCode().equals("1")) {
                                XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
                            } else {
                                XIntentUtil.redirectToNextActivity(mContext, TaskWsDdAddActivity.class, bundle);
                            }
                        }

                    }


                } else if (bean.getWsCyLx().getCode().equals("3")) {
                    // Type "3" has no date or slot gate and no slot data in the bundle. Apart from
                    // that, the mode, location and routing rules match type "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("bh", bean.getBh());
                    bundle.putString("cylx", bean.getWsCyLx().getCode());
                    bundle.putString("from", "jg");

                    if (XShareCacheUtils.getInstance().getString("taskws").equals("2")) {
                        return;
                    }

                    if (bean.getWzXz() == 1) {
                        if (!XPermissionUtil.isLocServiceEnable(mContext)) {
                            XToastUtil.showToast(mContext, "您尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                        } else {
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                //没开启手机定位权限
                                XToastUtil.showToast(mContext, "系统无法获取您的定位，请在设置-应用管理-禁毒行动，权限里面打开定位权限");
                            } else {
                                // 需定位采样，判断是否超过采样范围
                                if (bean.getWsCyFs() != null && bean.getWsCyFs().getCode().equals("1")) {
                                    if (StrUtils.jumpMapJL(bean.getWd(), bean.getJd()) > 1000) {
                                        XToastUtil.showToast(mContext, "您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                } else if (bean.getWsCyFs() != null && bean.getWsCyFs().getCode().equals("4")) {
                                    if (StrUtils.jumpMapJL(bean.getWd(), bean.getJd()) > 1000) {
                                        XToastUtil.showToast(mContext, "您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                }

                                if (bean.getWsCyFs() != null) {
                                    if (bean.getWsCyFs().getCode().equals("1")) {
                                        XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
                                    } else {
                                        XIntentUtil.redirectToNextActivity(mContext, TaskWsDdAddActivity.class, bundle);
                                    }
                                }
                            }
                        }
                    } else {
                        if (bean.getWsCyFs() != null) {
                            if (bean.getWsCyFs().getCode().equals("1")) {
                                XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
                            } else {
                                XIntentUtil.redirectToNextActivity(mContext, TaskWsDdAddActivity.class, bundle);
                            }
                        }
                    }


                } else {
                    // Remaining type codes follow the type "3" rules, except that method "1" opens
                    // TaskWsHhAddActivity instead of TaskWsAddActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("bh", bean.getBh());
                    bundle.putString("cylx", bean.getWsCyLx().getCode());
                    bundle.putString("from", "jg");

                    if (XShareCacheUtils.getInstance().getString("taskws").equals("2")) {
                        return;
                    }

                    if (bean.getWzXz() == 1) {
                        if (!XPermissionUtil.isLocServiceEnable(mContext)) {
                            XToastUtil.showToast(mContext, "您尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                        } else {
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                //没开启手机定位权限
                                XToastUtil.showToast(mContext, "系统无法获取您的定位，请在设置-应用管理-禁毒行动，权限里面打开定位权限");
                            } else {
                                // 需定位采样，判断是否超过采样范围
                                if (bean.getWsCyFs() != null && bean.getWsCyFs().getCode().equals("1")) {
                                    if (StrUtils.jumpMapJL(bean.getWd(), bean.getJd()) > 1000) {
                                        XToastUtil.showToast(mContext, "您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                } else if (bean.getWsCyFs() != null && bean.getWsCyFs().getCode().equals("4")) {
                                    if (StrUtils.jumpMapJL(bean.getWd(), bean.getJd()) > 1000) {
                                        XToastUtil.showToast(mContext, "您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                }

                                if (bean.getWsCyFs() != null) {
                                    if (bean.getWsCyFs().getCode().equals("1")) {
                                        XIntentUtil.redirectToNextActivity(mContext, TaskWsHhAddActivity.class, bundle);
                                    } else {
                                        XIntentUtil.redirectToNextActivity(mContext, TaskWsDdAddActivity.class, bundle);
                                    }
                                }
                            }
                        }
                    } else {
                        if (bean.getWsCyFs() != null) {
                            if (bean.getWsCyFs().getCode().equals("1")) {
                                XIntentUtil.redirectToNextActivity(mContext, TaskWsHhAddActivity.class, bundle);
                            } else {
                                XIntentUtil.redirectToNextActivity(mContext, TaskWsDdAddActivity.class, bundle);
                            }
                        }
                    }

                }
            }

        }

        /**
         * The dialog's position "1" opens Amap (GaoDe) and any other value opens Baidu Maps. Both
         * receive the address text from StrUtils.getDev built on the site and sampling-point
         * addresses, the same text shown in the info line.
         */
        private void openMapApp(WsCyRwListEntity bean, String position, String type) {
            if (position.equals("1")) {
                MapUtils.openGaoDe(mContext, StrUtils.getDev(bean.getCsDz(), bean.getCydDz()));
            } else {
                MapUtils.goToBaiduMap(mContext, StrUtils.getDev(bean.getCsDz(), bean.getCydDz()));
            }
        }

        /**
         * The dialog reports the chosen entry through its callback, which forwards it together
         * with the bound entity to openMapApp.
         */
        private void showMapDialog(WsCyRwListEntity bean, View v) {
            DialogUtils.mapDialog(mContext, (position, type) -> openMapApp(bean, position, type));
        }

        /**
         * Static forwarders let a caller that holds a ViewHolder reference trigger the same map
         * navigation, row-click and action-button behaviour as the views' own listeners.
         */
        public static void openMapNavigation(ViewHolder holder, WsCyRwListEntity bean, String position, String type) {
            holder.openMapApp(bean, position, type);
        }

        public static void onItemClick(ViewHolder holder, WsCyRwListEntity bean, View view) {
            holder.onItemClick(bean, view);
        }

        public static void onItemActionClick(ViewHolder holder, WsCyRwListEntity bean, View v) {
            holder.showMapDialog(bean, v);
        }
    }
}
