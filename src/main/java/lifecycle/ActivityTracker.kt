/*
 * Another name, in this package, for the CurrentActivityTracker object.
 */
package lifecycle

typealias ActivityTracker = helper.CurrentActivityTracker
