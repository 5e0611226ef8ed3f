/*
 * Contract for presenters whose handle runs on the main thread, built by a factory; DEFAULT uses
 * ActionPresenter's factory.
 */
package presenter

import androidx.annotation.MainThread
import holder.NativeAdHolder

interface Presenter {
    @MainThread
    fun handle()

    interface PresenterFactory {
        fun create(navigator: Navigator, state: NativeAdHolder): Presenter

        companion object {
            @JvmField
            val DEFAULT: PresenterFactory = ActionPresenter.DefaultPresenterFactory()
        }
    }
}
