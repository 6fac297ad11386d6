// Stands in for the host platform's mark of code that may run while indexes are built.
package com.intellij.openapi.project

interface DumbAware
