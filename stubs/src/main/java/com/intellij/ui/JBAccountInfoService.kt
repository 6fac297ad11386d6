// Stand-in for the host platform's vendor-account service types: account data, login and licence-list results.
package com.intellij.ui

interface JBAccountInfoService {
  data class JBAData(val id: String, val loginName: String, val email: String?, val presentableName: String?)

  data class JbaServiceConfiguration(val accountUrl: String?)

  enum class LoginMode { AUTO, BROWSER }

  sealed class LoginResult {
    class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    class LoginFailed(val errorMessage: String) : LoginResult()
  }

  sealed class LicenseListResult {
    class LicenseList(val licenses: List<String>) : LicenseListResult()
    class LoadFailed(val errorMessage: String) : LicenseListResult()
  }

  sealed class AgreementAcceptanceResult {
    object Success : AgreementAcceptanceResult()
    class Failure(val errorMessage: String) : AgreementAcceptanceResult()
  }
}
