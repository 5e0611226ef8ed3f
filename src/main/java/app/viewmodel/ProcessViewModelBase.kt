/*
 * An empty BaseViewModel subclass that adds no state or behaviour.
 */
package app.viewmodel

import app.base.BaseViewModel

class ProcessViewModelBase : BaseViewModel()
