// Stand-in for the host platform's protocol model FileEditorCompositeModel.
package com.jetbrains.rd.ide.model

data class FileEditorCompositeModel(val compositeId: RdFileEditorCompositeId, val editors: List<String>)
