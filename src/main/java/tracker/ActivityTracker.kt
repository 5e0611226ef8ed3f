/*
 * Lets tracker code use CurrentActivityTracker under the name ActivityTracker.
 */
package tracker

typealias ActivityTracker = helper.CurrentActivityTracker
