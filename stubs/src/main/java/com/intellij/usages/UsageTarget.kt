// Stand-in for the host platform's target of a usage search.
package com.intellij.usages

interface UsageTarget
