package binding

/**
 * Home screen binding; the drawer listeners know it as ActivityMainBinding.
 */
typealias MainBinding = app.binding.ActivityMainBinding
