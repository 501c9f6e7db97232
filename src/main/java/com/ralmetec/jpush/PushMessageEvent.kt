/*
 * Wraps one parsed PushMessageBean so it can be passed around as a single event object.
 */
package com.ralmetec.jpush

class PushMessageEvent(var parseMessageBean: PushMessageBean)
