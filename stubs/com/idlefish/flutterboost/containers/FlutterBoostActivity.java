// Stand-in for FlutterBoost's FlutterBoostActivity: shows its route url and params as text.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostActivity extends Activity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_URL) + "\n" + getIntent().getSerializableExtra(EXTRA_URL_PARAM));
        setContentView(text);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String url;
        private HashMap<String, Object> params;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        /** One engine serves every page here, so it outlives each activity either way. */
        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.params = new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_URL, url).putExtra(EXTRA_URL_PARAM, params);
        }
    }
}
