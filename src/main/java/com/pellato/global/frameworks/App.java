package com.pellato.global.frameworks;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its own context for the helpers that have no Activity at hand.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context c() {
        return context;
    }
}
