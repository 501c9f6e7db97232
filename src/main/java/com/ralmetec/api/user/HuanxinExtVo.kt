/*
 * Holds a user's work, education and location profile fields; Serializable lets instances travel
 * through Java serialization.
 */
package com.ralmetec.api.user

import java.io.Serializable

data class HuanxinExtVo(
    val company: String,
    val position: String,
    val industry: String,
    val introduction: String,
    val school: String,
    val major: String,
    val province: String,
    val city: String,
) : Serializable
