/*
 * Exposes a client session's account data and account operations on the backend by forwarding them
 * over that session's protocol model. Two reactive views derive user data and the ID token from
 * one shared auth-data property. Each suspend method wraps its arguments in a model parameter
 * object, awaits the remote call and converts the reply back to platform types.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JBAData
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginMode
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.protocol

class BackendJbaInfoModelHost(private val session: ClientAppSession) {
  companion object {
    /**
     * The host is looked up as a service of the given session, not as an application-wide one.
     */
    fun getInstance(session: ClientAppSession): BackendJbaInfoModelHost = session.service()
  }

  /**
   * This is a getter, so the model is read from the session protocol on every access rather than
   * being cached in a field.
   */
  private val jbaInfoModel get() = session.protocol.jbaInfoModel

  /**
   * Both views map the same jbaAuthData property, so null auth data gives null for both the user
   * data and the token.
   */
  val userData: IPropertyView<JBAData?> = jbaInfoModel.jbaAuthData.map { jbaAuthData -> jbaAuthData?.jbaUser?.fromModel() }
  val idToken: IPropertyView<String?> = jbaInfoModel.jbaAuthData.map { jbaAuthData -> jbaAuthData?.idToken }

  suspend fun getServiceConfiguration(): JbaServiceConfiguration {
    return jbaInfoModel.getServiceConfiguration.startSuspending(Unit).fromModel()
  }

  suspend fun performLogin(loginMode: LoginMode, authProviderId: String?): LoginResult {
    return jbaInfoModel.performLogin.startSuspending(LoginParams(loginMode.toModel(), authProviderId)).fromModel()
  }

  suspend fun getAvailableLicenses(productCode: String): LicenseListResult {
    return jbaInfoModel.getAvailableLicenses.startSuspending(GetLicensesParams(productCode)).fromModel()
  }

  suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): LicenseListResult {
    // IssueTrialLicenseParams takes the consent options before the product code, which is the
    // reverse of this method's parameter order.
    return jbaInfoModel.issueTrialLicense.startSuspending(IssueTrialLicenseParams(consentOptions, productCode)).fromModel()
  }

  suspend fun dryRunIssueTrialLicense(productCode: String): LicenseListResult {
    // The dry run reuses GetLicensesParams, so only the product code is sent and no consent
    // options are passed.
    return jbaInfoModel.issueTrialLicenseDryRun.startSuspending(GetLicensesParams(productCode)).fromModel()
  }

  suspend fun recordAgreementAcceptance(productCode: String, documentName: String, acceptedVersion: Version): AgreementAcceptanceResult {
    // The accepted version is sent as its toString() text.
    return jbaInfoModel.recordAgreementAcceptance.startSuspending(RecordAgreementAcceptanceParams(productCode, documentName, acceptedVersion.toString())).fromModel()
  }
}
