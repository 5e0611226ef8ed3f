package revenue

/** Ad revenue; its name also names the session preferences file. */
object RevenueTracker
