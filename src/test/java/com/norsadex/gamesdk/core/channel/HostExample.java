// The start, run alone: plays the game SDK framework around the module and prints every callback.
package com.norsadex.gamesdk.core.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.widget.EditText;

import com.norsadex.gamesdk.core.open.entity.*;
import com.norsadex.gamesdk.core.open.listener.*;
import com.norsadex.gamesdk.core.platform.entity.*;
import com.norsadex.gamesdk.framework.NorsaDex;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

/**
 * Plays the host game: it implements all three callback interfaces and sends every module answer
 * through hear, and the module test reuses its start, logIn, pay and click.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements NorsaDexCallback<String>, NorsaDexLoginCallback<NorsaDexPlatUserInfo>,
        NorsaDexExitCallback {

    /**
     * Every callback as text, in arrival order; tests compare it with exact lists.
     */
    final List<String> heard = new ArrayList<>();
    final NorsaDexPlatformModuleImpl module = new NorsaDexPlatformModuleImpl();
    final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class);
    final NorsaDexRoleInfo role = new NorsaDexRoleInfo();

    {
        role.roleId = "10001";
        role.roleName = "云中客";
    }

    @Test
    public void run() {
        // Routes Android Log output to stdout beside the printed callbacks.
        ShadowLog.stream = System.out;
        start();
        module.sdkInit(game.get(), this);
        logIn("player1");
        module.sdkReportRoleInfo(role);
        pay();
        // The pay view is the latest dialog; clicking item 0 picks the first listed pay method.
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("pay view: " + shadowOf(pay).getTitle());
        shadowOf(pay).clickOnItem(0);
        module.sdkExitGame(this);
        // The negative button is the exit-confirm one, as the module test checks, so this should
        // hear onExitConfirm().
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // Teardown mirrors start: each activity step comes first and the matching module call
        // after it.
        game.pause().stop().destroy();
        module.onPause();
        module.onStop();
        module.onDestroy();
    }

    /**
     * Each Activity lifecycle step precedes the module call of the same name, and onCreate gets
     * the created activity with no saved state.
     */
    void start() {
        NorsaDex.init(RuntimeEnvironment.getApplication());
        module.onCreate(game.create().get(), null);
        game.start();
        module.onStart();
        game.resume();
        module.onResume();
    }

    /**
     * Assumes the login view is the latest dialog and that its field has id android.R.id.edit.
     */
    void logIn(String account) {
        module.sdkLogin(this);
        AlertDialog view = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("login view: " + shadowOf(view).getTitle() + ", player types " + account);
        ((EditText) view.findViewById(android.R.id.edit)).setText(account);
        click(view, AlertDialog.BUTTON_POSITIVE);
    }

    void pay() {
        NorsaDexPayInfo payInfo = new NorsaDexPayInfo();
        payInfo.productName = "月卡";
        // 19.99 yuan is 1999 fen once rounded; a truncating conversion would give 1998.
        payInfo.productPrice = 19.99;
        payInfo.roleInfo = role;
        NorsaDexPlatOrderInfo order = new NorsaDexPlatOrderInfo();
        order.orderId = "ORDER-0001";
        module.sdkPay(payInfo, order, this);
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Dialog buttons deliver their listener through a posted message, so idling the main
        // looper runs it before click returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The only path that records callbacks, so stdout and heard always agree.
     */
    private void hear(String callback) {
        System.out.println(callback);
        heard.add(callback);
    }

    @Override
    public void onSuccess(String result) {
        hear("onSuccess(" + result + ")");
    }

    @Override
    public void onFail(int code, String msg) {
        hear("onFail(" + code + ", " + msg + ")");
    }

    @Override
    public void onLoginSuccess(NorsaDexPlatUserInfo user) {
        hear("onLoginSuccess(" + user.userId + ", " + user.userName + ", " + user.token + ", " + user.extString + ")");
    }

    @Override
    public void onLoginFail(int code, String msg) {
        hear("onLoginFail(" + code + ", " + msg + ")");
    }

    @Override
    public void onLogoutSuccess() {
        hear("onLogoutSuccess()");
    }

    @Override
    public void onExitConfirm() {
        hear("onExitConfirm()");
    }

    @Override
    public void onExitCancel() {
        hear("onExitCancel()");
    }
}
