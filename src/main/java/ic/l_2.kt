package ic

/** A function of one argument. */
fun interface l_2<P, R> : (P) -> R
