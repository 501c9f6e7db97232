package com.quarorex.message.adapter

/**
 * 5 × 60,000 = 300,000 ms. Compared against millisecond differences, so callers must convert
 * seconds first.
 */
internal const val FIVE_MINUTES_MS = 5 * 60_000L
