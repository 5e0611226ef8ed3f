package injection

import ads.AdUnitIds
import ads.ImageRepository
import app.viewmodel.ProcessViewModel
import app.viewmodel.ProcessViewModelBase
import app.viewmodel.ResultViewModel
import app.viewmodel.VolcanoFaceViewModel
import domain.FaceRepository
import domain.FileStore
import domain.ImageLocalSource
import home.HomeViewModel
import home.MainViewModel
import home.SettingsViewModel
import imagechoose.MediaViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import remote.ByteRepository
import repository.PortraitRepository
import repository.ProcessRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.VideoRepository

object AppModules {
    private val coreModule = module {
        // One Retrofit instance for the app, with Gson parsing and the shared client from
        // AdUnitIds.
        single<Retrofit> { Retrofit.Builder().baseUrl("https://visual.volcengineapi.com").client(AdUnitIds.client).addConverterFactory(GsonConverterFactory.create()).build() }
        factory<MainViewModel> { MainViewModel() }
        factory<HomeViewModel> { HomeViewModel() }
        factory<SettingsViewModel> { SettingsViewModel() }
    }

    private val dataModule = module {
        // Repositories are singletons; each get() is resolved by type at first use, so a missing
        // binding fails then, not at startup.
        single<ImageRepository> { ImageRepository(get()) }
        single<ByteRepository> { ByteRepository(get()) }
        single<PortraitRepository> { PortraitRepository(get(),get()) }
        single<FaceRepository> { FaceRepository(get()) }
        single<ProcessRepository> { ProcessRepository(get(),get()) }
        single<ImageLocalSource> { ImageLocalSource(get()) }
        single<VideoRepository> { VideoRepository(get()) }
        single<FileStore> { FileStore(get())}
    }

    private val screenModule = module {
        // View models are factories, so every injection returns a new instance with no shared
        // state.
        factory<ProcessViewModelBase> { ProcessViewModelBase() }
        factory<MediaViewModel> { MediaViewModel(get()) }
        factory<VolcanoFaceViewModel>{ VolcanoFaceViewModel(get(),get()) }
        factory<ResultViewModel>{ ResultViewModel() }
        factory<ProcessViewModel>{ ProcessViewModel() }
    }


    /**
     * Modules are joined into one list; order matters only if two modules bind the same type.
     */
    @JvmField
    val modules: List<Module> = listOf(
        coreModule,
        dataModule
    ) + listOf(screenModule)
}
