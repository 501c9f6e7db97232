/*
 * Keeps one base address for the app's web pages and builds each page address by appending a path
 * to it. Main_Url starts at the release base, and initMainUrl moves it to the test base on any
 * build that is not "prod". The page getters are recomputed on every read, so they follow
 * whichever base is current.
 */
package com.ralmetec.api

import android.text.TextUtils
import com.ralmetec.common.BuildConfig

object BaseH5 {
    private const val RELEASE_MAIN_URL = "https://para.tuoluocard.com/index.html#"
    private const val TEST_MAIN_URL = "https://test-para.tuoluocard.com/test/index.html#"
    var Main_Url = RELEASE_MAIN_URL
        private set
    fun initMainUrl() {
        // The build's environment picks the base; a "prod" build takes the release one.
        if (TextUtils.equals(BuildConfig.APP_ENV, "prod")) {
            Main_Url = RELEASE_MAIN_URL
        } else {
            Main_Url = TEST_MAIN_URL
        }
    }
    /**
     * The base ends in '#', so each appended path lands in the URL fragment.
     */
    val AGREEMENT_SERVICE_URL
        get() = Main_Url + "/agreement/user"

    val AGREEMENT_PRIVACY_URL
        get() = Main_Url + "/agreement/privacy"

    val AGREEMENT_SDK_URL
        get() = Main_Url + "/agreement/sdk"
    val INFO_EDIT_URL
        get() = Main_Url + "/create-intelligent-agent"

    val PARA_INFO_EDIT_URL
        get() = Main_Url + "/custom-digital-person"

    val PARA_DIARY_URL
        get() = Main_Url + "/agent-diary"

    val PARA_FEEDBACK_URL
        get() = Main_Url + "/agent-impression"
    val PARA_ENERGY_URL
        get() = Main_Url + "/energy"
    val AI_MEMORY_URL
        get() = Main_Url + "/memory/deep-shaping-agent"
    val DYNAMICS_URL
        get() = Main_Url + "/dynamics"

    val AI_CENTER_URL
        get() = Main_Url + "/digital-human-center"
}
