/*
 * Publishes the running application and its context through static fields, set once in onCreate
 * before any activity or service is created.
 */
package com.jalritec.cleanapps;

import android.app.Application;
import android.content.Context;

public class MApp extends Application {
    public static MApp instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }
}
