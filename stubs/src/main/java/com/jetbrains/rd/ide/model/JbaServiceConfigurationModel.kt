// Stand-in for the host platform's protocol model JbaServiceConfigurationModel.
package com.jetbrains.rd.ide.model

data class JbaServiceConfigurationModel(val accountUrl: String?)
