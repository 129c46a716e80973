// Stand-in for the XY channel SDK, a sign-in and billing service: it never answers paid (202).
package com.lorretra.xysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.lorretra.xysdk.bean.PayItem;
import com.lorretra.xysdk.config.SDKConfig;
import com.lorretra.xysdk.view.common.PayItemList;

import java.math.BigDecimal;
import java.util.UUID;

public class XYSDK {

    private static GameParamInfo params;
    private static LoginCallbackListener loginListener;
    private static TextView floatWindow;

    public static void initSDK(Activity activity, GameParamInfo gameParamInfo, InitCallbackListener initListener,
                               LoginCallbackListener loginCallbackListener) {
        SDKConfig.context = activity;
        params = gameParamInfo;
        loginListener = loginCallbackListener;
        initListener.onSDKInitFinished(200, "初始化成功");
    }

    /** An account answers 200 and a signed user; none answers 201, cancelling 204. */
    public static void showLoginView(Activity activity) {
        EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        new AlertDialog.Builder(activity).setTitle("XY 账号登录").setView(account)
                .setPositiveButton("登录", (dialog, which) -> {
                    String username = account.getText().toString().trim();
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    String sign = UUID.nameUUIDFromBytes((username + timestamp + params.appsecret).getBytes())
                            .toString().replace("-", "");
                    loginListener.onLogin(username.isEmpty() ? 201 : 200,
                            username.isEmpty() ? null : new GameUserInfo(username, sign, timestamp));
                })
                .setOnCancelListener(dialog -> loginListener.onLogin(204, null)).show();
    }

    public static void logoutAccount(Activity activity, String reason) {
        loginListener.onLogout(200, reason);
    }

    /** Choosing a pay method answers 203 (not paid), cancelling 204. */
    public static void showPayView(Activity activity, PaymentInfo paymentInfo, PayCallbackListener listener) {
        PayItemList.initPayitemList();
        ArrayAdapter<PayItem> methods = new ArrayAdapter<PayItem>(activity,
                android.R.layout.simple_list_item_1, PayItemList.payItemList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).name);
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).drawableId, 0, 0, 0);
                return view;
            }
        };
        String title = paymentInfo.productName + "  ¥" + BigDecimal.valueOf(paymentInfo.amount, 2);
        new AlertDialog.Builder(activity).setTitle(title)
                .setAdapter(methods, (dialog, which) -> listener.onPayFinished(203))
                .setOnCancelListener(dialog -> listener.onPayFinished(204)).show();
    }

    public static void createFloatWindow(Activity activity) {
        floatWindow = new TextView(activity);
        floatWindow.setText("XY");
        floatWindow.setVisibility(View.GONE);
        activity.addContentView(floatWindow, new ViewGroup.LayoutParams(-2, -2));
    }

    public static void showFloatWindow(Activity activity) {
        floatWindow.setVisibility(View.VISIBLE);
    }

    public static void hideFloatWindow(Activity activity) {
        floatWindow.setVisibility(View.GONE);
    }

    public static void cancelFloatWindow(Activity activity) {
        if (floatWindow != null) {
            ((ViewGroup) floatWindow.getParent()).removeView(floatWindow);
            floatWindow = null;
        }
    }

    public static void exitSDK(Activity activity) {
        SDKConfig.context = null;
        params = null;
        loginListener = null;
    }
}
