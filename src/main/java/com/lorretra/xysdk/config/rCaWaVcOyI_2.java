package com.lorretra.xysdk.config;

import android.content.Context;

public class rCaWaVcOyI_2 {

    /** The SDK's context, kept by XYSDK.initSDK. */
    public static Context c;
}
