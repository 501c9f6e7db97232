/*
 * Robolectric tests for shared dialogs, views and helpers. Each test builds what it needs, usually
 * a fresh FragmentActivity host, then drives a dialog, view or utility and checks what the user
 * would see or what a listener receives. Dialogs are shown through the host's support fragment
 * manager and the pending transactions are run at once, so their views exist before requireView.
 * The permission test runs one XXPermissions request twice, before and after Robolectric grants
 * RECORD_AUDIO to the application. It reads the granted and denied lists captured by the callback
 * each time.
 */
package com.ralmetec.common

import android.Manifest
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.quarorex.abc.AppTest
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.dialog.ConfirmAgreeDialog
import com.ralmetec.common.dialog.HintDialog
import com.ralmetec.common.util.BitmapUtil
import com.ralmetec.common.util.SaveImageToGallery
import com.ralmetec.common.util.WechatTimeFormat
import com.ralmetec.common.view.PhoneNumberEditText
import com.ralmetec.common.view.TypeWriterTextView
import com.ralmetec.common.xxpermission.PermissionDescription
import com.ralmetec.common.xxpermission.PermissionInterceptor
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CommonTest : AppTest() {

    /**
     * setup() takes the activity through create, start and resume, so fragment transactions can
     * run on it straight away.
     */
    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun consentDialogLinksOpenTheAgreementsAndButtonsCallTheListener() {
        val host = host()
        val calls = mutableListOf<String>()
        val dialog = ConfirmAgreeDialog.newInstance()
        dialog.setOnConfirmListener(object : ConfirmAgreeDialog.OnConfirmListener {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
        })
        dialog.show(host.supportFragmentManager, "agree")
        // show() only schedules the fragment transaction; unless it runs now, requireView() below
        // throws because the dialog has no view yet.
        host.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isCancelable)
        val text = dialog.requireView().findViewById<TextView>(R.id.text_content)
        // Copying the text into a SpannableString lets getSpans collect the ClickableSpans
        // whatever Spanned type the view holds. Exactly two are expected, and the first must open
        // the privacy agreement.
        val spans = SpannableString(text.text).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, spans.size)
        spans[0].onClick(text)
        // nextStartedActivity pops the intent that the span's click started, so the target page is
        // checked without running CommonWebActivity.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.endsWith("/agreement/privacy"))
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // Only the confirm button was clicked, so the list must hold that single entry; an extra
        // onCancel call would fail the check.
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun hintDialogHidesTheLeftButtonWhenAskedAndReportsClicks() {
        val host = host()
        val clicks = mutableListOf<String>()
        // The false fourth argument asks for the left button to be hidden; the three-argument form
        // further down keeps both buttons.
        val dialog = HintDialog.newInstance("确定退出？", "取消", "确定", false)
        dialog.setOnHintListener(object : HintDialog.OnHintListener {
            override fun onLeftBtn() { clicks += "left" }
            override fun onRightBtn() { clicks += "right" }
        })
        dialog.show(host.supportFragmentManager, "hint")
        host.supportFragmentManager.executePendingTransactions()
        val view = dialog.requireView()
        assertEquals("确定退出？", view.findViewById<TextView>(R.id.hint_content).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_left).visibility)
        // The divider is expected to hide together with the left button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_div).visibility)
        view.findViewById<View>(R.id.btn_right).performClick()
        assertEquals(listOf("right"), clicks)

        // Without the flag the left button stays visible, so both buttons show by default.
        val both = HintDialog.newInstance("a", "l", "r")
        both.show(host.supportFragmentManager, "hint2")
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(View.VISIBLE, both.requireView().findViewById<View>(R.id.btn_left).visibility)
    }

    @Test
    fun phoneInputGroupsDigitsAndTypeWriterTypesOneCharacterAtATime() {
        val host = host()
        val phone = PhoneNumberEditText(host)
        // Eleven digits are grouped 3-4-4 with spaces, so 13812345678 shows as 138 1234 5678,
        // while phoneNumberText gives the digits back without the spaces.
        phone.setText("13812345678")
        assertEquals("138 1234 5678", phone.text.toString())
        assertEquals("13812345678", phone.phoneNumberText)

        val typer = TypeWriterTextView(host)
        typer.animateText("你好呀")
        // The first wait proves the text grows one character at a time instead of appearing whole;
        // the second proves it ends on the full string.
        waitFor { typer.text.length == 1 }
        waitFor { typer.text.toString() == "你好呀" }
    }

    @Test
    fun wechatTimeFormatNamesTodayYesterdayWeekdayAndOlderDates() {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // A time from today shows only hours and minutes in HH:mm form.
        assertEquals(SimpleDateFormat("HH:mm", Locale.CHINA).format(now), WechatTimeFormat.format(now))
        // Midnight at the start of today in the default time zone; one millisecond before it is
        // the last moment of yesterday, which must give the yesterday label.
        val startOfToday = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        assertEquals("昨天", WechatTimeFormat.format(startOfToday - 1))
        // Three days back lands in the weekday range, so only the weekday prefix is checked,
        // because the day's name depends on when the test runs.
        assertTrue(WechatTimeFormat.format(startOfToday - 3 * day).startsWith("星期"))
        // A date years in the past comes back as a full yyyy-MM-dd date.
        assertEquals("2020-01-02", WechatTimeFormat.format(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2020-01-02")!!.time))
    }

    @Test
    fun imagesDecodeFromBase64AndSaveToTheGallery() {
        val out = ByteArrayOutputStream()
        // A 3x2 bitmap compressed to PNG gives a known width to compare after decoding.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        // The data-URL header stays on the string, and decoding still yields a 3-pixel-wide
        // bitmap. An invalid string gives null rather than an exception.
        val base64 = "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        assertEquals(3, BitmapUtil.stringToBitmap(base64)!!.width)
        assertNull(BitmapUtil.stringToBitmap("not*base64"))

        // The mipmap is expected as para_test.png in a Para folder under the public Pictures
        // directory; a non-empty file is all the check asks for.
        SaveImageToGallery.saveMipmapToGallery(app, R.mipmap.ic_empty, "para_test")
        val saved = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "Para/para_test.png")
        assertTrue(saved.length() > 0)
    }

    @Test
    fun permissionRequestsFollowTheGrantedStateAndDescribeThemselves() {
        val host = host()
        var result: Pair<List<IPermission>, List<IPermission>>? = null
        // The lambda builds the same request each time, so the two calls differ only in what
        // Robolectric has granted. The callback stores the granted and denied lists in result.
        val request = {
            XXPermissions.with(host).permission(PermissionLists.getRecordAudioPermission())
                .interceptor(PermissionInterceptor()).description(PermissionDescription())
                .request { granted, denied -> result = granted to denied }
        }
        request()
        // Before any grant, the one permission comes back denied and counts as do-not-ask-again.
        assertEquals(1, result!!.second.size)
        assertTrue(XXPermissions.isDoNotAskAgainPermissions(host, result!!.second))
        // Granting on the application's shadow makes the second request see RECORD_AUDIO as
        // already held, so it moves to the granted list.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        request()
        assertEquals(Manifest.permission.RECORD_AUDIO, result!!.first.single().permissionName)
        assertTrue(result!!.second.isEmpty())
    }
}
