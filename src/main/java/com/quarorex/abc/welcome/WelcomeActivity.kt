/*
 * Shows a three-page image pager that advances by itself every 2 seconds and stops on the last
 * page. A main-thread Handler runs carouselRunnable, which reposts itself. startCarousel clears
 * any pending post before scheduling a new one, and stopCarousel runs on the start button and in
 * onDestroy. Page selection sets the start button's visibility and the three indicator dots. The
 * button records that first launch is done and opens the main screen with the incoming data URI.
 */
package com.quarorex.abc.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mmkv.MMKV
import com.ralmetec.common.base.BaseActivity
import com.quarorex.abc.MainActivity
import com.quarorex.abc.R
import com.quarorex.abc.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity() {
    private lateinit var binding: ActivityWelcomeBinding
    /**
     * Must match the three images added in initView and the three cases in updateIndicator, since
     * every last-page check uses pageCount - 1.
     */
    private val pageCount = 3
    private val carouselInterval = 2000L // 2秒轮播
    /**
     * Main looper, so the runnable can change the ViewPager2 directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val carouselRunnable = object : Runnable {
        override fun run() {
            val currentItem = binding.viewPager.currentItem
            // Example: from page 0 it moves to 1 and reposts. From 1 it moves to 2 and does not
            // repost. If the user already swiped to page 2, nextItem stays 2 and the chain ends.
            val nextItem = if (currentItem < pageCount - 1) {
                currentItem + 1
            } else {
                // 轮播到最后一页后停止，不再循环
                currentItem
            }
            // Smooth scrolling still fires onPageSelected, which updates the button and the dots.
            binding.viewPager.setCurrentItem(nextItem, true)
            // 如果还不是最后一页，继续轮播
            if (nextItem < pageCount - 1) {
                handler.postDelayed(this, carouselInterval)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // 页面创建完成后开始自动轮播
        startCarousel()
    }

    private fun initView() {
        val adapter = WelcomeAdapter()
        binding.viewPager.adapter = adapter

        // 设置页面切换监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // INVISIBLE rather than GONE keeps the button's space reserved while it is hidden.
                if (position == pageCount - 1) {
                    // 最后一页显示开始按钮
                    binding.layoutStart.visibility = View.VISIBLE
                } else {
                    // 非最后一页隐藏按钮
                    binding.layoutStart.visibility = View.INVISIBLE
                }
                // 更新指示器
                updateIndicator(position)
            }
        })

        // 开始按钮
        binding.layoutStart.setOnClickListener {
            // 停止自动轮播
            stopCarousel()
            // 标记已经启动过
            MMKV.defaultMMKV().encode("isFirstLaunch", false)
            // 跳转到主页
            val intent = Intent(this, MainActivity::class.java)
            // The flag written above sends later launches from SplashActivity straight to
            // MainActivity, and the data URI passed on by SplashActivity is forwarded again.
            intent.data = this.intent.data
            startActivity(intent)
            finish()
        }

        // 准备数据
        val data = ArrayList<Int>().apply {
            add(R.mipmap.ic_welcome1)
            add(R.mipmap.ic_welcome2)
            add(R.mipmap.ic_welcome3)
        }
        // setNewInstance replaces the adapter's list with these three resource IDs.
        adapter.setNewInstance(data)
    }

    /**
     * 开始轮播
     */
    private fun startCarousel() {
        // Removing first leaves only one pending post, so repeated calls never start two chains.
        handler.removeCallbacks(carouselRunnable)
        handler.postDelayed(carouselRunnable, carouselInterval)
    }

    /**
     * 停止轮播
     */
    private fun stopCarousel() {
        handler.removeCallbacks(carouselRunnable)
    }

    /**
     * 更新指示器状态
     */
    private fun updateIndicator(position: Int) {
        // Positions outside 0 to 2 leave all dots unchanged.
        when (position) {
            0 -> {
                binding.indicator1.setBackgroundResource(R.drawable.indicator_dot_selected)
                binding.indicator2.setBackgroundResource(R.drawable.indicator_dot_unselected)
                binding.indicator3.setBackgroundResource(R.drawable.indicator_dot_unselected)
            }
            1 -> {
                binding.indicator1.setBackgroundResource(R.drawable.indicator_dot_unselected)
                binding.indicator2.setBackgroundResource(R.drawable.indicator_dot_selected)
                binding.indicator3.setBackgroundResource(R.drawable.indicator_dot_unselected)
            }
            2 -> {
                binding.indicator1.setBackgroundResource(R.drawable.indicator_dot_unselected)
                binding.indicator2.setBackgroundResource(R.drawable.indicator_dot_unselected)
                binding.indicator3.setBackgroundResource(R.drawable.indicator_dot_selected)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending post so the runnable cannot touch the binding after destruction.
        stopCarousel()
    }
}
