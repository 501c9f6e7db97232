package com.ralmetec.api.model

/**
 * Posted when the server refuses the login token (401): every open screen logs out.
 */
class LogoutFromServerEvent
