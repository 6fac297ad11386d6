// Stand-in for the host platform's conversions between the account models and the account service's types.
package com.jetbrains.rd.platform.codeWithMe.jba

import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JBAData
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginMode
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.AgreementAcceptanceResultModel
import com.jetbrains.rd.ide.model.JbaServiceConfigurationModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.LicenseListResultModel
import com.jetbrains.rd.ide.model.LoginResultModel
import com.jetbrains.rd.ide.model.RdLoginMode

fun JbaUserModel.fromModel(): JBAData = JBAData(id, loginName, email, presentableName)

fun JbaServiceConfigurationModel.fromModel(): JbaServiceConfiguration = JbaServiceConfiguration(accountUrl)

fun LoginResultModel.fromModel(): LoginResult = user?.let { LoginResult.LoginSuccessful(it.fromModel()) } ?: LoginResult.LoginFailed(error ?: "")

fun LicenseListResultModel.fromModel(): LicenseListResult = licenses?.let { LicenseListResult.LicenseList(it) } ?: LicenseListResult.LoadFailed(error ?: "")

fun AgreementAcceptanceResultModel.fromModel(): AgreementAcceptanceResult =
  if (accepted) AgreementAcceptanceResult.Success else AgreementAcceptanceResult.Failure(error ?: "")

fun LoginMode.toModel(): RdLoginMode = if (this == LoginMode.AUTO) RdLoginMode.AUTH else RdLoginMode.BROWSER
