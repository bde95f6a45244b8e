// Stand-in for FlutterBoost: starts a stand-in engine, tracks the current activity and records events sent to Dart,
// handing each to the engine's Dart side.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    /** Events the app sent to the Dart side (key, arguments), oldest first. */
    public final List<Map.Entry<String, Map<Object, Object>>> sentEvents = new ArrayList<>();
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;
    private FlutterEngine engine;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        engine = new FlutterEngine(application);
        callback.onStart(engine);
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public void sendEventToFlutter(String key, Map<Object, Object> args) {
        sentEvents.add(new AbstractMap.SimpleEntry<>(key, args));
        if (engine != null) {
            engine.getDartExecutor().onEvent(key, args);
        }
    }

    /** Dart side: BoostNavigator.push of a native or a Flutter route. */
    public void pushFromDart(FlutterBoostRouteOptions options, boolean nativeRoute) {
        if (nativeRoute) {
            delegate.pushNativeRoute(options);
        } else {
            delegate.pushFlutterRoute(options);
        }
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
