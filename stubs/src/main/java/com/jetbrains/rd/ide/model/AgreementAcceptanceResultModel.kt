// Stand-in for the host platform's protocol model AgreementAcceptanceResultModel.
package com.jetbrains.rd.ide.model

data class AgreementAcceptanceResultModel(val accepted: Boolean, val error: String?)
