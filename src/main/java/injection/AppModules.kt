/*
 * Declares the Koin dependency-injection modules and joins them into one list for startup. The
 * core module builds one Retrofit client from a settings URL and a shared HTTP client, then
 * creates the face service from it. The data module's singletons take those objects through get(),
 * and the screen module's view models and adapters are built on demand. Definitions declared with
 * single are shared app-wide, while those declared with factory give a fresh instance on every
 * request.
 */
package injection

import ads.AdUnitIds
import app.face.network.NetworkHandler
import app.face.remote.ByteFaceRemoteData
import app.face.service.VolcanoFaceService
import app.repository.ByteFaceRepository
import app.repository.VolcanoFaceRepository
import app.viewmodel.ProcessViewModel
import app.viewmodel.ProcessViewModelBase
import app.viewmodel.ResultViewModel
import app.viewmodel.VolcanoFaceViewModel
import domain.ImageLocalSource
import guidelist.GuideAdapter
import guidelist.GuideModel
import guidelist.PagerModel
import imagechoose.MediaViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.Settings

object AppModules {
    private val coreModule = module {
        // The base URL is read from settings when Retrofit is first requested; Gson converts
        // request and response bodies.
        single<Retrofit> { Retrofit.Builder().baseUrl(Settings.get("effect.api.url")).client(AdUnitIds.client).addConverterFactory(GsonConverterFactory.create()).build() }
        // Retrofit generates the service implementation from the interface, and this one instance
        // is shared.
        single<VolcanoFaceService> { get<Retrofit>().create(VolcanoFaceService::class.java) }
        single<NetworkHandler> { NetworkHandler(get()) }
    }

    private val dataModule = module {
        // Each get() is resolved by the constructor parameter's type from the definitions in these
        // modules.
        single<ByteFaceRemoteData> { ByteFaceRemoteData(get(),get()) }
        single<ByteFaceRepository> { ByteFaceRepository(get()) }
        single<VolcanoFaceRepository> { VolcanoFaceRepository(get()) }
        single<ImageLocalSource> { ImageLocalSource(get()) }
    }

    private val screenModule = module {
        // Factory definitions return a new object per injection, so screens never share view-model
        // state.
        factory<ProcessViewModelBase> { ProcessViewModelBase() }
        factory<MediaViewModel> { MediaViewModel(get()) }
        factory<VolcanoFaceViewModel>{ VolcanoFaceViewModel(get(),get()) }
        factory<ResultViewModel>{ ResultViewModel() }
        factory<ProcessViewModel>{ ProcessViewModel() }
        factory<GuideModel> { GuideModel() }
        factory<GuideAdapter> { GuideAdapter() }
        factory<PagerModel> { PagerModel() }
    }


    @JvmField
    val modules: List<Module> = listOf(
        coreModule,
        dataModule
    ) + listOf(screenModule)
}
