package com.norvotec.jd831.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ALyYYTokenBean;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.HomeMenuEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.bean.ReadMsgNumBean;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.databinding.ActivityMainBinding;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.works.chat.VideoChatActivity;
import com.norvotec.jd831.ui.works.chat.VoiceChatActivity;
import com.norvotec.jd831.ui.works.fragment.CarIndexFragment;
import com.norvotec.jd831.ui.works.fragment.ContactsFragment;
import com.norvotec.jd831.ui.works.fragment.JiGouFragment;
import com.norvotec.jd831.ui.works.fragment.KeFuFragment;
import com.norvotec.jd831.ui.works.fragment.MineFragment;
import com.norvotec.jd831.ui.works.fragment.MsgFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMagNewFragment;
import com.norvotec.jd831.ui.works.fragment.QiYeMsgFragment;
import com.norvotec.jd831.ui.works.fragment.SampleManagementFragment;
import com.norvotec.jd831.ui.works.fragment.WorkFragment;
import com.norvotec.jd831.ui.works.fragment.XuanJiaoFragment;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineRecordManager;
import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.ywjc.home.YaoWuWeiChiFragment;
import com.norvotec.jd831.utils.CheckNotifyPermissionUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.PushUtil;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TimeSyncUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 首页
 */
public class MainActivity extends XBaseActivity<ActivityMainBinding> implements CIMEventListener {
    //退出程序判断
    private static boolean isExit = false;
    /**
     * Tab fragments, in display order. showMenuData only ever appends to this list and to
     * xTabTexts, so the entry at each index here must belong with the title at the same index
     * there.
     */
    private final ArrayList<Fragment> xFragment = new ArrayList<>();
    private final ArrayList<String> xTabTexts = new ArrayList<String>();
    private Disposable mDisposable1;
    /**
     * Set in onConnectFinished. Once it is true, the polling started by chongLianCim disposes
     * itself on its next tick.
     */
    private boolean isConnect;
    /**
     * The "from" extra of the launching intent, assigned in initView. Null or empty means the
     * default entry. It picks the home fragment and decides which tabs and checks apply.
     */
    private String from;
    private boolean isOfflineShow = false;
    private AMapLocationClient mAMapLocationClient;

    /**
     * Clears the double-back flag. exit() posts an empty message here 2000 ms after the first back
     * press, which ends the window for a second press.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Retries the IM connection every 5 seconds until isConnect is true. Role "ywwczlgzry" never
     * polls; this activity is removed as an IM listener instead.
     */
    private void chongLianCim() {

        String sfLx = XShareCacheUtils.getInstance().getString("SF_LX");

        //药物维持治疗人员角色不请求im接口
        if(TextUtils.equals(sfLx, "ywwczlgzry")){

            CIMListenerManager.removeMessageListener(MainActivity.this);

        }else{
            // interval first emits after 5 s, not at once. onNext, and so connectCim, runs on the
            // main thread.
            Observable.interval(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The handle is kept so that onNext and onDestroy can stop the polling.
                    mDisposable1 = d;
                }

                @Override
                public void onNext(Long aLong) {
                    if (isConnect) {
                        if (mDisposable1 != null) {
                            mDisposable1.dispose();
                            mDisposable1 = null;
                        }
                    }else{
                        connectCim();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * Connects only when the push manager reports no connection, always to the first entry of
     * ApiHostUtils.getIM(). Any exception from the host lookup or the connect, including an empty
     * host list, is swallowed.
     */
    private void connectCim() {

        String sfLx = XShareCacheUtils.getInstance().getString("SF_LX");

        //药物维持治疗人员角色不请求im接口
        if(TextUtils.equals(sfLx, "ywwczlgzry")){

            CIMListenerManager.removeMessageListener(MainActivity.this);

        }else{
            if (!CIMPushManager.isConnected(MainActivity.this)) {
                try {
                    CIMPushManager.connect(MainActivity.this, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * The first back press shows a toast and arms isExit for 2 seconds. A second press inside that
     * window destroys the IM push connection and finishes every activity XBaseApp tracks, then
     * this one.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            XToastUtil.showToast(MainActivity.this, "再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            CIMPushManager.destroy(MainActivity.this);
            for (Activity activity : XBaseApp.instance().getActivities()) {
                activity.finish();
            }
            finish();
        }
    }

    /**
     * Caches the returned token under "ALY_YY_TOKEN". Only status 0 with non-null data writes it,
     * so a failed call leaves any earlier token in place.
     */
    private void getAlyYy() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/aliyun/sr/getToken"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ALyYYTokenBean> data = new Gson().fromJson(result, new TypeToken<XResultData<ALyYYTokenBean>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        XShareCacheUtils.getInstance().putString("ALY_YY_TOKEN", data.getData().getToken());
                    }
                }
            }

            @Override
            public void onFailed(int type, String error) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The paging query is encrypted before it is appended to the URL. The dialog appears only for
     * status 0 with a non-empty record list. Its callback ignores title and content and only calls
     * FactoryUtils.readNum.
     */
    private void getSystemDialog() {
        String encrypt = CommonHelper.encryptCachedString("params_token", "page=1&rows=0");
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/smartHelper/sysNotice?query=", encrypt));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<SysMsgEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SysMsgEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {
                        DialogUtils.showSystemDialog(MainActivity.this, data.getData().getRecords(), (title, content) -> readNumOnSuccess(title, content));
                    }
                }
            }

            private void readNumOnSuccess(String result, String url) {
                FactoryUtils.readNum(MainActivity.this);
            }

            @Override
            public void onFailed(int type, String error) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static void handleLocationUpdate(MainActivity activity, AMapLocationClient mLocationClient, AMapLocation location) {
        activity.handleLocationUpdate(mLocationClient, location);
    }

    /**
     * 处理位置更新。
     */
    private void handleLocationUpdate(final AMapLocationClient mLocationClient, AMapLocation location) {
        // Only error code 0 counts as a fix. Any other update is ignored, and the client keeps
        // running until a good one arrives.
        if (location != null && location.getErrorCode() == 0) {
            String address = location.getAddress();
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // Reverse geocoding runs only when the address is empty and both coordinates are
            // positive. Otherwise the given values are cached as they are, which can include an
            // empty address.
            if (TextUtils.isEmpty(address) && longitude > 0 && latitude > 0) {
                ReverseGeocoder.getInstance(this).getLocationFromAmapAndCache(longitude, latitude);
            } else {
                ReverseGeocoder.updateLocationCache(address,String.valueOf(longitude), String.valueOf(latitude));
            }
            // Stops after the first accepted fix, so each startLocation yields one cached
            // location.
            mLocationClient.stopLocation();
        }
    }

    /**
     * Only an empty title opens the offline list. "isNeedSure" is passed as true.
     */
    private void forwardOfflineDialog(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNeedSure", true);
            XIntentUtil.redirectToNextActivity(this, OfflineListActivity.class, bundle);
        }
    }

    /**
     * Accepts two extras layouts. One is a JSON string in "myMessage" carrying sender, senderName
     * and senderImg. The other is flat "bh", "name" and "img" extras. Action "901" opens
     * VideoChatActivity and "900" opens VoiceChatActivity.
     */
    private void parseIntent(Intent intent) {
        if (intent.getExtras() != null) {
            try {
                final String myMessage = intent.getExtras().getString("myMessage");
                if (!TextUtils.isEmpty(myMessage)) {
                    // JSONObject.getString throws when a key is missing. All three sender fields
                    // are therefore required, and a JSONException drops the whole intent without
                    // any message.
                    JSONObject json = new JSONObject(myMessage);

                    String action = intent.getExtras().getString("action");
                    Bundle bundle = new Bundle();
                    bundle.putString("action", action);
                    bundle.putString("push", "push");
                    bundle.putString("bh", json.getString("sender"));
                    bundle.putString("name", json.getString("senderName"));
                    bundle.putString("img", json.getString("senderImg"));
                    if ("901".equals(action)) {
                        XIntentUtil.redirectToNextActivity(MainActivity.this, VideoChatActivity.class, bundle);
                    } else if ("900".equals(action)) {
                        XIntentUtil.redirectToNextActivity(MainActivity.this, VoiceChatActivity.class, bundle);
                    }
                    // In the JSON layout the connection attempt follows for any action value.
                    connectCim();
                } else {

                    String action = intent.getExtras().getString("action");

                    Bundle bundle = new Bundle();

                    bundle.putString("action", intent.getExtras().getString("action"));

                    bundle.putString("push", "push");
                    bundle.putString("bh", intent.getExtras().getString("bh"));
                    bundle.putString("name", intent.getExtras().getString("name"));
                    bundle.putString("img", intent.getExtras().getString("img"));

                    // In the flat layout the connection is attempted only when an action is
                    // present, even if it is neither 900 nor 901.
                    if (!TextUtils.isEmpty(action)) {
                        if (action.equals("901")) {
                            XIntentUtil.redirectToNextActivity(MainActivity.this, VideoChatActivity.class, bundle);
                        } else if (action.equals("900")) {
                            XIntentUtil.redirectToNextActivity(MainActivity.this, VoiceChatActivity.class, bundle);
                        }
                        connectCim();
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Shows the upload reminder at most once per activity instance, guarded by isOfflineShow. Area
     * ids starting with "43" and any non-empty "from" skip it.
     */
    private void showOfflineDialog() {

        //检查公司地区id
        String checkAreaId = XShareCacheUtils.getInstance().getString("check_work_area_id");

        if(!TextUtils.isEmpty(checkAreaId) && checkAreaId.startsWith("43")){
            return;//湖南地区不在此检查
        }

        //从其他入口进入时不提示
        try {
            if(!TextUtils.isEmpty(from)){
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        OfflineRecordManager offlineManager = new OfflineRecordManager(this);
        if (!offlineManager.getRecords().isEmpty() && !isOfflineShow) {
            String content = "你有" + offlineManager.getRecords().size() + "条离线数据待上传，请及时前往匹配上传，避免逾期。";
            isOfflineShow = true;
            DialogUtils.showOffUploadDialog(mContext, (title, text) -> forwardOfflineDialog(title, text), content).show();
        }
    }

    /**
     * A non-empty isSysDialog also fetches system notices when the unread system count is not "0".
     * EventBus, IM and resume callers pass "" and only refresh the badge.
     */
    private void showReadMsgNum(String isSysDialog) {


        try {
            String sfLx = XShareCacheUtils.getInstance().getString("SF_LX");

            //药物维持治疗人员角色不请求im接口
            if(TextUtils.equals(sfLx, "ywwczlgzry")){
                return;
            }
        }catch (Exception e){

        }

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/app/iconUnReadCountForApp"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ReadMsgNumBean> data = new Gson().fromJson(result, new TypeToken<XResultData<ReadMsgNumBean>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // Missing counts default to "0" before the two are combined.
                        String totalUnRead = StrUtils.getDev(data.getData().getTotalUnReadNumber(), "0");
                        String weiDu = StrUtils.getDev(data.getData().getUnreadSysMsgNumber(), "0");
                        String messageNumber = StrUtils.add(totalUnRead, weiDu);

                        // The badge always goes on tab index 1, whichever fragment showMenuData
                        // placed there.
                        binding.mBottomTabView.getTabItemList(1).setNum(messageNumber);
                        String unreadSysMsgNumber = StrUtils.getDev(data.getData().getUnreadSysMsgNumber(), "0");
                        if (!TextUtils.isEmpty(unreadSysMsgNumber) && !unreadSysMsgNumber.equals("0")) {
                            if (!TextUtils.isEmpty(isSysDialog)) {
                                getSystemDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int type, String error) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void stopLocationService() {
        stopService(new Intent(this, LocationService.class));
    }

    /**
     * Runs only for the "yzd" entry. A false result with status 0 shows DialogUtils.showRxCjSm.
     */
    private void yzdQyCheck() {
        if (!TextUtils.isEmpty(from) && TextUtils.equals(from, "yzd")) {
            RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/faceCheck"));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.getN(MainActivity.this, params, null, false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<Boolean> data = new Gson().fromJson(result, new TypeToken<XResultData<Boolean>>() {
                    }.getType());
                    if (data.getStatus() == 0) {
                        if (!data.getData()) {
                            DialogUtils.showRxCjSm(MainActivity.this);
                        }
                    }
                }

                @Override
                public void onFailed(int type, String error) {
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * The "HAVE_CIM" cache drives this method. Empty means not yet asked. "1" means the server
     * returned a non-empty message-function list. "2" means the request failed. A successful reply
     * with an empty list writes nothing, so the next call asks again.
     */
    @Override
    public void getData() {

        String haveCim = XShareCacheUtils.getInstance().getString("HAVE_CIM");

        //yzd、jgbm 入口不显示消息列表，不请求接口
        if (!TextUtils.isEmpty(from) && TextUtils.equals(from, "yzd")) {
            // The "yzd" and "jgbm" entries never request the function list and never show message
            // or contact tabs.
            showMenuData(null);
            yzdQyCheck();
        } else if (!TextUtils.isEmpty(from) && TextUtils.equals(from, "jgbm")) {
            showMenuData(null);
        } else if (TextUtils.isEmpty(haveCim)) {
            RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/app/function/getMyFunctionV2"));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.getN(MainActivity.this, params, null, false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<HomeMenuEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<HomeMenuEntity>>() {
                    }.getType());
                    if (data.getStatus() == 0) {
                        if (data.getData() != null) {
                            if (data.getData().getXxzxs() != null && !data.getData().getXxzxs().isEmpty()) {
                                XShareCacheUtils.getInstance().putString("HAVE_CIM", "1");
                                connectCim();
                                showReadMsgNum("from");
                            }
                            showMenuData(data.getData().getXxzxs());
                        }
                    }
                }

                @Override
                public void onFailed(int type, String error) {
                    // After a failure, later calls use the cached "2" and build tabs without
                    // messaging until the value is cleared elsewhere.
                    XShareCacheUtils.getInstance().putString("HAVE_CIM", "2");
                    showMenuData(null);
                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            if (haveCim.equals("1")) {
                // A single placeholder entry is enough, because showMenuData only checks that the
                // list is non-empty.
                ArrayList<MenuEntity> xxzxs = new ArrayList<>();
                xxzxs.add(new MenuEntity());
                showMenuData(xxzxs);
                showReadMsgNum("from");
            } else {
                showMenuData(null);
            }
        }
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void initListener() {
        //初始化定位
        AMapLocationClient mLocationClient ;
        // Creating the client can throw. In that case a toast is shown and no location is
        // requested.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(MainActivity.this, "定位初始化失败");
            return;
        }
        AMapLocationClientOption mLocationOption = MapUtils.getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(location -> handleLocationUpdate(mLocationClient, location));
        mLocationClient.startLocation();
        mAMapLocationClient = mLocationClient;
    }

    @Override
    public void initView() {

        String checkAreaId = XShareCacheUtils.getInstance().getString("check_work_area_id");

        String yhXzqhdm = "";
        try {
            // yhXzqhdm stays "" when user info or the code is missing, so startsWith below never
            // sees null.
            if(UserInfoUtils.getUserInfo().getYhXzqhdm() != null){
                yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            }
        }catch (Exception e){}

        //公司或用户行政区划代码以5301开头时提示关注
        if (!TextUtils.isEmpty(checkAreaId) && (checkAreaId.startsWith("5301") || yhXzqhdm.startsWith("5301"))
                && !Objects.equals(XShareCacheUtils.getInstance().getString("ZHANG_HA0"), "shenhe")) {//审核账号不做提示
            // Reached only when checkAreaId is non-empty. A user code starting with 5301 alone
            // does not trigger the dialog.
            if (DialogUtils.shouldShowFollowDialog(this)) {
                DialogUtils.showFollowDialog(this);
            }
        }

        parseIntent(getIntent());

        // Assigned after parseIntent, which does not read it. Any code that depends on "from" must
        // run after this line.
        from = getIntent().getStringExtra("from");
        FactoryUtils.checkAppVersion(this);

        HeytapPushManager.requestNotificationPermission();
        PushUtil.loginPushDrugPlatform(MainActivity.this);

        // Both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        CIMListenerManager.registerMessageListener(this);

        CheckNotifyPermissionUtils.checkNotifyPermission(this);

        //设置允许在2G/3G/4G网络进行下载
        try {
            QbSdk.setDownloadWithoutWifi(true);
            //设置x5初始化完成的回调接口
            QbSdk.initX5Environment(this.getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                }

                @Override
                public void onCoreInitFinished() {

                }
            });

            TbsDownloader.needDownload(MainActivity.this, TbsDownloader.DOWNLOAD_OVERSEA_TBS);

            TbsDownloader.startDownload(MainActivity.this);
        } catch (Exception ignored) {
        }

        XShareCacheUtils.getInstance().getString("SF_LX");
        // The token is fetched only when StrUtils.isHuNan() is false.
        if(!StrUtils.isHuNan()){
            getAlyYy();
        }
    }

    /**
     * Every failure destroys the push connection. Polling restarts only when isConnect is already
     * true.
     */
    @Override
    public void onConnectFailed() {

        String sfLx = XShareCacheUtils.getInstance().getString("SF_LX");

        //药物维持治疗人员角色不请求im接口
        if(TextUtils.equals(sfLx, "ywwczlgzry")){

            CIMListenerManager.removeMessageListener(MainActivity.this);

        }else{
            CIMPushManager.destroy(this);
            if (isConnect) {
                chongLianCim();
            }
        }

    }

    @Override
    public void onConnectFinished(boolean isSuccess) {
        if (!isSuccess) {
            isConnect = true;
            String userId = XShareCacheUtils.getInstance().getString("USER_ID");
            CIMPushManager.bind(MainActivity.this, userId);
        }
    }

    @Override
    public void onConnectionClosed() {

    }

    /**
     * Stops the reconnect polling, both listener registrations and LocationService.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CIMListenerManager.removeMessageListener(this);
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        stopLocationService();
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
            mAMapLocationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AreaEntity form) {
        if (form != null) {
            showReadMsgNum("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgListEntity form) {
        if (form != null) {
            showReadMsgNum("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super. exit() decides between the toast and closing the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Call invites "901" (video) and "900" (voice) open the matching chat screen unless its
     * isOpenPage flag is set. Every non-null message refreshes the badge, even when parsing the
     * extra fails.
     */
    @Override
    public void onMessageReceived(com.farsunset.cim.sdk.android.model.Message message) {
        if (message != null) {
            if (!TextUtils.isEmpty(message.getAction())
                    && (message.getAction().equals("901") || message.getAction().equals("900"))) {
                try {
                    JSONObject json = new JSONObject(message.getExtra());
                    Bundle bundle = new Bundle();
                    bundle.putString("action", message.getAction());
                    bundle.putString("bh", message.getSender());
                    // optString returns "" for a missing key, so here absent sender fields do not
                    // abort, unlike in parseIntent.
                    bundle.putString("name", json.optString("senderName"));
                    bundle.putString("img", json.optString("senderImg"));
                    if (message.getAction().equals("901")) {
                        if (!VideoChatActivity.isOpenPage) {
                            XIntentUtil.redirectToNextActivity(MainActivity.this, VideoChatActivity.class, bundle);
                        }
                    } else if (message.getAction().equals("900")) {
                        if (!VoiceChatActivity.isOpenPage) {
                            XIntentUtil.redirectToNextActivity(MainActivity.this, VoiceChatActivity.class, bundle);
                        }
                    }
                } catch (JSONException e) {
                }
            }
            showReadMsgNum("");
        }
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the launching intent and "from" is
        // not re-read.
        parseIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
    }

    @Override
    public void onReplyReceived(ReplyBody reply) {
        reply.toString();
        // Each reply overwrites the cached "SESSION" value.
        XShareCacheUtils.getInstance().putString("SESSION", reply.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        TimeSyncUtils timeSyncUtils = new TimeSyncUtils();
        // The time check runs on every resume. If the device time fails calibration, the user is
        // logged out and a toast is shown.
        timeSyncUtils.getTimeCalibration(this, XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"), new TimeSyncUtils.TimeCalibrationCallback() {
            @Override
            public void onResult(boolean isCalibrated) {
                if (!isCalibrated) {
                    timeSyncUtils.loginOut(MainActivity.this);
                    XToastUtil.showToast(MainActivity.this, "当前手机日期有误，请校验手机日期后使用");
                }
            }
        });

        //检查是否有离线数据，给予上传提示
        if (XNetworkUtil.isNetworkAvailable(this)) {
            showOfflineDialog();
        }

        String haveCim = XShareCacheUtils.getInstance().getString("HAVE_CIM");

        // Outside Hunan, a cached "HAVE_CIM" of "1" refreshes the badge and reconnects on every
        // resume.
        if(!StrUtils.isHuNan()){
            if(!TextUtils.isEmpty(haveCim) && haveCim.equals("1")){
                showReadMsgNum("");
                connectCim();
            }
        }

    }

    @Override
    public void onSendFinished(SentBody send) {

    }

    /**
     * Builds the bottom tabs. The title, the fragment and the pair of icons for a tab must sit at
     * the same position in their lists. Order: home, an optional company message tab, optional
     * messages and contacts, optional publicity, then mine.
     */
    public void showMenuData(List<MenuEntity> list) {

        String sfLx = XShareCacheUtils.getInstance().getString("SF_LX");

        xTabTexts.add(getString(R.string.home));
        // With an empty "from" the tabs are home (WorkFragment), messages and contacts when the
        // list is non-empty, publicity, and mine.
        if (TextUtils.isEmpty(from)) {
            xFragment.add(new WorkFragment());
        } else {
            if (from.equals("ws")) {
                xFragment.add(new JiGouFragment());
            } else if (from.equals("wsjcjg")) {
                xFragment.add(new SampleManagementFragment());
            } else if (from.equals("kf")) {
                // The "kf" entry has the default home page but uses KeFuFragment in place of
                // MsgFragment below.
                xFragment.add(new WorkFragment());
            } else if (from.equals("jgbm")) {
                xFragment.add(new CarIndexFragment());
            } else {
                if(TextUtils.equals(sfLx, "yzdhxpysry")){
                    xFragment.add(new QiYeTransportFragment());
                }else if(TextUtils.equals(sfLx, "ywwczlgzry")){
                    xFragment.add(new YaoWuWeiChiFragment());
                }else{
                    xFragment.add(new QiYeMagNewFragment());
                }

                //ywwczlgzry、yzdhxpysry 角色不显示消息页，yzdsysglry 除外
                if ((!TextUtils.equals(sfLx, "ywwczlgzry") && !TextUtils.equals(sfLx, "yzdhxpysry")) ||
                        TextUtils.equals(sfLx, "yzdsysglry")) {
                    xFragment.add(new QiYeMsgFragment());
                    xTabTexts.add(getString(R.string.msg));
                }

            }
        }
        // Message and contacts tabs are added together as one unit: two fragments, two titles and
        // two icon pairs.
        if (list != null && !list.isEmpty()) {
            if (!TextUtils.isEmpty(from) && from.equals("kf")) {
                xFragment.add(new KeFuFragment());
            } else {
                xFragment.add(new MsgFragment());
            }
            xFragment.add(new ContactsFragment());
            xTabTexts.add(getString(R.string.msg));
            xTabTexts.add(getString(R.string.tonhxulu));
        }

        try {
            //ywwczlgzry 角色和 wsjcjg 入口不显示宣教页
            if (TextUtils.equals(sfLx, "ywwczlgzry") || "wsjcjg".equals(from)) {

            } else {
                xFragment.add(new XuanJiaoFragment());
            }
        } catch (Exception e) {
            if (!"wsjcjg".equals(from)) {
                xFragment.add(new XuanJiaoFragment());
            }
        }

        xFragment.add(new MineFragment());

        //ywwczlgzry 角色和 wsjcjg 入口不显示宣教页
        if (TextUtils.equals(sfLx, "ywwczlgzry") || "wsjcjg".equals(from)) {

        } else {
            xTabTexts.add(getString(R.string.jd_xuan_jiao));
        }
        xTabTexts.add(getString(R.string.my));

        binding.mBottomTabView.setTabTextColor(getResources().getColor(com.lannelix.base.R.color.color_33));
        binding.mBottomTabView.setTabSelectColor(getResources().getColor(R.color.color_main));
        binding.mBottomTabView.setTabBackgroundResource(0);
        binding.mBottomTabView.setTabLayoutBackgroundResource(R.drawable.bottom_bar_bg);
        binding.mBottomTabView.setTabSlidingColor(0);
        binding.mBottomTabView.setTabTextSize(25);
        // Two drawables per tab, in tab order.
        ArrayList<Drawable> drawable = new ArrayList<Drawable>();

        drawable.add(getResources().getDrawable(R.mipmap.ic_tab_home_f));
        drawable.add(getResources().getDrawable(R.mipmap.ic_tab_home_t));
        if (list != null && list.size() > 0) {
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_msg_f));
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_msg_t));
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_txl_f));
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_txl_t));
        }
        // For the "yzd" entry this pair belongs to the QiYeMsgFragment tab added above.
        if (!TextUtils.isEmpty(from) && TextUtils.equals(from, "yzd")
                && !TextUtils.equals(sfLx, "ywwczlgzry") && !TextUtils.equals(sfLx, "yzdhxpysry")) {
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_msg_f));
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_msg_t));
        }

        if (!(TextUtils.equals(sfLx, "ywwczlgzry") || "wsjcjg".equals(from))) {
            drawable.add(getResources().getDrawable(R.mipmap.ic_tab_xj_f));
            drawable.add(getResources().getDrawable(R.mipmap.ic_home_xj_t));
        }
        drawable.add(getResources().getDrawable(R.mipmap.ic_tab_me_f));
        drawable.add(getResources().getDrawable(R.mipmap.ic_tab_me_t));
        binding.mBottomTabView.setTabCompoundDrawablesBounds(0, 2, 50, 50);
        binding.mBottomTabView.addItemViews(xTabTexts, xFragment, drawable);
        binding.mBottomTabView.setTabPadding(10, 15, 10, 15);
        // Keeps one neighbouring page on each side in memory.
        binding.mBottomTabView.getViewPager().setOffscreenPageLimit(1);
        binding.mBottomTabView.setSlidingEnabled(false);
    }

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }
}
