package app.viewmodel

import e5.BaseViewModel

/**
 * Adds nothing to BaseViewModel.
 */
class ProcessViewModelBase : BaseViewModel()
