/*
 * Singleton holding one typed Key for RdCodeWithMeProject user-data lookups.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.RdCodeWithMeProject

object ProjectKeyHolder {
    val projectKey: Key<RdCodeWithMeProject> = Key("")
}
