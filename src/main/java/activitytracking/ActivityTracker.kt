/*
 * Lets activity-tracking code use the current-activity tracker under another name.
 */
package activitytracking

typealias ActivityTracker = helper.CurrentActivityTracker
