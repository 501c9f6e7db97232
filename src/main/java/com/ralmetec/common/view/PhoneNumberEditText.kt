package com.ralmetec.common.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ralmetec.common.R

/**
 * 手机号输入框：按 3-4-4 用空格分组显示，phoneNumberText 只含数字
 */
class PhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** 0 手机号（3-4-4 分组），其他值不分组 */
    private val editTextType: Int

    val phoneNumberText: String
        get() = text.toString().filter { it.isDigit() }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.phoneEditText)
        editTextType = ta.getInt(R.styleable.phoneEditText_editTextType, 0)
        ta.recycle()
        inputType = InputType.TYPE_CLASS_PHONE
        if (editTextType == 0) {
            filters = arrayOf(InputFilter.LengthFilter(13))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val digits = s.filter { it.isDigit() }.take(11)
                    val grouped = digits.foldIndexed(StringBuilder()) { i, b, c ->
                        if (i == 3 || i == 7) b.append(' ')
                        b.append(c)
                    }.toString()
                    if (grouped != s.toString()) {
                        s.replace(0, s.length, grouped)
                    }
                }
            })
        }
    }
}
