// Stands in for the host platform's protocol model LxLocalComponent: a component drawn by the client itself inside a remote window.
package com.jetbrains.rd.ide.model

abstract class LxLocalComponent
