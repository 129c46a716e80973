/*
 * Builds a static table of five payment entries, each holding a drawable id looked up by resource
 * name, a display label and an int argument (2, 2, 0, 0, 1 in order).
 */
package com.lorretra.xysdk.view.common;

import android.content.Context;

import com.lorretra.xysdk.bean.PayItem;
import com.lorretra.xysdk.config.SDKConfig;
import com.lorretra.xysdk.tools.ResourceUtils;

public class PayItemList {

    public static PayItem[] payItemList;

    public static void initPayitemList() {
        PayItem[] items = new PayItem[5];
        // SDKConfig.context must be set before this runs. payItemList stays null until the first
        // call, and the array is assigned only after all five slots are filled.
        Context context = SDKConfig.context.getApplicationContext();
        items[0] = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_pay_icon"), "支付宝扫码支付", 2);
        items[1] = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_wechat_qr"), "微信扫码支付", 2);
        items[2] = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_alipay"), "支付宝", 0);
        items[3] = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_unionpay"), "银联手机支付", 0);
        items[4] = new PayItem(ResourceUtils.getDrawableId(context, "xysdk_wechatpay"), "微信支付", 1);
        payItemList = items;
    }

}
