/*
 * Routes a holder to the navigator by its subtype and supplies the default factory that builds
 * this presenter.
 */
package presenter

import holder.ImageHolder
import holder.NativeAdHolder
import holder.TextHolder

class ActionPresenter(
    @JvmField val view: Navigator,
    @JvmField val state: NativeAdHolder
) : Presenter {
    override fun handle() {
        // Smart casts work because state is a val; other holder subtypes do nothing.
        when (state) {
            is ImageHolder -> view.showImage(state.image)
            is TextHolder -> view.showText(state.getContent())
        }
    }

    class DefaultPresenterFactory : Presenter.PresenterFactory {
        override fun create(navigator: Navigator, state: NativeAdHolder): Presenter {
            return ActionPresenter(navigator, state)
        }

        /**
         * Any two instances are equal, and hashCode matches by using the class.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultPresenterFactory
        }

        override fun hashCode(): Int {
            return DefaultPresenterFactory::class.java.hashCode()
        }
    }
}
