/*
 * Registers the device with a push SDK chosen by Build.MANUFACTURER, reports the result to the
 * server through bindToken, removes it again in cleanToken, and opens the app when a notification
 * is tapped. loginPushDrugPlatform creates the notification channel and then starts one SDK. Each
 * success path reports either a returned token or the user id, together with a numeric phone type.
 * Failed registrations fall back to MiPushClient with type 0. cleanToken follows the same
 * manufacturer switch and passes the matching type code, as a string, to
 * FactoryUtils.delPushToken.
 */
package com.norvotec.jd831.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.MainActivity;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.VUpsManager;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class PushUtil {


    /**
     * NotificationChannel exists only from API 26, so older releases skip this step. Running it on
     * every login is harmless, because creating an id that already exists does not add a second
     * channel.
     */
    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_831",
                    "系统消息", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("系统消息显示！");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The switch matches Build.MANUFACTURER exactly and is case-sensitive, so a value such as
     * "Xiaomi" matches no case and takes the default branch, which behaves like the "xiaomi"
     * branch. The user id read here serves as the alias and, on alias-based paths, as the token
     * sent to the server. Heytap, Honor and vivo results arrive later in callbacks, while the
     * MiPushClient branches bind at once.
     */
    public static void loginPushDrugPlatform(Context mContext) {
        createChannel(mContext);
        String alias = UserInfoUtils.getUserInfo().getUserId();

        switch (Build.MANUFACTURER) {
            case "REALME":
            case "realme":
            case "OPPO":
            case "oppo":
                HeytapPushManager.init(mContext.getApplicationContext(), false);
                HeytapPushManager.register(mContext.getApplicationContext(),
                        "YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                            @Override
                            public void onRegister(int responseCode, String registerID, String message, String extra) {
                                // Code 0 means registerID is usable. Lower-cased Build.BRAND then
                                // chooses type 2 or 9, and a brand matching neither sends nothing.
                                if (responseCode == 0) { //注册成功
                                    String brand = Build.BRAND;
                                    if (brand.toLowerCase().equals("oppo")) {
                                        bindToken(mContext, registerID, 2);
                                    } else if (brand.toLowerCase().equals("realme")) {
                                        bindToken(mContext, registerID, 9);
                                    }
                                } else {
                                    // Any other code falls back to MiPushClient and sends the user
                                    // id, not a registration id, as type 0.
                                    MiPushClient.registerPush(mContext,//注册失败 注册小米
                                            "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                                    bindToken(mContext, alias, 0);
                                }
                            }

                            @Override
                            public void onUnRegister(int responseCode, String message, String extra) {

                            }

                            @Override
                            public void onGetPushStatus(int responseCode, int status) {
                                // A non-zero status asks HeytapPushManager for the registration
                                // again.
                                if (status != 0) {
                                    HeytapPushManager.getRegister();
                                }
                            }

                            @Override
                            public void onGetNotificationStatus(int responseCode, int status) {
                            }

                            @Override
                            public void onSetPushTime(int responseCode, String pushTime) {
                            }

                            @Override
                            public void onError(int errorCode, String message, String packageName, String extra) {
                            }
                        });
                break;
            case "HUAWEI":
            case "huawei":
                // getToken is a synchronous call, so it runs on a new thread. bindHuaweiToken
                // handles its own fallback if that call fails.
                new Thread(() -> bindHuaweiToken(mContext, alias)).start();
                break;
            case "VIVO":
            case "vivo":
            case "iqoo":
            case "IQOO":
                try {
                    PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true)//true同意vivo隐私政策，false不同意
                            .build();
                    if (pushConfig != null) {
                        // The turnOnPush state goes to bindPushChannel. A VivoPushException from
                        // initialize leaves the device unbound.
                        PushClient.getInstance(mContext.getApplicationContext()).initialize(pushConfig);
                        PushClient.getInstance(mContext.getApplicationContext()).turnOnPush(state -> bindPushChannel(state, alias, mContext));
                    }
                } catch (VivoPushException e) {
                }
                break;
            case "HONOR":
            case "honor":
                // Only onSuccess sends the token, as type 6. A failure here binds nothing and has
                // no fallback.
                HonorPushClient.getInstance().init(mContext.getApplicationContext(), true);
                HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                    @Override
                    public void onSuccess(String token) { //注册成功
                        PushUtil.bindToken(mContext, token, 6);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
                break;
            case "xiaomi":
            case "XIAOMI":
            case "redmi":
            case "REDMI":
                MiPushClient.registerPush(mContext.getApplicationContext(),
                        "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                // The user id is both the MiPushClient alias and the token sent. "redmi"/"REDMI"
                // report type 7, the xiaomi spellings type 0.
                MiPushClient.setAlias(mContext, alias, null);
                if (Build.MANUFACTURER.equals("redmi") || Build.MANUFACTURER.equals("REDMI")) {
                    PushUtil.bindToken(mContext, alias, 7);
                } else {
                    PushUtil.bindToken(mContext, alias, 0);
                }
                break;
            default:
                MiPushClient.registerPush(mContext.getApplicationContext(),
                        "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");//其他厂商
                MiPushClient.setAlias(mContext, alias, null);
                PushUtil.bindToken(mContext, alias, 0);
                break;
        }


    }

    /**
     * Passes the non-empty "1", so FactoryUtils.delPushToken is always called.
     */
    public static void cleanToken(Context mContext) {
        cleanToken(mContext, "1");
    }

    /**
     * Any non-empty isUpdate also calls FactoryUtils.delPushToken with the code that
     * loginPushDrugPlatform sends as phoneType, for example "2" for "OPPO" and "9" for "realme". A
     * null or empty isUpdate skips that call. "xiaomi" and "XIAOMI" have no case here, so they
     * reach the default branch with "0", which matches their type at login.
     */
    public static void cleanToken(Context mContext, String isUpdate) {
        switch (Build.MANUFACTURER) {
            case "VIVO":
            case "vivo":
                // Unbinding is skipped when isCacheEmpty reports no USER_ID. The alias itself is
                // read from UserInfoUtils.
                if (!StringHelpers.isCacheEmpty("USER_ID"))
                    PushClient.getInstance(mContext.getApplicationContext()).unBindAlias(UserInfoUtils.getUserInfo().getUserId(), null);
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "3");
                break;
            case "iqoo":
            case "IQOO":
                if (!StringHelpers.isCacheEmpty("USER_ID"))
                    PushClient.getInstance(mContext.getApplicationContext()).unBindAlias(UserInfoUtils.getUserInfo().getUserId(), null);
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "8");
                break;
            case "REDMI":
            case "redmi":
                if (!StringHelpers.isCacheEmpty("USER_ID")) {
                    MiPushClient.unregisterPush(mContext);
                    // Both MiPushClient calls run only when a USER_ID is cached, and the alias
                    // removed is that cached string.
                    MiPushClient.unsetAlias(mContext, XShareCacheUtils.getInstance().getString("USER_ID"), null);
                }
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "7");
                break;
            case "HUAWEI":
            case "huawei":
                // delPushToken is called before the thread starts, so it does not wait for
                // deleteToken.
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "1");
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HmsInstanceId.getInstance(mContext).deleteToken("YOUR_HUAWEI_APP_ID", "HCM");//清除mToken
                        } catch (ApiException e) {
                        }
                    }
                }.start();
                break;
            case "HONOR":
            case "honor":
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "6");
                HonorPushClient.getInstance().deletePushToken(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
                break;
            case "oppo":
            case "OPPO":
                // unRegister runs whatever isUpdate is. Only the delPushToken code differs between
                // "OPPO" and "realme".
                HeytapPushManager.unRegister();
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "2");
                break;
            case "realme":
            case "REALME":
                HeytapPushManager.unRegister();
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "9");
                break;
            default:
                if (!StringHelpers.isCacheEmpty("USER_ID")) {
                    MiPushClient.unregisterPush(mContext);
                    MiPushClient.unsetAlias(mContext, XShareCacheUtils.getInstance().getString("USER_ID"), null);
                }
                if (!TextUtils.isEmpty(isUpdate)) FactoryUtils.delPushToken(mContext, "0");
        }
    }

    /**
     * The body map comes from CommonHelper.addHeadersAndNewMap, which is given params and two
     * header pairs. The map is then encrypted to JSON with the cached params_token before posting.
     * type is sent as a string, so 3 becomes "3". userType "0" and appType "2" are fixed values.
     */
    public static void bindToken(Context mContext, String token, int type) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/msg/app/user/saveOrUpdateToken"));
        HashMap<String, Object> baseMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");

        baseMap.put("userId", UserInfoUtils.getUserInfo().getUserId());
        baseMap.put("userType", "0");
        baseMap.put("phoneType", type + "");
        baseMap.put("appType", "2");

        baseMap.put("token", token);

        XHttpUtils.postJsonN(mContext, params, CommonHelper.encryptMapAsJson(baseMap, XShareCacheUtils.getInstance().getString("params_token")), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int err_code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * checkResult is the vivo turnOnPush state. On 0, the alias binding and the VUpsManager chain
     * both run asynchronously, and the alias is sent without waiting for either. Type 3 is used
     * for brand "vivo" and 8 for "iqoo".
     */
    public static void bindPushChannel(int checkResult, String alias, Context mContext) {
        if (checkResult == 0) {//注册成功 PUSH VIVO
            PushClient.getInstance(mContext.getApplicationContext()).bindAlias(alias, PushUtil::onCodeReceived);
            VUpsManager.getInstance().turnOnPush(mContext.getApplicationContext(), codeResult -> registerVivoToken(mContext, codeResult));

            String brand = Build.BRAND;
            if (brand.toLowerCase().equals("vivo")) {
                PushUtil.bindToken(mContext, alias, 3);
            } else if (brand.toLowerCase().equals("iqoo")) {
                PushUtil.bindToken(mContext, alias, 8);
            }

        } else {//注册失败 注册小米
            // Any non-zero state falls back to MiPushClient with type 0.
            MiPushClient.registerPush(mContext.getApplicationContext(),
                    "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            bindToken(mContext, alias, 0);
        }
    }

    /**
     * Only action "900" or "901" builds an intent. It carries action, a fixed push marker, and bh,
     * name and img as extras.
     */
    public static void clickNotification(Context mContext,
                                         String actionTitle, String action, String bh, String name, String img) {

        Intent intent = null;
        if (action.equals("901") || action.equals("900")) {
            Bundle bundle = CommonHelper.makeBundle("action", action, "push", "push");
            bundle.putString("bh", bh);
            bundle.putString("name", name);
            bundle.putString("img", img);
            intent = new Intent(mContext, MainActivity.class);
            intent.putExtras(bundle);
        }
        // 未知的推送类型不跳转
        if (intent == null) {
            return;
        }
        // mContext may not be an Activity, and Android will start an activity from such a context
        // only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private static void onCodeReceived(int code) {
    }

    private static void checkTokenResult(TokenResult pushMsg) {
        if (pushMsg.getReturnCode() != 0) {

        } else {
            pushMsg.getReturnCode();
        }
    }

    /**
     * Only return code 0 continues to registerToken, whose TokenResult goes to checkTokenResult.
     */
    public static void registerVivoToken(Context mContext, CodeResult pushMsg) {
        // vivo推送 注册推送服务到应用
        if (pushMsg.getReturnCode() != 0) {
        } else {
            pushMsg.getReturnCode();
            VUpsManager.getInstance().registerToken(mContext.getApplicationContext(),
                    "YOUR_VIVO_APP_ID",
                    "YOUR_VIVO_APP_KEY", "YOUR_VIVO_APP_SECRET", PushUtil::checkTokenResult);
        }
    }

    /**
     * A null or empty token binds nothing. An ApiException falls back to MiPushClient and sends
     * the alias as type 0.
     */
    public static void bindHuaweiToken(Context mContext, String alias) {
        // 在工作线程中获取华为的token信息
        try {
            String token = HmsInstanceId.getInstance(mContext.getApplicationContext()).getToken("YOUR_HUAWEI_APP_ID", "HCM");
            if (!TextUtils.isEmpty(token)) {
                PushUtil.bindToken(mContext, token, 1);
            }
        } catch (ApiException e) {
            MiPushClient.registerPush(mContext.getApplicationContext(),
                    "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");//华为推送申请失败
            bindToken(mContext, alias, 0);
        }
    }
}
