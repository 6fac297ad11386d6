// Stand-in for the host platform's protocol model of a request from the frontend to the backend.
package com.jetbrains.rd.ide.model

abstract class RdRequest
