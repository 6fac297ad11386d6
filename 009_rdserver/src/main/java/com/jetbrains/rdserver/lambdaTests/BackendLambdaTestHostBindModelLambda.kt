package com.jetbrains.rdserver.lambdaTests

import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendLambdaTestHostBindModelLambda {
    // Handler bound to the model; it has no work to do.
    suspend operator fun invoke(lifetime: Lifetime, project: Unit) {
    }
}
