/*
 * Checks that a RecordStore keeps its records across closing and reopening under Robolectric. The
 * test stores bytes 1,2,3 taken from offset 1 of a 4-byte array and overwrites that record with
 * 4,5. It then reopens the store without create and expects exactly one record holding 4,5.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import javax.microedition.MidpTestRunner;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(MidpTestRunner.class)
public class RecordStoreTest {
	@Test
	public void recordsAreReadBackAfterReopening() throws Exception {
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).get();
		RecordStore rs = RecordStore.openRecordStore("T", true, RecordStore.AUTHMODE_PRIVATE, false);
		int id = rs.addRecord(new byte[] { 9, 1, 2, 3 }, 1, 3);
		rs.setRecord(id, new byte[] { 4, 5 }, 0, 2);
		rs.closeRecordStore();

		// create is false here, so per MIDP this open succeeds only if the store written above
		// still exists.
		rs = RecordStore.openRecordStore("T", false, RecordStore.AUTHMODE_PRIVATE, false);
		RecordEnumeration re = rs.enumerateRecords(null, null, false);
		// The one record read back holds only 4,5, so setRecord replaced the whole record rather
		// than writing over the first two bytes.
		assertArrayEquals(new byte[] { 4, 5 }, rs.getRecord(re.nextRecordId()));
		assertFalse(re.hasNextElement());
	}
}
