/*
 * Fragment whose only behaviour is inflating the fragments_live_content layout through its base
 * constructor; every hook it overrides does nothing beyond the base.
 */
package com.evdavo.app.module.livePlayer.fragment

import android.view.View
import com.android.ext.app.basic.ui.BasicFragment
import com.evdavo.app.R

class LivePlayerContentFragment : BasicFragment(R.layout.fragments_live_content) {

    override fun initArguments() {

    }

    override fun initView(view: View) {

    }

    override fun loadData() {
    }

    override fun onPreLoad() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
