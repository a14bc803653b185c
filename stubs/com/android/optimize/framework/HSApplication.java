/*
 * Stand-in for the outside cleaner framework's base Application (com.android.optimize.framework.HSApplication),
 * which no registry serves. It publishes the application context in every process and keeps the key-to-class
 * registry that subclasses fill; only the members the project calls are here.
 */
package com.android.optimize.framework;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base Application: sets {@link #context} before any subclass code runs and keeps the registered classes.
 */
public class HSApplication extends Application {
    public static Context context;

    public static final Map<String, Class<?>> registeredClasses = new HashMap<>();

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    /** The application context of this process. */
    public static Context h() {
        return context;
    }

    /** The name of the process this code runs in. */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    /** Registers an activity or service class under a key. */
    public void registerActivityClass(String key, Class<?> cls) {
        registeredClasses.put(key, cls);
    }

    /** Initialises the outside SDKs of the main process; the stand-in has none to start. */
    public void initSdks() {
    }
}
