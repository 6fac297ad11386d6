// Stand-in for the host platform's build number of the running product.
package com.intellij.openapi.application

data class BuildNumber(val productCode: String, val components: List<Int>)
