package com.jetbrains.codeWithMe.model

/** The fingerprints of the sessions a host took part in. */
class FingerprintsData(val fingerprints: List<String>)
