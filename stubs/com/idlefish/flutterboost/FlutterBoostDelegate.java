// Stand-in for FlutterBoost's FlutterBoostDelegate: the app opens the routes the Dart side pushes.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
