// Stand-in for the host platform's protocol model GetLicensesParams.
package com.jetbrains.rd.ide.model

data class GetLicensesParams(val productCode: String)
