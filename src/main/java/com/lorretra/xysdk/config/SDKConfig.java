/*
 * One static Context shared process-wide; it is null until assigned, so readers must check.
 */
package com.lorretra.xysdk.config;

import android.content.Context;

public class SDKConfig {

    /** The SDK's context, kept by XYSDK.initSDK. */
    public static Context context;
}
