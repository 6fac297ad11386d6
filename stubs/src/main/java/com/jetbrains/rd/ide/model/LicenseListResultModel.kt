// Stand-in for the host platform's protocol model LicenseListResultModel.
package com.jetbrains.rd.ide.model

data class LicenseListResultModel(val licenses: List<String>?, val error: String?)
