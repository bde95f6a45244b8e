// Stand-in for FlutterBoost's FlutterBoostFragment: shows its route url and params as text.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        Bundle args = requireArguments();
        text.setText(args.getString(FlutterBoostActivity.EXTRA_URL) + "\n"
                + args.getSerializable(FlutterBoostActivity.EXTRA_URL_PARAM));
        return text;
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private final Bundle args = new Bundle();

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            args.putString(FlutterBoostActivity.EXTRA_URL, url);
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            args.putSerializable(FlutterBoostActivity.EXTRA_URL_PARAM, new HashMap<>(params));
            return this;
        }

        public FlutterBoostFragment build() {
            try {
                FlutterBoostFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
