// Stand-in for the host platform's database of the bound kernel context.
package fleet.kernel

import com.jetbrains.rhizomedb.DbContext

fun db(): DB = DbContext.current()
