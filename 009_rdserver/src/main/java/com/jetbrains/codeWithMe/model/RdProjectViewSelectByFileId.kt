package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdFileId

/**
 * Selects by the host's file id rather than by a path.
 */
class RdProjectViewSelectByFileId(val fileId: RdFileId, requestFocus: Boolean) : RdProjectViewSelectFromFrontend(requestFocus)
