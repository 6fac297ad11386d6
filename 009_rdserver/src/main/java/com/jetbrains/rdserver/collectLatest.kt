package com.jetbrains.rdserver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects the selected editors with the host's step that runs for each of them. */
internal suspend fun Flow<SelectedEditor?>.collectLatest(action: BackendFileStructureHostClosure2x1x1) = collectLatest { action(it) }
