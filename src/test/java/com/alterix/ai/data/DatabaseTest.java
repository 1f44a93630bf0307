/*
 * Exercises the app's Room database through three DAOs under Robolectric. Each test takes the
 * singleton from AiBudhhaDatabase.getInstance, drives the suspend DAO methods to completion with
 * StandIn.await, and then checks what the reads return. The @After hook closes the database and
 * clears AiBudhhaDatabase.INSTANCE, so a test does not get the closed singleton that an earlier
 * test left behind.
 */
package com.alterix.ai.data;

import static org.junit.Assert.assertEquals;

import app.garvonor.db.GarvonorRecordEntry;
import app.garvonor.db.RecordDaoImpl;
import app.taldetia.TaldeTiaRecordEntry;

import com.alterix.ai.data.room.AiBudhhaDatabase;
import com.alterix.ai.data.room.message.MessageDao;
import com.alterix.ai.data.room.message.MessageEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private AiBudhhaDatabase db() {
        return AiBudhhaDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db().close();
        // This is cleared only after close(), because db() on the line above still needs the
        // current instance in order to close it.
        AiBudhhaDatabase.INSTANCE = null;
    }

    @Test
    public void garvonorRecordsAreWrittenExplainedReadAndDeleted() throws Exception {
        // The getter named wishRecordDao hands out the RecordDaoImpl that stores
        // GarvonorRecordEntry rows. The wish test below pairs recordWishDao and garvonorRecordDao
        // the other way round.
        RecordDaoImpl dao = db().wishRecordDao();
        StandIn.await((s, c) -> dao.insert(new GarvonorRecordEntry("poem", "g1", "1700000000000", 1, "100001", null), c));
        // Both records have the same user id, and this one has the later time string. The read
        // below expects g2 before g1, so the query returns this record, which is both later in
        // time and inserted second, first.
        StandIn.await((s, c) -> dao.insert(new GarvonorRecordEntry("poem two", "g2", "1700000001000", 3, "100001", null), c));
        // updateContent writes resolveContent only on the row whose log id is g1. The g2 row keeps
        // the null it was inserted with.
        StandIn.await((s, c) -> dao.updateContent("explained", "g1", c));
        List<GarvonorRecordEntry> records = StandIn.await((s, c) -> dao.getAllGarvonorRecordEntry(c));
        // logIds keeps list order, so this assertion checks the query's ordering as well as which
        // rows it returns.
        assertEquals(List.of("g2", "g1"), logIds(records));
        assertEquals(null, records.get(0).resolveContent);
        assertEquals("explained", records.get(1).resolveContent);
        // Deleting by log id removes only that row, and g1 remains.
        StandIn.await((s, c) -> dao.delete("g2", c));
        assertEquals(List.of("g1"), logIds(StandIn.await((s, c) -> dao.getAllGarvonorRecordEntry(c))));
    }

    @Test
    public void wishRecordsAreWrittenReadAndDeleted() throws Exception {
        TaldeTiaRecordEntry wish = new TaldeTiaRecordEntry("a wish", "w1", "1700000000000", 1, "100001");
        StandIn.await((s, c) -> db().recordWishDao().insert(wish, c));
        assertEquals(List.of(wish), StandIn.await((s, c) -> db().garvonorRecordDao().loadAllRecords(c)));
        StandIn.await((s, c) -> db().garvonorRecordDao().delRecord("w1", c));
        assertEquals(Collections.emptyList(), StandIn.await((s, c) -> db().garvonorRecordDao().loadAllRecords(c)));
    }

    @Test
    public void chatMessagesAreWrittenAndReadBackBySession() throws Exception {
        MessageDao dao = db().messageDao();
        StandIn.await((s, c) -> dao.insert(new MessageEntry(0, "s1", "scene_normal_talk", 1L, 1, 2, "{\"content\":\"hi\"}"), c));
        StandIn.await((s, c) -> dao.insert(new MessageEntry(0, "s2", "scene_normal_talk", 2L, 1, 2, "{\"content\":\"other\"}"), c));
        List<MessageEntry> session = StandIn.await((s, c) -> dao.queryMessages("s1", c));
        assertEquals(1, session.size());
        assertEquals("{\"content\":\"hi\"}", session.get(0).message);
    }

    /**
     * Maps each record to its garvonorLogId in list order, so ordering can be compared against a
     * plain list of strings.
     */
    private static List<String> logIds(List<GarvonorRecordEntry> records) {
        List<String> ids = new ArrayList<>();
        for (GarvonorRecordEntry record : records) {
            ids.add(record.garvonorLogId);
        }
        return ids;
    }
}
