package com.ralmetec.update

import java.io.Serializable

/**
 * Data class representing version information
 */
data class VersionBean(
    var downloadUrl: String = "",
    var forceUpdate: Boolean = false,
    var versionDetail: String = "",
    var versionName: String = "",
    var versionSeq: Long = 0,
    var versionSize: String = ""
) : Serializable
