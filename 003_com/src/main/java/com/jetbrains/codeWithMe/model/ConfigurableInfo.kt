package com.jetbrains.codeWithMe.model

/** A backend settings page as the frontend's settings tree shows it. */
class ConfigurableInfo(
  val id: String,
  val parentId: String?,
  val displayName: String,
  val description: String?,
  val children: List<ConfigurableChild>?,
  val isTopComponentProvider: Boolean,
  val weight: Int,
  val projectId: Int?,
  val className: String,
)
