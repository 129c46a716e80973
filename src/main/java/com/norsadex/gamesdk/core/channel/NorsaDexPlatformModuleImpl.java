/*
 * Adapts the XYSDK channel to the NorsaDex module interface. sdkInit reads the channel's app id
 * and key from an assets JSON file and registers the init and login/logout listeners with XYSDK.
 * Later login, pay and exit calls drive XYSDK views or a dialog on the activity captured in
 * onCreate. Results go back through the NorsaDex callbacks, with code 200 for init and login and
 * 202 for pay counted as success. The float window flag ties login state to the lifecycle hooks.
 * onCreate must run before sdkLogin, sdkPay or sdkExitGame, and sdkLogin before any login result
 * arrives.
 */
package com.norsadex.gamesdk.core.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lorretra.xysdk.GameParamInfo;
import com.lorretra.xysdk.GameUserInfo;
import com.lorretra.xysdk.InitCallbackListener;
import com.lorretra.xysdk.LoginCallbackListener;
import com.lorretra.xysdk.PayCallbackListener;
import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.XYSDK;
import com.norsadex.gamesdk.core.module.NorsaDexBaseModule;
import com.norsadex.gamesdk.core.open.entity.NorsaDexPayInfo;
import com.norsadex.gamesdk.core.open.entity.NorsaDexRoleInfo;
import com.norsadex.gamesdk.core.open.listener.NorsaDexCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexExitCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexLoginCallback;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatOrderInfo;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatUserInfo;
import com.norsadex.gamesdk.framework.NorsaDex;
import com.norsadex.gamesdk.framework.common.util.AssetsUtils;
import com.norsadex.gamesdk.framework.common.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NorsaDexPlatformModuleImpl extends NorsaDexBaseModule {

    private static final String TAG = "norsadex";

    /**
     * Set only in onCreate. Every XYSDK view call and the exit dialog use it, so it is null until
     * onCreate has run.
     */
    private Activity mActivity;

    /**
     * True from a successful login until onLogout or onDestroy. It guards the float window calls
     * in onResume, onPause and onDestroy.
     */
    private boolean floatWindowServiceCreated = false;

    /**
     * Stored by sdkLogin and read by the login listener registered in sdkInit, so a login result
     * must not arrive before sdkLogin has set it.
     */
    private NorsaDexLoginCallback<NorsaDexPlatUserInfo> norsaDexLoginCallback;

    /**
     * These four methods return fixed answers to the base module's queries, with the version
     * reported as an empty string.
     */
    @Override
    public boolean sdkRequestPermission() {
        return true;
    }

    @Override
    public boolean sdkShowAgeTip() {
        return false;
    }

    @Override
    public boolean sdkShowAgreement() {
        return false;
    }

    @Override
    public String sdkVersion() {
        return "";
    }

    @Override
    public void sdkInit(Activity activity, final NorsaDexCallback<String> norsaDexCallback) {
        super.sdkInit(activity, norsaDexCallback);
        Log.i(TAG, "sdkInit");
        // A missing APP_ID or APP_KEY, or text that is not valid JSON, ends init with onFail(-200)
        // before XYSDK is touched.
        String configJsonDataString = AssetsUtils
                .getAssetsFileData("tb_channel_config.json", NorsaDex.app());
        String appId;
        String appKey;
        try {
            JSONObject configJsonData = new JSONObject(configJsonDataString);
            appId = configJsonData.optString("APP_ID", "");
            appKey = configJsonData.optString("APP_KEY", "");
            LogUtils.i("sdk appId=" + appId);
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appId)) {
                norsaDexCallback.onFail(-200, "渠道配置读取错误");
                return;
            }
        } catch (JSONException e) {
            norsaDexCallback.onFail(-200, "渠道配置读取错误");
            return;
        }

        GameParamInfo gameParamInfo = new GameParamInfo();

        gameParamInfo.setAppid(appId);
        gameParamInfo.setAppsecret(appKey);

        // The login listener is registered here, once, not in sdkLogin. Every later showLoginView
        // result and every logout reaches it.
        XYSDK.initSDK(activity, gameParamInfo, new InitCallbackListener() {

            @Override
            public void onSDKInitFinished(int code, String desc) {
                // Only code 200 counts as success. Any other code is passed to onFail unchanged,
                // together with its description.
                if (code == 200) {
                    LogUtils.i("渠道初始化成功");
                    norsaDexCallback.onSuccess("");
                } else {
                    LogUtils.e("渠道初始化失败,code=" + code + ",msg=" + desc);
                    norsaDexCallback.onFail(code, desc);
                }
            }
        }, new LoginCallbackListener() {
            @Override
            public void onLogin(int loginState, GameUserInfo gameUser) {
                if (loginState == 200 && gameUser != null) {
                    LogUtils.i("渠道登录成功:" + gameUser.toString());
                    NorsaDexPlatUserInfo norsaDexPlatUserInfo = new NorsaDexPlatUserInfo();
                    // Both userId and userName take the channel username. The sign becomes the
                    // token, and the timestamp goes into extString.
                    norsaDexPlatUserInfo.userId = gameUser.getUsername();
                    norsaDexPlatUserInfo.userName = gameUser.getUsername();
                    norsaDexPlatUserInfo.token = gameUser.getSign();
                    norsaDexPlatUserInfo.extString = gameUser.getTimestamp();
                    norsaDexLoginCallback.onLoginSuccess(norsaDexPlatUserInfo);

                    // The float window is created and shown only after the success callback has
                    // run. From then on, the flag lets the lifecycle hooks manage the window.
                    XYSDK.createFloatWindow(mActivity);
                    XYSDK.showFloatWindow(mActivity);
                    floatWindowServiceCreated = true;
                } else {
                    LogUtils.e("渠道登录失败:" + loginState);
                    norsaDexLoginCallback.onLoginFail(loginState, "渠道登录失败");
                }
            }

            @Override
            public void onLogout(int loginState, String desc) {
                LogUtils.i("渠道退出登录:" + loginState + "," + desc);
                // The flag is cleared for any logout state, but the game is told only when the
                // state is 200.
                floatWindowServiceCreated = false;
                if (loginState == 200) {
                    norsaDexLoginCallback.onLogoutSuccess();
                }
            }
        });
    }

    @Override
    public void sdkLogin(NorsaDexLoginCallback<NorsaDexPlatUserInfo> norsaDexLoginCallback) {
        super.sdkLogin(norsaDexLoginCallback);
        Log.i(TAG, "sdkLogin");
        this.norsaDexLoginCallback = norsaDexLoginCallback;
        // Only opens the channel login view. The outcome arrives through the listener set in
        // sdkInit.
        XYSDK.showLoginView(mActivity);
    }

    @Override
    public void sdkLogout() {
        super.sdkLogout();
        Log.i(TAG, "sdkLogout");
        // Removes the float window before asking XYSDK to log out. The result comes back through
        // onLogout, which clears the flag.
        XYSDK.cancelFloatWindow(mActivity);
        XYSDK.logoutAccount(mActivity, "CP_LOGOUT_ACCOUNT");
    }

    @Override
    public void sdkReportRoleInfo(NorsaDexRoleInfo norsaDexRoleInfo) {
        // Role info is only logged; nothing is passed on to XYSDK.
        super.sdkReportRoleInfo(norsaDexRoleInfo);
        Log.i(TAG, "sdkReportRoleInfo:" + norsaDexRoleInfo.toString());
    }

    @Override
    public void sdkPay(NorsaDexPayInfo norsaDexPayInfo, NorsaDexPlatOrderInfo norsaDexPlatOrderInfo,
                       final NorsaDexCallback<String> norsaDexCallback) {
        super.sdkPay(norsaDexPayInfo, norsaDexPlatOrderInfo, norsaDexCallback);
        Log.i(TAG, "sdkPay:" + norsaDexPayInfo.toString());
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setProductName(norsaDexPayInfo.getProductName());
        // The product price goes through NorsaDexPlatformUtils.getFenPrice before XYSDK receives
        // it as the amount.
        paymentInfo.setAmount(NorsaDexPlatformUtils.getFenPrice(norsaDexPayInfo.getProductPrice()));
        paymentInfo.setTradeno(norsaDexPlatOrderInfo.orderId);
        // The platform order id fills both the trade number and the custom info field.
        paymentInfo.setCustomInfo(norsaDexPlatOrderInfo.orderId);
        paymentInfo.setProductBody(norsaDexPayInfo.getProductDesc());
        paymentInfo.setBalance(0);
        // getRoleInfo() must be non-null here, because each role field is read from it.
        paymentInfo.setRoleId(norsaDexPayInfo.getRoleInfo().getRoleId());
        paymentInfo.setServerId(norsaDexPayInfo.getRoleInfo().getServerId());
        paymentInfo.setServerName(norsaDexPayInfo.getRoleInfo().getServerName());
        paymentInfo.setRoleLevel(norsaDexPayInfo.getRoleInfo().getRoleLevel());
        paymentInfo.setRoleName(norsaDexPayInfo.getRoleInfo().getRoleName());
        paymentInfo.setVipLevel(norsaDexPayInfo.getRoleInfo().getRoleVip());

        XYSDK.showPayView(mActivity, paymentInfo, new PayCallbackListener() {
            @Override
            public void onPayFinished(int code) {
                // 202 is the only success code. 203, 204 and 205 each fail with the code itself,
                // and any other code returns without calling norsaDexCallback.
                switch (code) {
                    case 205:
                        Log.e(TAG, "渠道支付失败");
                        norsaDexCallback.onFail(code, "渠道支付失败");
                        break;
                    case 202:
                        Log.i(TAG, "渠道支付完成");
                        norsaDexCallback.onSuccess("");
                        break;
                    case 203:
                        Log.i(TAG, "渠道支付未完成");
                        norsaDexCallback.onFail(code, "渠道支付未完成");
                        break;
                    case 204:
                        Log.i(TAG, "渠道支付取消");
                        norsaDexCallback.onFail(code, "渠道支付取消");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void sdkExitGame(final NorsaDexExitCallback norsaDexExitCallback) {
        super.sdkExitGame(norsaDexExitCallback);
        Log.i(TAG, "sdkExitGame");
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        // The dialog cannot be cancelled, so the player must pick one of the two buttons to close
        // it.
        dialog.setCancelable(false);
        dialog.setTitle("退出游戏");
        dialog.setMessage("确认现在退出游戏吗？");
        // 继续游戏
        dialog.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                norsaDexExitCallback.onExitCancel();
            }
        });
        // 退出游戏
        dialog.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                norsaDexExitCallback.onExitConfirm();

            }
        });
        dialog.show();
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        // The only place where mActivity is assigned. This activity is kept for all later XYSDK
        // calls and the exit dialog.
        mActivity = activity;
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Shows the float window again after a pause, but only after a login has created it.
        if (floatWindowServiceCreated) {
            XYSDK.showFloatWindow(mActivity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        // Hides the window while the activity is paused, again only once a login has created it.
        if (floatWindowServiceCreated) {
            XYSDK.hideFloatWindow(mActivity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // exitSDK sits inside the flag check, so it runs only while a login is active. After a
        // logout, or when no login ever happened, destroy skips both XYSDK calls.
        if (floatWindowServiceCreated) {
            XYSDK.cancelFloatWindow(mActivity);
            XYSDK.exitSDK(mActivity);
            floatWindowServiceCreated = false;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionsResult");
    }

}
