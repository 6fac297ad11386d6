// Stand-in for the host platform's protocol model RdPatchItem.
package com.jetbrains.rd.ide.model

abstract class RdPatchItem
