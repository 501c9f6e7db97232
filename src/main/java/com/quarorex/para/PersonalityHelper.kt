package com.quarorex.para

/**
 * MBTI 展示名与 tag 的映射。
 */
object PersonalityHelper {

    /** MBTI 16 型 tag → 展示名 */
    val mbtiList: List<Map<String, String>> = listOf(
        mapOf("name" to "INFJ  提倡者型", "tag" to "INFJ"),
        mapOf("name" to "INFP  调停者型", "tag" to "INFP"),
        mapOf("name" to "ENFJ  教育家型", "tag" to "ENFJ"),
        mapOf("name" to "ENFP  竞选者型", "tag" to "ENFP"),
        mapOf("name" to "INTJ  建筑师型", "tag" to "INTJ"),
        mapOf("name" to "INTP  逻辑学家型", "tag" to "INTP"),
        mapOf("name" to "ENTJ  指挥官型", "tag" to "ENTJ"),
        mapOf("name" to "ENTP  辩论家型", "tag" to "ENTP"),
        mapOf("name" to "ISTJ  检查员型", "tag" to "ISTJ"),
        mapOf("name" to "ISFJ  守护者型", "tag" to "ISFJ"),
        mapOf("name" to "ESFJ  执政官型", "tag" to "ESFJ"),
        mapOf("name" to "ESTJ  总经理型", "tag" to "ESTJ"),
        mapOf("name" to "ISTP  手艺人型", "tag" to "ISTP"),
        mapOf("name" to "ISFP  艺术家型", "tag" to "ISFP"),
        mapOf("name" to "ESTP  企业家型", "tag" to "ESTP"),
        mapOf("name" to "ESFP  表演者型", "tag" to "ESFP"),
    )

    /** 根据 tag 在 MBTI 列表中查展示名，未找到返回 null */
    fun getNameByTag(tag: String): String? =
        mbtiList.firstOrNull { it["tag"] == tag.trim().uppercase() }?.get("name")
}
