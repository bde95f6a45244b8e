// Stand-in for the Flutter embedding's DartExecutor: no Dart code runs. It plays the Dart side's cart in
// memory (spuId to count); tests play the rest of the Dart side through MethodChannel.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor {
    /** The channels the app opened on this engine. */
    public final List<MethodChannel> channels = new ArrayList<>();
    private final Map<Long, Integer> cart = new HashMap<>();

    /** An event the app sent to Flutter: adding goods counts them in the cart, logging out empties it; both tell the app's cart list. */
    public void onEvent(String key, Map<Object, Object> args) {
        if ("event_shopping_cart_add_good".equals(key)) {
            long spuId = ((Number) args.get("spuId")).longValue();
            int count = cart.merge(spuId, ((Number) args.get("skuNum")).intValue(), Integer::sum);
            Map<String, Object> added = new HashMap<>();
            added.put("result", 0);
            added.put("spuId", spuId);
            added.put("goodsCartCount", count);
            Map<Long, Integer> counts = new HashMap<>(cart);
            new Handler(Looper.getMainLooper()).post(() -> {
                callApp("cart_addResult", added);
                callApp("cart_listChange", counts);
            });
        } else if ("event_channel_logout_status".equals(key)) {
            cart.clear();
            new Handler(Looper.getMainLooper()).post(() -> callApp("cart_listChange", new HashMap<Long, Integer>()));
        }
    }

    /** Answers a call of the app that the Dart cart knows; false for any other. */
    public boolean answer(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "cart_query_goods_list_num":
                Map<String, Object> num = new HashMap<>();
                num.put("num", cart.values().stream().mapToInt(Integer::intValue).sum());
                result.success(num);
                return true;
            case "cart_list_query":
                callApp("cart_listChange", new HashMap<>(cart));
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    private void callApp(String method, Object arguments) {
        for (MethodChannel channel : channels) channel.callFromDart(method, arguments);
    }
}
