/*
 * Shows the about-us screen. Both version labels show the app version prefixed with V, and five
 * buttons open policy pages in ProtocolWebActivity, each with a fixed address and a title. Two
 * buttons run the same update check, and one text opens account deletion through GlobalRouter.
 */
package com.evdavo.app.module.setting

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.getTheActivity
import com.evdavo.app.R
import com.evdavo.app.component.upgrade.AppUpgradeManager
import com.evdavo.app.config.AppBuildConfig
import com.evdavo.app.databinding.ActivityAboutUsBinding
import com.evdavo.app.module.h5.ProtocolWebActivity
import com.evdavo.app.router.GlobalRouter

class AboutUsActivity : BizBasicActivity(R.layout.activity_about_us) {

    /**
     * Binds to the view already inflated from the layout passed to the superclass constructor,
     * rather than inflating a new one.
     */
    private val vb: ActivityAboutUsBinding by viewBinding(CreateMethod.BIND)

    /**
     * The superclass setup runs first, before any views are filled or click handlers set.
     */
    override fun initView() {
        super.initView()
        vb.tvVersion.text = "V${AppBuildConfig.getAppVersion()}"
        vb.tvVersion2.text = "V${AppBuildConfig.getAppVersion()}"

        vb.btnSdk.click {
            ProtocolWebActivity.start(this, "http://docs.example/new-app/common/protocal/app/personal_information_protection_policy_short.html","个人信息保护政策简版")
        }
        vb.btnPrivacy.click {
            ProtocolWebActivity.start(this, "http://docs.example/new-app/common/protocal/app/personal_information_protection_policy.html","个人信息保护政策")
        }
        vb.btnQx.click {
            ProtocolWebActivity.start(this, "http://docs.example/new-app/common/protocal/app/third_party_information_policy.html","个人信息第三方共享清单")
        }
        vb.btnQingdan.click {
            ProtocolWebActivity.start(this, "http://docs.example/new-app/common/protocal/app/system_permission_policy.html","系统权限调用与使用清单")
        }
        vb.btnGr.click {
            ProtocolWebActivity.start(this, "http://docs.example/new-app/common/protocal/app/personal_information_collection_policy.html","个人信息收集及使用清单")
        }

        // Both version-check buttons call checkUpdate with true, so they behave the same.
        vb.btnVersionCheck.click {
            AppUpgradeManager.checkUpdate(getTheActivity(),true)
        }

        vb.tvUserDelete.click {
            GlobalRouter.openUserDelete(getTheActivity())
        }

        vb.btnVersionCheck2.click {
            AppUpgradeManager.checkUpdate(getTheActivity(),true)
        }
    }

    /**
     * Nothing is loaded here; only the superclass behaviour runs.
     */
    override fun loadData() {
        super.loadData()

    }


}
