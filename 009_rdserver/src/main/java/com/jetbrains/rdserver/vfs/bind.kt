package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The two maps are inverses of each other, and nothing removes entries, so an id stays bound to
 * its file for the life of the process.
 */
private val fileIds = ConcurrentHashMap<VirtualFile, RdFileId>()
private val files = ConcurrentHashMap<RdFileId, VirtualFile>()
/**
 * incrementAndGet from 0 makes the first id 1; ids never repeat.
 */
private val lastFileId = AtomicInteger()

/** The protocol id of the file, the same for every session; a file gets its id on first use. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? =
  fileIds.computeIfAbsent(this) { RdFileId(lastFileId.incrementAndGet()).also { id -> files[id] = this } }

/** The file with this protocol id, if one was bound. */
fun RdFileId.findFile(): VirtualFile? = files[this]
