// Stand-in for the host platform's protocol model of an opened solution.
package com.jetbrains.rd.ide.model

class Solution(val name: String)
