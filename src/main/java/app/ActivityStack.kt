package app

/** The current activity, as helper.CurrentActivityTracker tracks it. */
typealias ActivityStack = helper.CurrentActivityTracker
