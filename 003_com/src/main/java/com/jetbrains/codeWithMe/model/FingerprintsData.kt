package com.jetbrains.codeWithMe.model

/** The fingerprints of the projects opened on the host. */
data class FingerprintsData(val fingerprints: List<String>)
