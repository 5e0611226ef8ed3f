/*
 * Robolectric checks pin down what small helper functions return: string joining, name and ordinal
 * lookups, service loading, reading a binder back from a Parcel, tag-and-message logging, and
 * SQLite statement helpers. The last of these run against a real file database that the second
 * test creates.
 */
package android.support.v4.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Iterator;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelperOutlinesTest {
    @Test
    public void helpersDoWhatTheirCodeSays() {
        // Joins all five arguments in order, with the ints in decimal.
        assertEquals("Index:1, Size:2!", ParcelHelper.concatFive("Index:", 1, ", Size:", 2, "!"));
        assertEquals("a7b", EnumHelper.concatWithInt("a", 7, "b").toString());
        assertEquals(8, QueryForLongFunction.scaleAndOffset(5, 3, 2, 1));
        assertEquals("NETWORK_WIFI", ParcelHelper.networkTypeName(2));
        assertEquals("POST", QueryForLongFunction.httpMethodName(2));
        // Looking up the name for 7 and then its ordinal gives 7 back.
        assertEquals(7, EnumHelper.ordinalOf(EnumHelper.nameOf(7)));
        assertEquals(2, MediaHelper.mediaTypeOrdinal(MediaHelper.mediaTypeName(2)));
        assertEquals("null", MiscHelper.scaleTypeName(3));
        // Returns the ordinals one to five.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, MiscHelper.getSizesFive());
        // An unknown name is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MediaHelper.compactionOrdinal("auto"));
        // An index with no name fails with NullPointerException rather than returning a value.
        assertThrows(NullPointerException.class, () -> ParcelHelper.networkTypeName(9));
        NullPointerException missing = assertThrows(NullPointerException.class, () -> EnumHelper.checkNotNull(0, "type"));
        // The message ends with the name of the checked parameter.
        assertTrue(missing.getMessage().endsWith(", parameter type"));

        Iterator services = EnumHelper.loadServices();
        // The first service the iterator yields is the coroutines Android dispatcher factory.
        assertTrue(services.next() instanceof AndroidDispatcherFactory);
        assertTrue(MediaHelper.INSTANCE.transportFactory(new components.TransportContext() {}) instanceof TransportRegistrar);

        ObjectWrapper<String> wrapper = new ObjectWrapper<>("x");
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapper);
        // Rewinding is required, because reading starts where writing ended.
        parcel.setDataPosition(0);
        // The binder written into the Parcel comes back as the same wrapper object.
        assertEquals(wrapper, ParcelHelper.readWrapperAndRecycle(parcel));

        // The first three strings form the message and the last one is the tag. logMessage below
        // joins two strings under its third.
        MiscHelper.logInfo("Caller", ".run", ": done", "Iron");
        ParcelHelper.logMessage("lvl", "2", "Mtg");
        assertEquals("Caller.run: done", ShadowLog.getLogsForTag("Iron").get(0).msg);
        assertEquals("lvl2", ShadowLog.getLogsForTag("Mtg").get(0).msg);
    }

    @Test
    public void sqliteFunctionsRunOnARealDatabase() {
        // Builds a real file-backed database named t.db. onCreate makes the single-column table t.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name("t.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) { db.execSQL("CREATE TABLE t(v INTEGER)"); }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int o, int n) { }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO t VALUES (1), (2), (3)");
        // Returns the database path, which ends with the file name.
        assertTrue(((String) MediaHelper.INSTANCE.apply(db)).endsWith("t.db"));
        // Runs the statement and returns the number of affected rows: values 2 and 3 exceed 1, so
        // 2.
        assertEquals(2, ParcelHelper.INSTANCE.apply(db.compileStatement("DELETE FROM t WHERE v > 1")));
        // Reads a single long. After the delete one row is left.
        assertEquals(1L, QueryForLongFunction.INSTANCE.apply(db.compileStatement("SELECT count(*) FROM t")));
    }
}
