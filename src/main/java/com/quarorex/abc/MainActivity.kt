/*
 * Hosts four tab fragments in one container and switches among them from a bottom navigation bar,
 * keeping every added fragment alive and toggling visibility with hide/show instead of replacing
 * it. On first launch fresh instances are created; after the process is recreated, instances are
 * looked up by tag so that duplicates are not stacked. Once the tabs are set up, it logs the user
 * into the chat service if they are signed in and asks the server for the latest version to offer
 * an update dialog. The back key needs a second press within two seconds to send the app to the
 * home screen.
 */
package com.quarorex.abc

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.toast.Toaster
import com.ralmetec.api.BaseH5
import com.ralmetec.api.config.ConfigApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.ChatHelper
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.AppVersionUtils
import com.ralmetec.common.web.WebFragment
import com.ralmetec.update.UpdateDialog
import com.ralmetec.update.VersionBean
import com.quarorex.abc.databinding.ActivityMainBinding
import com.quarorex.member.MineFragment
import com.quarorex.message.MessageFragment
import com.quarorex.para.ParaFragment
import java.util.ArrayList

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Tracks which fragment is visible so that switchFragment knows what to hide and can skip a
     * repeat tap on the same tab.
     */
    private var currentFragment: Fragment? = null
    private var paraFragment: ParaFragment? = null
    private var webFragment: WebFragment? = null
    private var messageFragment: MessageFragment? = null
    private var mineFragment: MineFragment? = null
    /**
     * The order is fixed as para, web, message, mine; the nav item handlers below index into it by
     * position.
     */
    private val fragmentList = ArrayList<Fragment>()

    // 定义Fragment标签
    private val TAG_HOME = "tag_para"
    /**
     * The tags must match those used in switchFragment, because restoration finds fragments by
     * these exact strings.
     */
    private val TAG_TRAJECTORY = "tag_web"
    private val TAG_MESSAGE = "tag_message"
    private val TAG_MINE = "tag_mine"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // 如果savedInstanceState不为null，说明Activity是从系统杀死后重建的
        // 需要重新关联已存在的Fragment实例
        if (savedInstanceState != null) {
            paraFragment = supportFragmentManager.findFragmentByTag(TAG_HOME) as? ParaFragment
            webFragment = supportFragmentManager.findFragmentByTag(TAG_TRAJECTORY) as? WebFragment
            messageFragment = supportFragmentManager.findFragmentByTag(TAG_MESSAGE) as? MessageFragment
            mineFragment = supportFragmentManager.findFragmentByTag(TAG_MINE) as? MineFragment
        } else {
            // 如果是首次创建，则创建新的Fragment实例
            paraFragment = ParaFragment.newInstance()
            webFragment = WebFragment.newInstance(BaseH5.DYNAMICS_URL)
            messageFragment = MessageFragment.newInstance()
            mineFragment = MineFragment()
        }
        
        // 确保所有Fragment实例都已创建
        if (paraFragment == null) paraFragment = ParaFragment.newInstance()
        if (webFragment == null) webFragment = WebFragment.newInstance(BaseH5.DYNAMICS_URL)
        if (messageFragment == null) messageFragment = MessageFragment.newInstance()
        if (mineFragment == null) mineFragment = MineFragment()

        // Cleared first so that calling initView again cannot leave stale or duplicate entries.
        fragmentList.clear()
        fragmentList.add(paraFragment!!)
        fragmentList.add(webFragment!!)
        fragmentList.add(messageFragment!!)
        fragmentList.add(mineFragment!!)

        // 如果是从系统恢复的，默认显示第一个Fragment
        if (savedInstanceState != null) {
             // Every fragment the manager restored is hidden, not only the four tabs, so at most
             // the first tab is visible after the restore.
             supportFragmentManager.beginTransaction().apply {
                 // 先隐藏所有Fragment
                 supportFragmentManager.fragments.forEach { hide(it) }
                 // 只显示第一个Fragment
                 show(fragmentList[0]).commit()
             }
             // Set directly rather than through switchFragment, because its identity check and add
             // logic assume a fresh manager.
             currentFragment = fragmentList[0]
        } else {
            // 正常创建时显示第一个Fragment
            switchFragment(fragmentList[0])
        }

        // 设置【底部导航】【显示的图标采用原始颜色】
        binding.bottomNav.run {
            itemIconTintList = null
            // This runs before the listener is attached, so selecting home here does not trigger a
            // second switch.
            selectedItemId = R.id.nav_home
            setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.nav_home -> {
                        switchFragment(fragmentList[0])
                        true
                    }

                    R.id.nav_trajectory -> {
                        switchFragment(fragmentList[1])
                        true
                    }

                    R.id.nav_message -> {
                        switchFragment(fragmentList[2])
                        true
                    }

                    R.id.nav_mine -> {
                        switchFragment(fragmentList[3])
                        true
                    }

                    else -> {
                        // Returning false leaves the bar's selection unchanged for unknown item
                        // ids.
                        false
                    }
                }
            }
        }

        // 登录环信
        if (UserInfoHelper.isLogin()) {
            val vo = UserInfoHelper.userInfo()
            ChatHelper.huanxinLogin(vo?.id.toString(), UserInfoHelper.imToken())
        }

        // 获取app更新信息
        getLastVersionConfig()
    }

    /**
     * 获取最新版本配置
     */
    private fun getLastVersionConfig() {
        EasyHttp.get(this)
            .api(ConfigApi().setCode("android_latest_version"))
            .request(object : HttpCallbackProxy<HttpData<ConfigApi.ConfigData?>>(this) {

                // The dialog appears only when the request succeeded and the server sequence is
                // strictly greater; for example, server 12 against installed 11 shows it, while 11
                // against 11 does nothing.
                override fun onHttpSuccess(result: HttpData<ConfigApi.ConfigData?>) {
                    super.onHttpSuccess(result)
                    if (result.isRequestSuccess && result.getData() != null) {
                        result.getData()?.value?.let {
                            // 比较版本号
                            if (it.versionSeq > AppVersionUtils.getVersionCode(this@MainActivity)) {
                                showUpdateDialog(it)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Copies the server config into the VersionBean type that UpdateDialog takes, one field at a
     * time.
     */
    fun showUpdateDialog(configValueVo: ConfigApi.ConfigValueVo) {
        // 转换为fragment需要的对象格式
        val version = VersionBean().apply {
            downloadUrl = configValueVo.downloadUrl
            forceUpdate = configValueVo.forceUpdate
            versionDetail = configValueVo.versionDetail
            versionName = configValueVo.versionName
            versionSeq = configValueVo.versionSeq
            versionSize = configValueVo.versionSize
        }

        UpdateDialog.newInstance(version).show(supportFragmentManager, "updateDialog")
    }

    private fun switchFragment(target: Fragment) {
        // Compared by reference, so tapping the current tab again skips the transaction entirely.
        if (currentFragment === target) return

        val transaction = supportFragmentManager.beginTransaction()
        
        // 根据Fragment类型确定标签
        val tag = when (target) {
            is ParaFragment -> TAG_HOME
            is WebFragment -> TAG_TRAJECTORY
            is MessageFragment -> TAG_MESSAGE
            is MineFragment -> TAG_MINE
            else -> target.javaClass.simpleName
        }

        // The tag is only needed on this first add, so that later recreation can find the fragment
        // again.
        if (!target.isAdded) {
            transaction.add(R.id.main_container, target, tag)
        }

        currentFragment?.let { transaction.hide(it) }

        transaction
            .show(target)
            .commit()

        // Updated after commit so that the next switch hides this fragment.
        currentFragment = target
    }

    /**
     * 上次返回的的时间
     */
    var exitTime: Long = 0

    /** 监听返回键  */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Example: the first press at any time far from exitTime shows the toast; a second
            // press 1500 ms later falls into the else branch, while one at 2500 ms shows the toast
            // again.
            if (System.currentTimeMillis() - exitTime > 2 * 1000) {
                Toaster.showShort(resources.getString(com.ralmetec.common.R.string.tips_to_home))
                exitTime = System.currentTimeMillis()
            } else {
                // Launching the home screen moves the task to the background instead of finishing
                // this activity.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            // Consumes the key so the default back handling does not also finish the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
