// Stand-in for the host platform's protocol model IssueTrialLicenseParams.
package com.jetbrains.rd.ide.model

data class IssueTrialLicenseParams(val consentOptions: List<String>, val productCode: String)
