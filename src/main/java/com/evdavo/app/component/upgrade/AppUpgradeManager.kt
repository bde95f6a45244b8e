/*
 * Checks for and installs app updates. checkUpdate fetches the upgrade info, compares the server
 * version with the running app through compareVersion, and opens the dialog only for a newer
 * version. The dialog's confirm button calls download, which swaps the button row for a progress
 * bar, saves the APK under the app cache directory, and calls install when it finishes. The force
 * flag computed in showUpgradeDialog is passed down, so both the dialog controls and the
 * completion handler behave differently for forced upgrades.
 */
package com.evdavo.app.component.upgrade

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.utils.SocialShareProvider
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend.click
import com.evdavo.app.component.download.DownLoadManager
import com.evdavo.app.config.AppBuildConfig
import com.evdavo.app.databinding.DialogAppUpgradeBinding
import com.evdavo.app.model.AppConfigServiceModel
import com.evdavo.app.model.bean.AppUpgradeInfo
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener

import java.io.File

/**
 * 应用升级：查询最新版本，有新版本时弹窗，下载安装包后调起安装
 */
object AppUpgradeManager {

    /**
     * 强制升级：upgradeType 为 2，或当前版本低于 compatibleVersion。强制升级的弹窗不能关闭。
     */
    private const val UPGRADE_TYPE_FORCE = 2

    /**
     * [showTip] 为 true 时，没有新版本会提示已是最新版本
     */
    fun checkUpdate(activity: FragmentActivity, showTip: Boolean) {
        AppConfigServiceModel.getAppUpgradeConfig(object : HttpResultCallback<AppUpgradeInfo> {
            override fun onSuccess(data: AppUpgradeInfo?) {
                // For example, server "1.2.10" against app "1.2.9" gives 10 − 9 = 1 > 0, so the
                // dialog shows. Null data, or an equal or older version, shows the toast only when
                // showTip is true.
                if (data != null && compareVersion(data.version, AppBuildConfig.getAppVersion()) > 0) {
                    showUpgradeDialog(activity, data)
                } else if (showTip) {
                    ToastUtils.showShortToast(activity, "当前已是最新版本")
                }
            }

            override fun onFail(httpCode: Int, httpError: HttpError<AppUpgradeInfo>?) {
            }

            override fun onNetworkError() {
            }
        })
    }

    private fun showUpgradeDialog(activity: FragmentActivity, info: AppUpgradeInfo) {
        // For example, app "1.0" with compatibleVersion "1.1" compares to 0 − 1 = −1 < 0, so the
        // upgrade is forced even when upgradeType is not 2.
        val force = info.upgradeType == UPGRADE_TYPE_FORCE ||
                compareVersion(AppBuildConfig.getAppVersion(), info.compatibleVersion) < 0
        val vb = DialogAppUpgradeBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(vb.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The back key dismisses only a non-forced dialog. A touch outside never dismisses it.
        dialog.setCancelable(!force)
        dialog.setCanceledOnTouchOutside(false)

        vb.tvNewVersion.text = "V${info.version}"
        vb.tvRichText.text = info.explain
        vb.tvRichText.movementMethod = ScrollingMovementMethod()
        vb.btnCancel.centerTextView.text = "以后再说"
        if (force) {
            // Hiding both dismiss controls in force mode means their click handlers below cannot
            // be reached.
            vb.btnCancel.visibility = View.GONE
            vb.ivClosed.visibility = View.GONE
        }
        vb.btnCancel.click { dialog.dismiss() }
        vb.ivClosed.click { dialog.dismiss() }
        // After an error, llOperation becomes visible again, so tapping here retries the download
        // into the same file path.
        vb.btnEnter.click { download(activity, info, vb, dialog, force) }
        dialog.show()
    }

    /**
     * 下载时只显示进度；失败后显示重试；完成后调起安装，非强制升级同时关闭弹窗
     */
    private fun download(
        activity: FragmentActivity,
        info: AppUpgradeInfo,
        vb: DialogAppUpgradeBinding,
        dialog: Dialog,
        force: Boolean
    ) {
        vb.llOperation.visibility = View.GONE
        vb.llFailLayout.visibility = View.GONE
        vb.lineProgressBarLayout.visibility = View.VISIBLE
        // The version is part of the file name, so version "2.3.0" saves to evdavo_2.3.0.apk and
        // different versions do not share a file.
        val apk = File(activity.cacheDir, "evdavo_${info.version}.apk")
        DownLoadManager.getInstance().start(info.url, apk.absolutePath, object : FileDownloadSampleListener() {
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                if (totalBytes > 0) {
                    // Multiplies in Long to avoid Int overflow: 30,000,000 × 100 exceeds
                    // Int.MAX_VALUE. For example, 15,000,000 of 30,000,000 bytes gives 50. A
                    // totalBytes of 0 or less leaves the bar unchanged.
                    vb.progressBar1.progress = (soFarBytes * 100L / totalBytes).toInt()
                }
            }

            override fun completed(task: BaseDownloadTask) {
                vb.lineProgressBarLayout.visibility = View.GONE
                vb.llOperation.visibility = View.VISIBLE
                // A forced dialog stays open with the operation row shown again, since the user
                // cannot close it.
                if (!force) {
                    dialog.dismiss()
                }
                install(activity, apk)
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                vb.lineProgressBarLayout.visibility = View.GONE
                // Shows the failure layout together with the operation row, so the confirm button
                // is available to retry.
                vb.llFailLayout.visibility = View.VISIBLE
                vb.llOperation.visibility = View.VISIBLE
            }
        })
    }

    private fun install(activity: FragmentActivity, apk: File) {
        // Uses a content URI from FileProvider because the installer runs in another app. It reads
        // the file through the permission granted below.
        val uri = FileProvider.getUriForFile(activity, SocialShareProvider.getFileProviderName(activity), apk)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // NEW_TASK and the read grant let the package installer open the APK from this app's
        // cache.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }

    /**
     * 按点分的数字逐段比较，缺少的段按 0：1.1 与 1.1.0 相等
     */
    private fun compareVersion(v1: String?, v2: String?): Int {
        // A null version becomes "", which splits to [""], and that segment counts as 0.
        // Non-numeric segments also count as 0, so "1.2-beta" compares like "1.0". "1.10" against
        // "1.9" gives 10 − 9 = 1, so segments compare as numbers, not as text.
        val a = v1.orEmpty().split(".")
        val b = v2.orEmpty().split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = (a.getOrNull(i)?.toIntOrNull() ?: 0) - (b.getOrNull(i)?.toIntOrNull() ?: 0)
            // Returns the raw difference, not just its sign. Callers test only whether it is above
            // or below zero.
            if (diff != 0) return diff
        }
        return 0
    }
}
