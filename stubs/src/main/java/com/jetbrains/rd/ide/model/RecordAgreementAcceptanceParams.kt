// Stand-in for the host platform's protocol model RecordAgreementAcceptanceParams.
package com.jetbrains.rd.ide.model

data class RecordAgreementAcceptanceParams(val productCode: String, val documentName: String, val acceptedVersion: String)
