/*
 * Holds the user profile that UserInfoHelper parses from the stored "userInfo" JSON.
 */
package com.ralmetec.api.user

/**
 * Every field has a default: null for text and the tag list, zero for numbers. An instance can
 * therefore be built with no arguments.
 */
data class UserInfoVo(
    val avatar:String ?= null,
    val city:String ?= null,
    val company:String ?= null,
    val createdAt:Long = 0,
    val email:String ?= null,
    val gender:Int = 0,
    val id:Long = 0L,
    val industry:String ?= null,
    val introduction:String ?= null,
    val inviteCode:String ?= null,
    val lastLoginAt:Long = 0,
    val major:String ?= null,
    val nickname:String ?= null,
    val phone:String ?= null,
    val position:String ?= null,
    val province:String ?= null,
    val school:String ?= null,
    val status:Int = 0,
    val tags:List<String> ?= null,
    val updatedAt:Long = 0,
) {

}
