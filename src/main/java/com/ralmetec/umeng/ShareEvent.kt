/*
 * An event with no payload, posted on the default EventBus when a share reports a result.
 */
package com.ralmetec.umeng

class ShareEvent
