/*
 * Shows eight horizontal lists of relation items, each of which can be switched between a single
 * scrolling row and a six-column grid. On creation the activity inflates its layout and wires each
 * list to its own adapter and pair of layout managers. A pull-to-refresh fills every adapter with
 * the same list of fifteen default items. It then shows or hides each list's toggle icon depending
 * on how many items that adapter holds. The eight sections share no state except that one list
 * object and the view binding.
 */
package com.quarorex.para

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralmetec.api.para.ParaRelationListApi
import com.ralmetec.common.base.BaseActivity
import com.quarorex.para.databinding.AcitivityParaRelationBinding

class ParaRelationActivity : BaseActivity() {
    /**
     * Set in onPostCreate before initView runs. Any access before that point throws, because the
     * property is lateinit.
     */
    private lateinit var binding: AcitivityParaRelationBinding

    /**
     * The layout is inflated and attached here, so every view access in initView depends on this
     * call having run first.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        binding = AcitivityParaRelationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Each section is set up in turn, then the refresh handling. In the code shown, the lists get
     * no data until the user pulls to refresh.
     */
    private fun initView() {
        initRelation1()
        initRelation2()
        initRelation3()
        initRelation4()
        initRelation5()
        initRelation6()
        initRelation7()
        initRelation8()
        // A refresh rebuilds all eight lists at once through getRelationList. The list is built
        // without waiting on anything, so the refresh indicator is closed straight away.
        binding.smartRefreshLayout.setOnRefreshListener {
            getRelationList()
            binding.smartRefreshLayout.finishRefresh()
        }
        // Pull-to-refresh is the only gesture left enabled, because the lists are not paged.
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Each flag is true while its list is in grid mode and false while it is a horizontal row. All
     * eight start false, matching the linear managers set in initRelation1 to initRelation8.
     */
    var relationMenuOpen1=false;var relationMenuOpen2=false;var relationMenuOpen3=false;var relationMenuOpen4=false
    var relationMenuOpen5=false;var relationMenuOpen6=false;var relationMenuOpen7=false;var relationMenuOpen8=false;

    /**
     * Binds section 1. The sections 2 to 8 that follow repeat this setup, each with its own
     * adapter, managers, flag and views.
     */
    private fun initRelation1() {
        binding.rvRelation1.layoutManager = linearLayoutManager1
        paraRelationAdapter1.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation1.adapter = paraRelationAdapter1
        paraRelationAdapter1.setOnItemClickListener { adapter, view, position ->

        }

        // Swaps between the two managers kept for this list. The toggle only appears after
        // checkMenu finds more than six items.
        binding.ivRelationMenu1.setOnClickListener {
            // With the flag false on the first tap, the grid manager is set and the flag becomes
            // true. A second tap returns the list to the horizontal row.
            if (relationMenuOpen1){
                binding.rvRelation1.layoutManager = linearLayoutManager1
            }else{
                binding.rvRelation1.layoutManager = gridLayoutManager1
            }
            relationMenuOpen1=!relationMenuOpen1
            // Forces every item to be rebound, so item views are redrawn for the new arrangement.
            paraRelationAdapter1.notifyDataSetChanged()
        }
    }

    /**
     * Created when the activity object is constructed, so it already exists when initRelation1
     * runs in onPostCreate.
     */
    var paraRelationAdapter1 = ParaRelationAdapter()
    /**
     * A separate manager is kept for each section because RecyclerView rejects a LayoutManager
     * that is already attached to another RecyclerView.
     */
    var linearLayoutManager1: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    /**
     * With six spans and a span size of one per item, 15 items fill two full rows of six and a
     * third row of three.
     */
    var gridLayoutManager1 = GridLayoutManager(this, 6)

    private fun initRelation2() {
        binding.rvRelation2.layoutManager = linearLayoutManager2
        paraRelationAdapter2.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation2.adapter = paraRelationAdapter2
        paraRelationAdapter2.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle as section 1, flipping relationMenuOpen2 between the row and the six-column
        // grid.
        binding.ivRelationMenu2.setOnClickListener {
            if (relationMenuOpen2){
                binding.rvRelation2.layoutManager = linearLayoutManager2
            }else{
                binding.rvRelation2.layoutManager = gridLayoutManager2
            }
            relationMenuOpen2=!relationMenuOpen2
            paraRelationAdapter2.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter2 = ParaRelationAdapter()
    var linearLayoutManager2: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager2 = GridLayoutManager(this, 6)

    private fun initRelation3() {
        binding.rvRelation3.layoutManager = linearLayoutManager3
        paraRelationAdapter3.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation3.adapter = paraRelationAdapter3
        paraRelationAdapter3.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle, driven by relationMenuOpen3.
        binding.ivRelationMenu3.setOnClickListener {
            if (relationMenuOpen3){
                binding.rvRelation3.layoutManager = linearLayoutManager3
            }else{
                binding.rvRelation3.layoutManager = gridLayoutManager3
            }
            relationMenuOpen3=!relationMenuOpen3
            paraRelationAdapter3.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter3 = ParaRelationAdapter()
    var linearLayoutManager3: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager3 = GridLayoutManager(this, 6)

    private fun initRelation4() {
        binding.rvRelation4.layoutManager = linearLayoutManager4
        paraRelationAdapter4.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation4.adapter = paraRelationAdapter4
        paraRelationAdapter4.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle, driven by relationMenuOpen4.
        binding.ivRelationMenu4.setOnClickListener {
            if (relationMenuOpen4){
                binding.rvRelation4.layoutManager = linearLayoutManager4
            }else{
                binding.rvRelation4.layoutManager = gridLayoutManager4
            }
            relationMenuOpen4=!relationMenuOpen4
            paraRelationAdapter4.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter4 = ParaRelationAdapter()
    var linearLayoutManager4: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager4 = GridLayoutManager(this, 6)

    private fun initRelation5() {
        binding.rvRelation5.layoutManager = linearLayoutManager5
        paraRelationAdapter5.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation5.adapter = paraRelationAdapter5
        paraRelationAdapter5.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle, driven by relationMenuOpen5.
        binding.ivRelationMenu5.setOnClickListener {
            if (relationMenuOpen5){
                binding.rvRelation5.layoutManager = linearLayoutManager5
            }else{
                binding.rvRelation5.layoutManager = gridLayoutManager5
            }
            relationMenuOpen5=!relationMenuOpen5
            paraRelationAdapter5.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter5 = ParaRelationAdapter()
    var linearLayoutManager5: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager5 = GridLayoutManager(this, 6)

    private fun initRelation6() {
        binding.rvRelation6.layoutManager = linearLayoutManager6
        paraRelationAdapter6.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation6.adapter = paraRelationAdapter6
        paraRelationAdapter6.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle, driven by relationMenuOpen6.
        binding.ivRelationMenu6.setOnClickListener {
            if (relationMenuOpen6){
                binding.rvRelation6.layoutManager = linearLayoutManager6
            }else{
                binding.rvRelation6.layoutManager = gridLayoutManager6
            }
            relationMenuOpen6=!relationMenuOpen6
            paraRelationAdapter6.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter6 = ParaRelationAdapter()
    var linearLayoutManager6: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager6 = GridLayoutManager(this, 6)

    private fun initRelation7() {
        binding.rvRelation7.layoutManager = linearLayoutManager7
        paraRelationAdapter7.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation7.adapter = paraRelationAdapter7
        paraRelationAdapter7.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle, driven by relationMenuOpen7.
        binding.ivRelationMenu7.setOnClickListener {
            if (relationMenuOpen7){
                binding.rvRelation7.layoutManager = linearLayoutManager7
            }else{
                binding.rvRelation7.layoutManager = gridLayoutManager7
            }
            relationMenuOpen7=!relationMenuOpen7
            paraRelationAdapter7.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter7 = ParaRelationAdapter()
    var linearLayoutManager7: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager7 = GridLayoutManager(this, 6)

    private fun initRelation8() {
        binding.rvRelation8.layoutManager = linearLayoutManager8
        paraRelationAdapter8.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvRelation8.adapter = paraRelationAdapter8
        paraRelationAdapter8.setOnItemClickListener { adapter, view, position ->

        }
        // Same toggle, driven by relationMenuOpen8.
        binding.ivRelationMenu8.setOnClickListener {
            if (relationMenuOpen8){
                binding.rvRelation8.layoutManager = linearLayoutManager8
            }else{
                binding.rvRelation8.layoutManager = gridLayoutManager8
            }
            relationMenuOpen8=!relationMenuOpen8
            paraRelationAdapter8.notifyDataSetChanged()
        }
    }

    var paraRelationAdapter8 = ParaRelationAdapter()
    var linearLayoutManager8: LinearLayoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var gridLayoutManager8 = GridLayoutManager(this, 6)

    /**
     * Runs on every pull-to-refresh. It replaces the data of all eight adapters, then updates the
     * toggle icons to match.
     */
    private fun getRelationList() {
        // Fifteen items built with the default constructor, so every section receives the same
        // count.
        val testList = ArrayList<ParaRelationListApi.ParaRelationVo>()
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        testList.add(ParaRelationListApi.ParaRelationVo())
        // The same list object is passed to each of the eight adapters, not a separate list for
        // each one.
        paraRelationAdapter1.setNewInstance(testList)
        paraRelationAdapter2.setNewInstance(testList)
        paraRelationAdapter3.setNewInstance(testList)
        paraRelationAdapter4.setNewInstance(testList)
        paraRelationAdapter5.setNewInstance(testList)
        paraRelationAdapter6.setNewInstance(testList)
        paraRelationAdapter7.setNewInstance(testList)
        paraRelationAdapter8.setNewInstance(testList)

        // Must run after the adapters receive their data, because it reads each adapter's data
        // size.
        checkMenu()
    }

    /**
     * 所有rv如果数量大于6，设置可管理方向的按钮
     */
    private fun checkMenu() {
        // More than six items means a horizontal row of them could need scrolling, so the toggle
        // is shown. With the fifteen items from getRelationList, all eight icons become visible.
        if (paraRelationAdapter1.data.size > 6) {
            binding.ivRelationMenu1.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, so the icon keeps its space in the layout. For example, with
            // exactly six items the test 6 > 6 is false and the icon is hidden.
            binding.ivRelationMenu1.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter2.data.size > 6) {
            binding.ivRelationMenu2.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu2.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter3.data.size > 6) {
            binding.ivRelationMenu3.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu3.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter4.data.size > 6) {
            binding.ivRelationMenu4.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu4.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter5.data.size > 6) {
            binding.ivRelationMenu5.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu5.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter6.data.size > 6) {
            binding.ivRelationMenu6.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu6.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter7.data.size > 6) {
            binding.ivRelationMenu7.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu7.visibility = View.INVISIBLE
        }
        if (paraRelationAdapter8.data.size > 6) {
            binding.ivRelationMenu8.visibility = View.VISIBLE
        } else {
            binding.ivRelationMenu8.visibility = View.INVISIBLE
        }
    }
}
