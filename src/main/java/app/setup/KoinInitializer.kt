/*
 * Configures a Koin application for the given App: turns Koin's Android logger off, binds the app
 * as the Android context, and registers the module list from AppModules.
 */
package app.setup

import com.valrenex.toonface.App
import injection.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * Koin initializer
 */
internal class KoinInitializer(private val app: App) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        with(koinApplication) {

            androidLogger(Level.NONE)

            androidContext(app)

            modules(AppModules.modules)
        }
    }
}
