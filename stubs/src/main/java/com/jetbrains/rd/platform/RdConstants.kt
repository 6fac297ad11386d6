// Stand-in for the host platform's protocol constants: the characters that a user name may not hold.
package com.jetbrains.rd.platform

object RdConstants {
  val notAllowedNameCharactersRegex: Regex = Regex("[\\p{Cntrl}<>&\"]")
}
