/*
 * Hosts two pages in a ViewPager2 and keeps a pair of custom tab headers in step with the page
 * being shown. The two child fragments are created once in initView and kept both in the adapter's
 * list and in typed fields, so onHiddenChanged can ask the visible one to refresh. Tab clicks and
 * swipes both end in showTabPara or showTabMine, which restyle the headers. The second tab needs a
 * login, checked through UserInfoHelper. Swiping is turned on at each resume only for a logged-in
 * user, so a guest reaches page 1 only through the tab, which sends them to login instead.
 */
package com.quarorex.message

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.didi.drouter.api.DRouter
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.base.BaseHttpFragment
import com.quarorex.message.databinding.FragmentMessageBinding

class MessageFragment : BaseHttpFragment() {
    private lateinit var binding: FragmentMessageBinding
    private var paraSessionFragment: ParaSessionFragment? = null
    private var conversationFragment: ConversationFragment? = null
    /**
     * Order matters: index 0 is the para session page and index 1 the conversation page, and the
     * click handlers, onPageSelected and onHiddenChanged all hard-code those positions.
     */
    private val fragments = mutableListOf<Fragment>()
    override fun initView() {
        paraSessionFragment = ParaSessionFragment()
        conversationFragment = ConversationFragment()
        fragments.add(paraSessionFragment!!)
        fragments.add(conversationFragment!!)
        // The adapter hands back the instances already built here rather than new ones, so the
        // typed fields refer to the same fragments the pager shows.
        binding.viewPager.adapter = object :
            FragmentStateAdapter(this@MessageFragment){
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
        binding.tabPara.setOnClickListener {
            binding.viewPager.setCurrentItem(0,true)
            showTabPara()
        }
        binding.tabMine.setOnClickListener {
            // A guest is sent to the login route while the pager stays where it is, so the header
            // styling is left unchanged.
            if(UserInfoHelper.isLogin().not()){
                DRouter.build("/login/LoginActivity").start(requireContext())
                return@setOnClickListener
            }
            binding.viewPager.setCurrentItem(1,true)
            showTabMine()
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes land here as well as tab clicks, so the headers follow the page either
                // way. After a click this reapplies the same styling the click handler set.
                when(position){
                    0->showTabPara()
                    1->showTabMine()
                    else->{}
                }
            }
        })
        binding.viewPager.currentItem = 0
    }

    /*显示我的模式*/
    private fun showTabMine(){
        // Both style helpers set every attribute of both headers (indicator visibility, color,
        // size and weight), so whichever ran last alone decides the look.
        binding.apply {
            tabParaDiv.visibility = View.GONE
            tabParaText.apply {
                setTextColor(Color.parseColor("#CC333333"))
                textSize=14F
                setTypeface(Typeface.DEFAULT,Typeface.NORMAL)
            }
            tabMineDiv.visibility = View.VISIBLE
            tabMineText.apply {
                setTextColor(Color.parseColor("#333333"))
                textSize = 16F
                // Passing the view's current typeface keeps its family and adds bold. The inactive
                // style resets to Typeface.DEFAULT with normal weight instead.
                setTypeface(typeface,Typeface.BOLD)
            }
        }
    }

    /*显示悟道模式*/
    private fun showTabPara(){
        binding.apply {
            tabParaDiv.visibility = View.VISIBLE
            tabParaText.apply {
                setTextColor(Color.parseColor("#333333"))
                textSize=16F
                setTypeface(typeface,Typeface.BOLD)
            }
            tabMineDiv.visibility = View.GONE
            tabMineText.apply {
                setTextColor(Color.parseColor("#CC333333"))
                textSize = 14F
                setTypeface(Typeface.DEFAULT,Typeface.NORMAL)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Refreshes only when the fragment becomes visible again, and only the page shown at that
     * moment. The other page is left as it was.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden.not()){
            if(binding.viewPager.currentItem==0){
                paraSessionFragment?.onRefresh()
            }else {
                conversationFragment?.onRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again at every resume, so logging in elsewhere and coming back turns swiping on.
        // While logged out, swipes can't reach the second page past its login check.
        binding.viewPager.isUserInputEnabled = UserInfoHelper.isLogin()
    }

    companion object {
        fun newInstance() = MessageFragment().apply {
            arguments = Bundle()
        }
    }
}
