// Stand-in for the host platform's scope of the changes a frontend request makes.
package com.jetbrains.rd.ide.requests

open class ChangeScope
