/*
 * Gathers small checks on several value and helper classes in one Robolectric test.
 * InstallStateData is compared on its fields, prints them in its toString and rejects a null
 * package name; ThreadStats writes its four counts to JSON in order; MediaInfo survives a Parcel
 * round trip. A Navigator records what presenters show, and the provider holders are checked for
 * the type they return and whether each get gives a new object.
 */
package installstate;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.MediaInfo;
import app.media.MediaType;
import holder.ImageHolder;
import holder.NativeAdHolder;
import holder.TextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import presenter.ActionPresenter;
import presenter.Navigator;
import presenter.Presenter;
import providers.AppRepository;
import providers.AppRepositoryProvider;
import providers.AppService;
import providers.AppServiceProvider;
import threadstats.ThreadStats;

@RunWith(RobolectricTestRunner.class)
public class ValueClassesTest {
    @Test
    public void valueClassesDoWhatTheirCodeSays() throws Exception {
        InstallStateData state = new InstallStateData(2, 10, 100, 0, "p");
        assertEquals(state, new InstallStateData(2, 10, 100, 0, "p"));
        assertEquals(state.hashCode(), new InstallStateData(2, 10, 100, 0, "p").hashCode());
        assertNotEquals(state, new InstallStateData(2, 11, 100, 0, "p"));
        assertEquals("InstallState{installStatus=2, bytesDownloaded=10, totalBytesToDownload=100, installErrorCode=0, packageName=p}", state.toString());
        assertThrows(NullPointerException.class, () -> new InstallStateData(2, 10, 100, 0, null));

        assertEquals("{\"sdk_thread_num\":1,\"sdk_max_thread_num\":2,\"app_thread_num\":3,\"app_max_thread_num\":4}",
                new ThreadStats(1, 2, 3, 4).toJson().toString());

        MediaInfo info = new MediaInfo("n", "/p", 1, 2, "jpg", 3, MediaType.VIDEO, 4, 5);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The read position is rewound to 0 so CREATOR reads from the start of what writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        assertEquals(info, MediaInfo.CREATOR.createFromParcel(parcel));

        List<Object> shown = new ArrayList<>();
        Navigator navigator = new Navigator() {
            @Override public void showImage(Bitmap image) { shown.add(image); }
            @Override public void showText(String text) { shown.add(text); }
        };
        Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The default factory's presenter shows the bitmap and ActionPresenter shows the text; the
        // NativeAdHolder adds nothing, so only two entries are recorded.
        Presenter.PresenterFactory.DEFAULT.create(navigator, new ImageHolder(image)).handle();
        new ActionPresenter(navigator, new TextHolder("hi")).handle();
        new ActionPresenter(navigator, new NativeAdHolder()).handle();
        assertEquals(Arrays.asList(image, "hi"), shown);

        Object repository = AppRepositoryProvider.Holder.INSTANCE.get();
        assertTrue(repository instanceof AppRepository);
        // Two gets give different objects, so AppRepositoryProvider does not hand out one shared
        // instance.
        assertNotSame(repository, AppRepositoryProvider.Holder.INSTANCE.get());
        assertTrue(AppServiceProvider.Holder.INSTANCE.get() instanceof AppService);
    }
}
