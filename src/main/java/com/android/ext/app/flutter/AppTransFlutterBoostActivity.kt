/*
 * Hosts a Flutter page as a fragment inside a plain FragmentActivity, and PageRouter uses it for
 * transparent jumps. startAct packs the route url and a copy of the params into the Intent.
 * onCreate reads both back, builds the fragment through PageRouter and puts it in place of the
 * whole content view.
 */
package com.android.ext.app.flutter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.ext.app.utils.ext.Extend

import java.util.HashMap

/**
 * 透明页面
 */
class AppTransFlutterBoostActivity :FragmentActivity() {
    companion object {
        fun startAct(context: Context, url: String, params: Map<String, Any>?) {

            val intent = Intent(context, AppTransFlutterBoostActivity::class.java)
            intent.putExtra("url", url)
            // The params are copied into a HashMap because an Intent extra needs a Serializable
            // value. Null params still send an empty map, so the cast in onCreate has a map to
            // read.
            val map = HashMap<String, Any?>()
            if (params != null) {
                for (key in params.keys) {
                    map[key] = params[key]
                }
            }
            intent.putExtra("params", map)
            Extend.startAct(context, intent)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // startAct sets both extras, but starting this activity without a url extra makes the !!
        // throw.
        val fragment: Fragment = PageRouter.buildPageFragment(
            intent.getStringExtra("url")!!,
            intent.getSerializableExtra("params") as Map<String, Any>
        )
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
