/*
 * Runs a four-step setup wizard that collects a relationship, a gender, a four-letter personality
 * code and a nickname, then posts them to create an avatar profile. Each step has its own layout,
 * and showInit1 to showInit4 show one layout at a time while updating the step icons and the
 * dividers between them. initPosFinish records the furthest step unlocked and decides which step
 * icons respond to taps. The finish button builds a ParaInitApi request from the current widget
 * state and shows a loading dialog; a successful response opens a web editor with the returned
 * data as JSON and closes this screen. onCreate must inflate binding before initView wires the
 * listeners and shows step one.
 */
package com.quarorex.para

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.alibaba.fastjson.JSON
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.shape.view.ShapeRadioButton
import com.ralmetec.api.BaseH5
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.ParaInitApi
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.WebActivity
import com.quarorex.para.databinding.ActivityParaInitBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParaInitActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every other method reads it, so none may run before onCreate has
     * inflated the layout.
     */
    private lateinit var binding: ActivityParaInitBinding

    /**
     * Highest step the user may jump to, from 1 to 4. It only rises, set to 2, 3 and 4 by the
     * first press of each step's forward button. With a value of 3, tapping ivInit2 or ivInit3
     * navigates, but tapping ivInit4 does nothing.
     */
    private var initPosFinish: Int = 1
    /**
     * Each flag stays true until its step's forward button is first pressed. This keeps a later
     * press from rewriting initPosFinish: going back to step one from step four and pressing Next
     * again leaves it at 4 instead of 2.
     */
    private var isInitOneClick: Boolean = true
    private var isInitTwoClick: Boolean = true
    private var isInitThreeClick: Boolean = true

    /**
     * Holds the eight personality buttons once init3 fills it; while empty, isAllCheck returns
     * false.
     */
    private val personalityButtons = ArrayList<ShapeRadioButton>()

    /**
     * Assigned only in initInfo, so hideParaLoadingDialog works only after a submission has
     * started.
     */
    private lateinit var paraLoadingDialog: ParaLoadingDialog


    /**
     * Both buttons lead to step four, so only the visible label changes. With fewer than four
     * choices, Skip shows and getPersonalityTags sends an empty string.
     */
    private fun checkInit3() {
        if (isAllCheck()) {
            binding.btnPersonalitySkip.visibility = View.GONE
            binding.btnPersonalityNext.visibility = View.VISIBLE
        } else {
            binding.btnPersonalitySkip.visibility = View.VISIBLE
            binding.btnPersonalityNext.visibility = View.GONE
        }
    }

    /**
     * 选中的性别
     */
    private fun getGender(): Int? {
        // Returns 1 for boy, 2 for girl and 0 when neither is checked, because step two has no
        // validation. The declared type is nullable, but no branch returns null.
        return if (binding.rbSexBoy.isChecked) {
            1
        } else {
            if (binding.rbSexGirl.isChecked) {
                2
            } else {
                0
            }
        }
    }

    /**
     * Takes one letter from each pair in the order E/I, S/N, T/F, J/P. For example, E, N, T and P
     * give "ENTP", which is then mapped through PersonalityHelper.getNameByTag. Unless all four
     * pairs are answered, it returns an empty string before any mapping.
     */
    private fun getPersonalityTags(): String {
        var code = ""
        if (!isAllCheck()) return code
        if (binding.personalityE.isChecked) {
            code += "E"
        } else if (binding.personalityI.isChecked) {
            code += "I"
        }
        if (binding.personalityS.isChecked) {
            code += "S"
        } else if (binding.personalityN.isChecked) {
            code += "N"
        }

        if (binding.personalityT.isChecked) {
            code += "T"
        } else if (binding.personalityF.isChecked) {
            code += "F"
        }

        if (binding.personalityJ.isChecked) {
            code += "J"
        } else if (binding.personalityP.isChecked) {
            code += "P"
        }
        return "${PersonalityHelper.getNameByTag(code)}"
    }

    private fun getTargetRelationship(): String {
        // A checked preset wins and sends its own button label. Otherwise the trimmed custom text
        // is sent.
        return if (binding.rbRelationAi.isChecked) {
            binding.rbRelationAi.text.toString()
        } else if (binding.rbRelationLover.isChecked) {
            binding.rbRelationLover.text.toString()
        } else if (binding.rbRelationFriend.isChecked) {
            binding.rbRelationFriend.text.toString()
        } else {
            binding.etRelation.text.toString().trim()
        }
    }

    /**
     * Clearing focus as well drops the cursor from the field after the keyboard closes.
     */
    private fun hideSoftKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * The preset radio buttons and the custom text field exclude each other. Typing clears the
     * radio group, and checking a preset empties the text.
     */
    private fun init1() {
        binding.etRelation.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard(v)
                true
            } else {
                false
            }
        }
        binding.etRelation.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text falls back to the AI preset, so erasing a custom
                // entry leaves a relationship chosen.
                if (s.toString().trim().isEmpty()) {
                    binding.rgRelation.clearCheck()
                    binding.rbRelationAi.isChecked = true
                    binding.etRelation.setBackgroundResource(com.ralmetec.common.R.drawable.bg_edittext_uncheck)
                } else {
                    // Non-blank text unchecks every preset, so getTargetRelationship falls through
                    // to the typed value.
                    binding.rgRelation.clearCheck()
                    binding.etRelation.setBackgroundResource(com.ralmetec.common.R.drawable.bg_edittext_check)
                }
            }

        })
        binding.btnRelationNext.setOnClickListener {
            // Blocks progress only when there is no custom text and no preset checked, for example
            // on a first visit before any choice.
            if (binding.etRelation.text.toString().isEmpty()
                && !binding.rbRelationAi.isChecked
                && !binding.rbRelationLover.isChecked
                && !binding.rbRelationFriend.isChecked) {
                ToasterUtil.showError("请选择AI数字人与你的关系")
                return@setOnClickListener
            }
            // Only the first press unlocks step two; a repeat press just navigates.
            if (isInitOneClick) {
                isInitOneClick = false
                initPosFinish = 2
            }
            showInit2()
        }

        binding.rbRelationAi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etRelation.setText("")
            }
        }
        binding.rbRelationLover.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etRelation.setText("")
            }
        }
        binding.rbRelationFriend.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etRelation.setText("")
            }
        }
    }

    private fun init2() {
        // Step two has no validation, so the user may continue without choosing a gender.
        binding.btnSexNext.setOnClickListener {
            if (isInitTwoClick) {
                isInitTwoClick = false
                initPosFinish = 3
            }
            showInit3()
        }
    }

    private fun init3() {
        // Skip and Next share the same effect; the personality selection is read only at submit
        // time.
        binding.btnPersonalitySkip.setOnClickListener {
            if (isInitThreeClick) {
                isInitThreeClick = false
                initPosFinish = 4
            }
            showInit4()
        }

        binding.btnPersonalityNext.setOnClickListener {
            if (isInitThreeClick) {
                isInitThreeClick = false
                initPosFinish = 4
            }
            showInit4()
        }

        // Lets isAllCheck count checked buttons across all four pairs without naming each one.
        personalityButtons.add(binding.personalityE)
        personalityButtons.add(binding.personalityI)
        personalityButtons.add(binding.personalityS)
        personalityButtons.add(binding.personalityN)
        personalityButtons.add(binding.personalityT)
        personalityButtons.add(binding.personalityF)
        personalityButtons.add(binding.personalityJ)
        personalityButtons.add(binding.personalityP)

        // A change in any of the four groups re-evaluates whether Skip or Next is shown.
        binding.rgPersonality1.setOnCheckedChangeListener { group, checkedId ->
            checkInit3()
        }
        binding.rgPersonality2.setOnCheckedChangeListener { group, checkedId ->
            checkInit3()
        }
        binding.rgPersonality3.setOnCheckedChangeListener { group, checkedId ->
            checkInit3()
        }
        binding.rgPersonality4.setOnCheckedChangeListener { group, checkedId ->
            checkInit3()
        }
    }

    private fun init4() {
        binding.layoutInitFinish.setOnClickListener {
            // Only the nickname is checked here. The values from earlier steps are read straight
            // from their widgets in initInfo.
            if (binding.etParaNickname.text.toString().trim().isEmpty()) {
                ToasterUtil.showError("分身名字不能为空")
                return@setOnClickListener
            }
            initInfo()
        }
        binding.etParaNickname.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard(v)
                true
            } else {
                false
            }
        }
        binding.etParaNickname.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isEmpty()) {
                    binding.etParaNickname.setBackgroundResource(com.ralmetec.common.R.drawable.bg_edittext_uncheck)
                } else {
                    binding.etParaNickname.setBackgroundResource(com.ralmetec.common.R.drawable.bg_edittext_check)
                }
            }

        })
    }

    private fun initInfo() {
        // Each submission creates a fresh dialog and replaces the field, so hideParaLoadingDialog
        // dismisses the latest one.
        paraLoadingDialog = ParaLoadingDialog.create(this)
        paraLoadingDialog.show()
        // The request reads every step's widgets at this moment, so edits made after revisiting
        // earlier steps are included.
        EasyHttp.post(this)
            .api(
                ParaInitApi()
                    .setGender(getGender())
                    .setName(binding.etParaNickname.text.toString().trim())
                    .setTargetRelationship(getTargetRelationship())
                    .setPersonalityTags(getPersonalityTags())
            )
            .request(object : HttpCallbackProxy<HttpData<ParaInitApi.AIAvatarInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<ParaInitApi.AIAvatarInfo>) {
                    super.onHttpSuccess(result)
                    // On a failed result the wizard stays open with its inputs intact; only the
                    // dialog is closed, by onHttpEnd.
                    if (result.isRequestSuccess()) {
                        WebActivity.startAct(
                            this@ParaInitActivity,
                            BaseH5.PARA_INFO_EDIT_URL + "?showReturn=false",
                            false,
                            JSON.toJSONString(result.data)
                        )
                        // Finishing means Back from the web page does not return to the wizard.
                        finish()
                    }
                }

                // Runs after both success and failure, so the loading dialog is dismissed on every
                // outcome.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideParaLoadingDialog()
                }
            })

    }

    private fun initView() {
        // Step one is always reachable; the later icons check initPosFinish first.
        binding.ivInit1.setOnClickListener {
            showInit1()
        }
        binding.ivInit2.setOnClickListener {
            if (initPosFinish < 2) return@setOnClickListener
            showInit2()
        }
        binding.ivInit3.setOnClickListener {
            if (initPosFinish < 3) return@setOnClickListener
            showInit3()
        }
        binding.ivInit4.setOnClickListener {
            if (initPosFinish < 4) return@setOnClickListener
            showInit4()
        }

        // Listeners are attached before showInit1 so the first visible step is already
        // interactive.
        init1()
        init2()
        init3()
        init4()

        showInit1()
    }

    fun showInit1() {
        // A divider turns dark once the step after it is reached. Here none are, and only the
        // first icon is marked selected.
        binding.divInit1.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.divInit2.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.divInit3.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.ivInit1.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit2.setImageResource(R.mipmap.ic_init_unselect)
        binding.ivInit3.setImageResource(R.mipmap.ic_init_unselect)
        binding.ivInit4.setImageResource(R.mipmap.ic_init_unselect)
        binding.layoutInit1.visibility = View.VISIBLE
        binding.layoutInit2.visibility = View.GONE
        binding.layoutInit3.visibility = View.GONE
        binding.layoutInit4.visibility = View.GONE
    }

    fun showInit2() {
        binding.divInit1.setBackgroundColor(Color.parseColor("#121214"))
        binding.divInit2.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.divInit3.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.ivInit1.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit2.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit3.setImageResource(R.mipmap.ic_init_unselect)
        binding.ivInit4.setImageResource(R.mipmap.ic_init_unselect)
        binding.layoutInit1.visibility = View.GONE
        binding.layoutInit2.visibility = View.VISIBLE
        binding.layoutInit3.visibility = View.GONE
        binding.layoutInit4.visibility = View.GONE
    }

    fun showInit3() {
        binding.divInit1.setBackgroundColor(Color.parseColor("#121214"))
        binding.divInit2.setBackgroundColor(Color.parseColor("#121214"))
        binding.divInit3.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.ivInit1.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit2.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit3.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit4.setImageResource(R.mipmap.ic_init_unselect)
        binding.layoutInit1.visibility = View.GONE
        binding.layoutInit2.visibility = View.GONE
        binding.layoutInit3.visibility = View.VISIBLE
        binding.layoutInit4.visibility = View.GONE

        // Refreshes the Skip/Next choice on every visit, including the first, when no personality
        // button is checked yet.
        checkInit3()
    }

    fun showInit4() {
        binding.divInit1.setBackgroundColor(Color.parseColor("#121214"))
        binding.divInit2.setBackgroundColor(Color.parseColor("#121214"))
        binding.divInit3.setBackgroundColor(Color.parseColor("#121214"))
        binding.ivInit1.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit2.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit3.setImageResource(R.mipmap.ic_init_selcet)
        binding.ivInit4.setImageResource(R.mipmap.ic_init_selcet)
        binding.layoutInit1.visibility = View.GONE
        binding.layoutInit2.visibility = View.GONE
        binding.layoutInit3.visibility = View.GONE
        binding.layoutInit4.visibility = View.VISIBLE
    }

    private fun isAllCheck(): Boolean {
        var checkedCount = 0
        personalityButtons.forEach {
            if (it.isChecked) {
                checkedCount++
            }
        }
        // Exactly four checked buttons means every pair has an answer. Any other count keeps the
        // Skip state.
        return checkedCount == 4
    }

    fun hideParaLoadingDialog() {
        // Dismissal runs on the main dispatcher because it touches the dialog's views. The 200 ms
        // delay keeps the dialog visible briefly after the request ends.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            paraLoadingDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarWhite()
        // The binding must exist before setContentView and initView, which both use it.
        binding = ActivityParaInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
