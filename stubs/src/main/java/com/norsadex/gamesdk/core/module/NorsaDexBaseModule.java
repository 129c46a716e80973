// Stand-in for the game SDK framework.
package com.norsadex.gamesdk.core.module;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.norsadex.gamesdk.core.open.entity.*;
import com.norsadex.gamesdk.core.open.listener.*;
import com.norsadex.gamesdk.core.platform.entity.*;

public abstract class NorsaDexBaseModule {

    public abstract boolean sdkRequestPermission();

    public abstract boolean sdkShowAgeTip();

    public abstract boolean sdkShowAgreement();

    public abstract String sdkVersion();

    public void sdkInit(Activity activity, NorsaDexCallback<String> callback) {}

    public void sdkLogin(NorsaDexLoginCallback<NorsaDexPlatUserInfo> callback) {}

    public void sdkLogout() {}

    public void sdkReportRoleInfo(NorsaDexRoleInfo roleInfo) {}

    public void sdkPay(NorsaDexPayInfo payInfo, NorsaDexPlatOrderInfo orderInfo, NorsaDexCallback<String> callback) {}

    public void sdkExitGame(NorsaDexExitCallback callback) {}

    public void onCreate(Activity activity, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onRestart() {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
