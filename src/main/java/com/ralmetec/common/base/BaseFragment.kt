/*
 * Base fragment that creates its loading dialog once the view exists and then calls initView.
 * Subclasses put their setup in initView. The dialog helpers and status-bar setup mirror the base
 * activity's.
 */
package com.ralmetec.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.ralmetec.common.R
import com.ralmetec.common.dialog.LoadingDialog
import com.ralmetec.common.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    lateinit var loadingDialog: LoadingDialog

    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.e("显示页面" + this::class.simpleName)
        // The dialog is created before initView, so subclasses may show it there; subclasses that
        // override onViewCreated must call super first.
        loadingDialog = LoadingDialog.create(requireContext())
        initView()
    }

    fun showLoadingDialog() {
        // requireActivity throws if the fragment is not attached.
        requireActivity().runOnUiThread {
            loadingDialog.show()
        }
    }

    fun hideLoadingDialog() {
        // Dismisses after a 200 ms delay on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            loadingDialog.dismiss()
        }
    }

    fun initImmersionBarStatusBarDarkFont() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun initImmersionBarWhite() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.colorWhite)
            .init()
    }

}
