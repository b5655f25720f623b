package vn.syvelix.app.features.utils.action

// Listener types the adapters and converters take: built from lambdas, called like functions.

fun interface VoidCallback {
    operator fun invoke()
}

fun interface Fun1Callback<in T> {
    operator fun invoke(t: T)
}

fun interface Fun2Callback<in T1, in T2> {
    operator fun invoke(t1: T1, t2: T2)
}

fun interface Fun3Callback<in T1, in T2, in T3> {
    operator fun invoke(t1: T1, t2: T2, t3: T3)
}

fun interface Fun4Callback<in T1, in T2, in T3, in T4> {
    operator fun invoke(t1: T1, t2: T2, t3: T3, t4: T4)
}
