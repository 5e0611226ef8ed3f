/*
 * Another name, in this package, for the menu ImageOptionClickListener class.
 */
package listener

typealias ImageOptionClickListener = menu.ImageOptionClickListener
