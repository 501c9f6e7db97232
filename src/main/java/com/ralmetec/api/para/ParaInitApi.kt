/*
 * Describes the /agent/generate-profile request. A caller sets the name, gender, personality tags
 * and target relationship through setters that each return the same instance, so the calls can be
 * chained. AIAvatarInfo models the generated profile, covering both the avatar and its target
 * person.
 */
package com.ralmetec.api.para

import com.hjq.http.config.IRequestApi

import java.io.Serializable

class ParaInitApi : IRequestApi {
    override fun getApi(): String {
        return "/agent/generate-profile"
    }

    /**
     * Unlike gender, this starts null, and its setter takes only a non-null string.
     */
    private var name: String? = null
    fun setName(name: String): ParaInitApi {
        this.name = name
        return this
    }

    /**
     * Defaults to 0 rather than null, but setGender can still set null.
     */
    private var gender: Int? = 0
    fun setGender(gender: Int?): ParaInitApi {
        this.gender = gender
        return this
    }

    private var personalityTags: String? = null
    fun setPersonalityTags(personalityTags: String): ParaInitApi {
        this.personalityTags = personalityTags
        return this
    }

    private var targetRelationship: String? = null
    fun setTargetRelationship(targetRelationship: String): ParaInitApi {
        this.targetRelationship = targetRelationship
        return this
    }

    data class AIAvatarInfo(
        val name: String,
        val gender: Int,
        val introduction: String,
        val personalityTags: String,
        val identity: String,
        val targetName: String,
        val targetGender: Int,
        val targetRelationship: String,
        val targetIntroduction: String
    ) : Serializable
}
