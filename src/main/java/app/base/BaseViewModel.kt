package app.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models (also named e5.BaseViewModel).
 */
open class BaseViewModel : ViewModel()
