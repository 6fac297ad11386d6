// Stand-in for the host platform's protocol model filterProviderModel.
package com.jetbrains.rd.ide.model

val ProjectModel.filterProviderModel: FilterProviderModel get() = getOrCreateExtension(FilterProviderModel::class.java) { FilterProviderModel() }
