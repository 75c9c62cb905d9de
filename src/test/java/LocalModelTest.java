/*
 * Checks LocalModel's record-store helpers on the emulator's in-memory RMS: a missing or empty
 * store answers "0" and a count of 0, added records are counted and read back by index or without
 * one, and after deletion the store answers "0" again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class LocalModelTest extends PhoneTest {

    @Test
    public void recordsAreAddedReadCountedAndDeleted() throws Exception {
        start();
        String store = "LocalModelTest";
        assertEquals("0", LocalModel.getRecord(store, 0));
        assertEquals("0", LocalModel.getRecord(store));
        assertEquals(0, LocalModel.numRecord(store));

        // Creating the store and closing it empty shows that an empty store gives "0" just as a
        // missing one does.
        RecordStore.openRecordStore(store, true).closeRecordStore();
        assertEquals("0", LocalModel.getRecord(store, 0));

        LocalModel.addRecord(store, " satu ");
        LocalModel.addRecord(store, "dua");
        assertEquals(2, LocalModel.numRecord(store));
        // The reads are compared as a set, so the test does not fix which index holds which
        // record, and the record added as " satu " reads back trimmed.
        assertEquals(new HashSet(Arrays.asList("satu", "dua")),
                new HashSet(Arrays.asList(LocalModel.getRecord(store, 0), LocalModel.getRecord(store, 1))));
        assertTrue(LocalModel.getRecord(store).equals("satu") || LocalModel.getRecord(store).equals("dua"));
        // Index 5 lies past the two records and gives "" rather than "0".
        assertEquals("", LocalModel.getRecord(store, 5));

        LocalModel.deleteRecord(store);
        assertEquals("0", LocalModel.getRecord(store, 0));
    }
}
