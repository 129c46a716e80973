/*
 * Robolectric tests of NorsaDexPlatformModuleImpl that use HostExample as the host game, so each
 * test asserts the exact list of callbacks it heard. setUp runs host.start, which leaves the
 * framework initialised and the activity resumed before any sdk call. Where a test needs a
 * particular channel answer or config, the nested shadows replace XYSDK and AssetsUtils, and their
 * static fields choose the code returned and the text read. instrumentedPackages lets those
 * packages be shadowed.
 */
package com.norsadex.gamesdk.core.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.*;
import android.content.Context;
import android.view.*;

import com.lorretra.xysdk.*;
import com.lorretra.xysdk.config.SDKConfig;
import com.lorretra.xysdk.view.common.PayItemList;
import com.norsadex.gamesdk.framework.common.util.AssetsUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.lorretra.xysdk", "com.norsadex.gamesdk.framework"})
public class NorsaDexPlatformModuleImplTest {

    // JUnit builds a new test instance for each test, so each test gets a fresh host and an empty
    // heard list.
    private final HostExample host = new HostExample();
    private final NorsaDexPlatformModuleImpl module = host.module;
    private Activity activity;

    @Before
    public void setUp() {
        host.start();
        activity = host.game.get();
    }

    @Test
    public void answersTheHost() {
        assertTrue(module.sdkRequestPermission());
        assertFalse(module.sdkShowAgeTip());
        assertFalse(module.sdkShowAgreement());
        assertEquals("", module.sdkVersion());
    }

    @Test
    public void initReadsTheShippedConfigAndInitsTheChannel() {
        module.sdkInit(activity, host);
        // Nothing is shadowed here, so this depends on the shipped config carrying both APP_ID and
        // APP_KEY.
        assertEquals(List.of("onSuccess()"), host.heard);
    }

    @Test
    @Config(shadows = {ShadowAssetsUtils.class, ShadowXYSDK.class})
    public void initFailsOnAnUnreadableConfigAnEmptyKeyOrAChannelCode() {
        // Shadow statics survive from earlier tests, so login is cleared first; if it is still
        // null after the first two inits, neither of them reached initSDK.
        ShadowXYSDK.login = null;
        ShadowAssetsUtils.config = "";
        module.sdkInit(activity, host);
        ShadowAssetsUtils.config = "{\"APP_ID\":\"1\"}";
        module.sdkInit(activity, host);
        assertNull(ShadowXYSDK.login);
        ShadowAssetsUtils.config = "{\"APP_ID\":\"1\",\"APP_KEY\":\"k\"}";
        ShadowXYSDK.code = 500;
        module.sdkInit(activity, host);
        assertEquals(List.of("onFail(-200, 渠道配置读取错误)", "onFail(-200, 渠道配置读取错误)", "onFail(500, x)"),
                host.heard);
    }

    @Test
    public void loginHandsTheGameTheChannelAccountAndShowsTheFloatWindow() {
        module.sdkInit(activity, host);
        host.logIn("player1");
        // heard.get(0) is init's onSuccess(); the login must give the account as both id and name,
        // a 32-hex-digit token and an all-digit extString.
        assertTrue(host.heard.get(1).matches("onLoginSuccess\\(player1, player1, [0-9a-f]{32}, [0-9]+\\)"));
        assertEquals(View.VISIBLE, floatWindow().getVisibility());
    }

    @Test
    @Config(shadows = ShadowXYSDK.class)
    public void loginFailsWithoutState200AndAUserAndLogoutWithout200TellsNothing() {
        ShadowXYSDK.code = 200;
        module.sdkInit(activity, host);
        module.sdkLogin(host);
        // Drives the captured listener directly: state 200 without a user and a user with state
        // 500 both fail, carrying the state; a 500 logout adds nothing.
        ShadowXYSDK.login.onLogin(200, null);
        ShadowXYSDK.login.onLogin(500, new GameUserInfo("player1", "sign", "1"));
        ShadowXYSDK.login.onLogout(500, "x");
        assertEquals(List.of("onSuccess()", "onLoginFail(200, 渠道登录失败)", "onLoginFail(500, 渠道登录失败)"),
                host.heard);
        assertNull(floatWindow());
    }

    @Test
    public void logoutCancelsTheFloatWindowAndTellsTheGame() {
        module.sdkInit(activity, host);
        host.logIn("player1");
        module.sdkLogout();
        assertNull(floatWindow());
        module.onResume();
        assertEquals("onLogoutSuccess()", host.heard.get(2));
    }

    @Test
    public void roleReportLogsTheRole() {
        // Called without sdkInit, so role reporting must work before the channel is initialised.
        module.sdkReportRoleInfo(host.role);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("norsadex");
        assertTrue(logs.get(logs.size() - 1).msg.contains(host.role.toString()));
    }

    @Test
    public void payShowsTheProductTheAmountInWholeFenAndThePayMethods() {
        module.sdkInit(activity, host);
        host.pay();
        AlertDialog view = getLatestAlertDialog();
        // The title renders the fen amount with two decimals, so 1999 shows as 19.99, where
        // truncation would show 19.98.
        assertEquals("月卡  ¥19.99", shadowOf(view).getTitle().toString());
        assertEquals(5, view.getListView().getAdapter().getCount());
    }

    @Test
    @Config(shadows = ShadowXYSDK.class)
    public void only202IsPaid() {
        // No sdkInit: only the pay answer matters; 202 gives onSuccess with an empty result, and
        // any other code gives onFail with that code.
        for (int code : new int[] {202, 203, 204, 205}) {
            ShadowXYSDK.code = code;
            host.pay();
        }
        assertEquals(List.of("onSuccess()", "onFail(203, 渠道支付未完成)", "onFail(204, 渠道支付取消)",
                "onFail(205, 渠道支付失败)"), host.heard);
    }

    @Test
    public void exitDialogCannotBeCancelledAndEachButtonFiresItsOwnCallback() {
        module.sdkExitGame(host);
        AlertDialog dialog = getLatestAlertDialog();
        // Not cancelable, so only a button closes it; the negative button confirms and the
        // positive cancels.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("确认退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        HostExample.click(dialog, AlertDialog.BUTTON_NEGATIVE);
        module.sdkExitGame(host);
        HostExample.click(getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("onExitConfirm()", "onExitCancel()"), host.heard);
    }

    @Test
    public void floatWindowFollowsTheLifecycleOnlyAfterLoginAndIsTornDownOnce() {
        module.onPause();
        module.sdkInit(activity, host);
        host.logIn("player1");
        module.onPause();
        assertEquals(View.GONE, floatWindow().getVisibility());
        module.onResume();
        assertEquals(View.VISIBLE, floatWindow().getVisibility());
        module.onDestroy();
        assertNull(floatWindow());
        assertNull(SDKConfig.context);
        module.sdkInit(activity, host);
        module.onDestroy();
        // The second init sets the context again and this onDestroy leaves it set, so the teardown
        // is not repeated.
        assertSame(activity, SDKConfig.context);
    }

    @Test
    public void payItemListGivesFiveMethodsWithTheAppsIcons() {
        module.sdkInit(activity, host);
        PayItemList.initPayitemList();
        String[] icons = {"xysdk_pay_icon", "xysdk_wechat_qr", "xysdk_alipay", "xysdk_unionpay", "xysdk_wechatpay"};
        assertEquals(5, PayItemList.payItemList.length);
        for (int i = 0; i < 5; i++) {
            // Each drawableId must map back, within the app's resources, to its icon name in this
            // fixed order.
            assertEquals(icons[i], activity.getResources().getResourceEntryName(PayItemList.payItemList[i].drawableId));
        }
    }

    // The bare Activity has no layout set, so a view added with addContentView is child 0; null
    // means none is attached.
    private View floatWindow() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Implements(AssetsUtils.class)
    public static class ShadowAssetsUtils {
        static String config;

        @Implementation
        protected static String getAssetsFileData(String fileName, Context context) {
            return config;
        }
    }

    @Implements(XYSDK.class)
    public static class ShadowXYSDK {
        /**
         * Static, so a value set in one test remains for the next until reassigned.
         */
        static int code;
        static LoginCallbackListener login;

        @Implementation
        protected static void initSDK(Activity activity, GameParamInfo params, InitCallbackListener init,
                                      LoginCallbackListener listener) {
            // Keeps the login listener so tests can feed login answers themselves, then answers
            // init at once with code and desc x.
            login = listener;
            init.onSDKInitFinished(code, "x");
        }

        @Implementation
        protected static void showPayView(Activity activity, PaymentInfo info, PayCallbackListener listener) {
            // Answers at once with code, showing no view.
            listener.onPayFinished(code);
        }
    }
}
