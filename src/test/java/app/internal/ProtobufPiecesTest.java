package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.zzjs;
import com.google.android.gms.internal.measurement.zzjz;
import com.google.android.gms.internal.measurement.zznb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProtobufPiecesTest {
    private static final zzjs NAME = new zzjs(1, new zznb(zznb.JavaType.STRING), false);
    private static final zzjs IDS = new zzjs(2, new zznb(zznb.JavaType.LONG), true);

    @Test
    public void extensionsAreSetClonedComparedAndFrozenThroughTheLiteSchema() throws Exception {
        zzjz message = new zzjz();
        FieldSet extensions = SchemaHolder.LITE_SCHEMA.getExtensions(message);
        List<Object> ids = new ArrayList<>(Arrays.asList(1L, 2L));
        extensions.setField(IDS, ids);
        extensions.setField(NAME, "a");
        ids.add(3L);
        assertEquals(Arrays.asList(1L, 2L), extensions.fields.get(IDS));
        FieldSet copy = extensions.clone();
        assertEquals(extensions, copy);
        copy.setField(NAME, "b");
        assertTrue(!extensions.equals(copy));

        SchemaHolder.LITE_SCHEMA.makeImmutable(message);
        assertTrue(extensions.isImmutable);
        assertThrows(UnsupportedOperationException.class, () -> extensions.setField(NAME, "c"));
        assertThrows(UnsupportedOperationException.class, () -> ((List<Object>) extensions.fields.get(IDS)).add(4L));
    }

    @Test
    public void fieldTypesAreChecked() {
        FieldSet set = new FieldSet();
        assertThrows(IllegalArgumentException.class, () -> set.setField(NAME, 1));
        assertThrows(IllegalArgumentException.class, () -> set.setField(IDS, 1L));
        assertThrows(IllegalArgumentException.class, () -> set.setField(IDS, Arrays.asList(1L, "x")));
        FieldSet.checkFieldType(new zzjs(3, new zznb(zznb.JavaType.ENUM), false), 7);
    }

    @Test
    public void listsGrowAndRefuseChangesWhenFrozen() {
        FloatArrayList floats = new FloatArrayList();
        for (int i = 0; i < 11; i++) {
            floats.addFloat(i);
        }
        assertEquals(16, floats.elements.length);
        assertEquals(Float.valueOf(3f), floats.remove(3));
        assertEquals(Float.valueOf(4f), floats.set(3, 9f));
        assertEquals("Index:10, Size:10",
                assertThrows(IndexOutOfBoundsException.class, () -> floats.get(10)).getMessage());
        ObjectArrayList<String> strings = new ObjectArrayList<>(new Object[0], 0);
        strings.add(0, "a");
        strings.add("b");
        assertEquals(Arrays.asList("a", "b"), strings);
        assertEquals(Arrays.asList("a", "b"), strings.f(5));

        floats.isMutable = false;
        assertThrows(UnsupportedOperationException.class, () -> floats.add(1f));
        assertThrows(UnsupportedOperationException.class, () -> floats.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> ObjectArrayList.EMPTY.add("x"));
        assertThrows(IllegalArgumentException.class, () -> strings.f(1));
    }

    @Test
    public void messageInfoReadsSyntaxAndMessageSetFromFlags() {
        MessageInfo proto2 = new MessageInfo(null, "\u0003", new Object[0]);
        assertEquals(1, proto2.getSyntax());
        assertTrue(proto2.isMessageSetWireFormat());
        MessageInfo multi = new MessageInfo(null, "\ue000\u0001", new Object[0]);
        assertEquals(8192, multi.flags);
        assertEquals(2, multi.getSyntax());
    }
}
