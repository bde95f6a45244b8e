// Stand-in for Flutter's MethodChannel: records the app's calls to Dart and lets a test call the app as Dart would;
// calls that no test answers go to the engine's DartExecutor (the Dart cart).
package io.flutter.plugin.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    /** Calls the app made to the Dart side, oldest first. */
    public final List<Invocation> sent = new ArrayList<>();
    /** The Dart side, set by a test or example; with none, the DartExecutor answers what it knows, else notImplemented as Flutter does. */
    public MethodCallHandler dartHandler;
    private MethodCallHandler handler;
    private final DartExecutor dart;

    public MethodChannel(DartExecutor messenger, String name) {
        dart = messenger;
        messenger.channels.add(this);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodCall call = new MethodCall(method, arguments);
        sent.add(new Invocation(call, callback));
        Result answer = callback != null ? callback : new RecordedResult();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dartHandler != null) {
                dartHandler.onMethodCall(call, answer);
            } else if (!dart.answer(call, answer)) {
                answer.notImplemented();
            }
        });
    }

    /** Dart side: calls the app's handler; the returned result fills in when the app answers. */
    public RecordedResult callFromDart(String method, Object arguments) {
        RecordedResult result = new RecordedResult();
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
        return result;
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public static final class Invocation {
        public final MethodCall call;
        /** Null when the app wants no answer. */
        public final Result callback;

        Invocation(MethodCall call, Result callback) {
            this.call = call;
            this.callback = callback;
        }
    }

    public static final class RecordedResult implements Result {
        /** "success", "error" or "notImplemented"; null until the app answers. */
        public String kind;
        /** The success value, or the error details. */
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            kind = "success";
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            kind = "error";
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            value = errorDetails;
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
        }
    }
}
