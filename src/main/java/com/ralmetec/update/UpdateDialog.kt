/*
 * Shows an update prompt for the VersionBean passed in the fragment arguments, then downloads and
 * installs the new APK. The confirm button asks for the manage-external-storage permission, and
 * only a full grant starts downloadApp, whose callbacks switch between the progress bar, the
 * button row and the install button. When the download finishes, the saved path goes to
 * checkInstallPermission, which asks for the install-packages permission (offering the system
 * setting if it is denied) before calling installApk. downloadPath is the state that lets the
 * install button retry later, and the official-site button hands the download URL to an
 * ACTION_VIEW intent as a fallback.
 */
package com.ralmetec.update

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.maning.updatelibrary.InstallUtils
import com.ralmetec.common.base.BaseDialogFragment
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.xxpermission.PermissionDescription
import com.ralmetec.common.xxpermission.PermissionInterceptor
import com.ralmetec.update.databinding.DialogUpdateBinding

class UpdateDialog : BaseDialogFragment() {

    private lateinit var binding: DialogUpdateBinding

    private lateinit var versionBean: VersionBean

    /**
     * Stays null until the download's onComplete sets it, so tapping install before then hits the
     * empty-path check and only shows an error toast.
     */
    var downloadPath: String? = null

    val TIPS = "请授权访问存储空间权限，否则App无法更新"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the ignore button is the only
        // way to dismiss it, and that button is hidden for forced updates.
        isCancelable = false
        arguments?.let {
            // versionBean is only assigned from the arguments, and initView reads it, so the
            // dialog must be created through newInstance, which stores it under this same key.
            versionBean = it.getSerializable("versionBean") as VersionBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.tvUpdateInfo.text = versionBean.versionDetail
        binding.tvTitle.text = "发现新版本 V${versionBean.versionName}"

        // A forced update hides the ignore button and its divider, leaving the user no way to skip
        // the update.
        if (versionBean.forceUpdate) {
            binding.btnIgnore.visibility = View.GONE
            binding.viewDiv.visibility = View.GONE
        } else {
            binding.btnIgnore.visibility = View.VISIBLE
            binding.viewDiv.visibility = View.VISIBLE
        }

        binding.btnOk.setOnClickListener {
            savePermission()
        }

        binding.btnIgnore.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnInstall.setOnClickListener {
            // isEmpty treats both null and "" as missing, which covers the case where no download
            // has completed yet.
            if (TextUtils.isEmpty(downloadPath)) {
                ToasterUtil.showError("文件保存路径不存在")
                return@setOnClickListener
            }
            checkInstallPermission(downloadPath)
        }

        binding.btnOfficial.setOnClickListener {
            val uri = Uri.parse(versionBean.downloadUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets whatever app handles the URL open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun checkInstallPermission(path: String?) {
        XXPermissions.with(requireContext())
            .permission(PermissionLists.getRequestInstallPackagesPermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isNotEmpty()) {
                    // Explains the denial and offers to open the install-permission setting.
                    // Granting it there installs the same path. Cancelling or denying does
                    // nothing, so the install button remains for a later retry.
                    AlertDialog.Builder(requireContext())
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置",
                            DialogInterface.OnClickListener { _, _ ->
                                InstallUtils.openInstallPermissionSetting(
                                    activity,
                                    object : InstallUtils.InstallPermissionCallBack {
                                        override fun onGranted() {
                                            installApk(path)
                                        }

                                        override fun onDenied() {

                                        }
                                    })
                            }).create().show()
                } else {
                    installApk(path)
                }
            }
    }

    private fun downloadApp() {
        InstallUtils.with(context)
            //必须-下载地址
            .setApkUrl(versionBean.downloadUrl)
            //非必须-下载回调
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    LogUtil.e("InstallUtils", "onStart")
                    // Callbacks can arrive while the fragment is being removed, so view updates
                    // are skipped then.
                    if (isRemoving) return
                    binding.npb.visibility = View.VISIBLE
                    binding.downloadHint.visibility = View.VISIBLE
                    binding.layoutBtn.visibility = View.GONE
                    binding.btnInstall.visibility = View.GONE
                }

                override fun onComplete(path: String) {
                    LogUtil.e("InstallUtils", "onComplete")
                    // The path is stored before the isRemoving guard, so it is kept even when the
                    // view is not updated.
                    downloadPath = path
                    if (isRemoving) return
                    binding.npb.visibility = View.GONE
                    binding.downloadHint.visibility = View.GONE
                    binding.btnInstall.visibility = View.VISIBLE
                    binding.layoutBtn.visibility = View.GONE

                    if (TextUtils.isEmpty(downloadPath)) {
                        ToasterUtil.showError("文件保存路径不存在")
                        return
                    }
                    // The install is requested immediately. The visible install button only
                    // matters if this attempt does not finish.
                    checkInstallPermission(path)
                }

                override fun onLoading(total: Long, current: Long) {
                    LogUtil.e("InstallUtils", "onLoading ")
                    if (isRemoving) return
                    binding.npb.visibility = View.VISIBLE
                    binding.downloadHint.visibility = View.VISIBLE
                    // Multiplying before dividing keeps the percentage exact in Long arithmetic:
                    // current 5000 of total 20000 gives 500000 / 20000 = 25.
                    binding.npb.progress = (current * 100 / total).toInt()
                }

                override fun onFail(e: Exception) {
                    LogUtil.e("InstallUtils onFail ", e.toString())
                    ToasterUtil.showError("下载失败，请前往官网下载最新版本")
                    if (!isRemoving) {
                        binding.npb.visibility = View.GONE
                        binding.downloadHint.visibility = View.GONE
                        binding.btnInstall.visibility = View.GONE
                    }
                    // For a forced update the button row stays hidden, leaving only the
                    // official-site button. Otherwise the row returns so the user can retry or
                    // ignore.
                    if (versionBean.forceUpdate && !isRemoving) {
                        binding.layoutBtn.visibility = View.GONE
                    } else {
                        binding.layoutBtn.visibility = View.VISIBLE
                    }
                    binding.btnOfficial.visibility = View.VISIBLE
                }

                override fun cancle() {
                    LogUtil.e("InstallUtils", "cancle")
                }
            })
            //开始下载
            .startDownload()
    }

    /**
     * Reached from both branches of checkInstallPermission. A failure reveals the official-site
     * button as the remaining route.
     */
    fun installApk(path: String?) {
        //下载后自行安装
        InstallUtils.installAPK(
            activity,
            path,
            object : InstallUtils.InstallCallBack {
                override fun onSuccess() {
                    ToasterUtil.showSuccess("正在安装程序")
                }

                override fun onFail(e: Exception) {
                    ToasterUtil.showError("安装失败:" + e)
                    binding.btnOfficial.visibility = View.VISIBLE
                }
            })
    }

    private fun savePermission() {
        XXPermissions.with(requireContext())
            .permission(PermissionLists.getManageExternalStoragePermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isNotEmpty()) {
                        // A toast appears only when the denial is permanent. An ordinary denial
                        // does nothing, and the user can tap confirm again.
                        if (XXPermissions.isDoNotAskAgainPermissions(activity!!, deniedList)) {
                            //用户已经拒绝权限
                            ToasterUtil.showError("您已拒绝授权该权限，请打卡手机设置并授权")
                        }
                    }else{
                        // The download starts only when the denied list is empty.
                        downloadApp()
                    }
                }
            })
    }

    companion object {

        /**
         * Puts the bean under the "versionBean" key that onCreate reads back. Both sides must use
         * the same key.
         */
        fun newInstance(versionBean: VersionBean): UpdateDialog {
            val bundle = Bundle()
            bundle.putSerializable("versionBean", versionBean)
            val dialog = UpdateDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
