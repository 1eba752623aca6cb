/*
 * Keeps one named store's records in memory as two parallel vectors, ids and byte arrays, backed
 * by a file under the activity's files folder. openRecordStore builds the path and, if the file
 * exists, the constructor loads it. addRecord and setRecord change the vectors and then call save,
 * which rewrites the whole file, while getRecord and enumerateRecords read only memory. nextId is
 * saved alongside the records, so ids keep rising when a store is reopened.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * A record store kept in the file NAME.rms of the activity's files folder; every change is
 * written through. File: int nextId, int count, then per record int id, int length, bytes.
 */
public class RecordStore {
	public static final int AUTHMODE_PRIVATE = 0;

	private final File file;
	private int nextId = 1;
	/**
	 * Parallel to records: index i in both vectors refers to the same record.
	 */
	private final Vector ids = new Vector();
	private final Vector records = new Vector();

	private RecordStore(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				nextId = in.readInt();
				// Reads exactly the count that save wrote; a truncated file ends in EOFException,
				// which the constructor passes on and openRecordStore wraps.
				for (int n = in.readInt(); n > 0; n--) {
					ids.addElement(new Integer(in.readInt()));
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.addElement(data);
				}
			} finally {
				in.close();
			}
		}
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary, int authmode,
			boolean writable) throws RecordStoreException {
		File file = new File(MIDlet.DEFAULT_ACTIVITY.getFilesDir(), recordStoreName + ".rms");
		// With createIfNecessary true and no file, the store opens empty and its file is first
		// written by the next addRecord.
		if (!createIfNecessary && !file.exists()) {
			throw new RecordStoreException("no record store " + recordStoreName);
		}
		try {
			return new RecordStore(file);
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	public void setMode(int authmode, boolean writable) {
		// one application only: there is nobody to share the store with
	}

	public void closeRecordStore() {
		// changes are already in the file
	}

	public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated) {
		// Takes a snapshot of the ids at call time, so later adds are not seen; filter, comparator
		// and keepUpdated do not change the result.
		final Object[] snapshot = ids.toArray();
		return new RecordEnumeration() {
			private int next;

			public boolean hasNextElement() {
				return next < snapshot.length;
			}

			public int nextRecordId() {
				return ((Integer) snapshot[next++]).intValue();
			}
		};
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		// Ids start at 1 and grow by one per add, e.g. a fresh store returns 1 and then 2.
		int id = nextId++;
		ids.addElement(new Integer(id));
		// Stores a private copy, so later changes to the caller's array don't alter the record.
		records.addElement(copy(data, offset, numBytes));
		save();
		return id;
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		// An unknown id throws from indexOf before setElementAt runs, leaving both memory and the
		// file unchanged.
		records.setElementAt(copy(newData, offset, numBytes), indexOf(recordId));
		save();
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		byte[] data = (byte[]) records.elementAt(indexOf(recordId));
		// Returns a copy, so the caller can modify it without affecting the stored record.
		return copy(data, 0, data.length);
	}

	private int indexOf(int recordId) throws RecordStoreException {
		// Linear search; Integer equality compares values, so a new Integer matches the stored
		// one.
		int i = ids.indexOf(new Integer(recordId));
		if (i < 0) {
			throw new RecordStoreException("invalid record id " + recordId);
		}
		return i;
	}

	/**
	 * A numBytes of 0 yields an empty record.
	 */
	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] b = new byte[numBytes];
		System.arraycopy(data, offset, b, 0, numBytes);
		return b;
	}

	private void save() throws RecordStoreException {
		try {
			// Truncates and rewrites the whole file on every change, so each save costs time in
			// proportion to the total store size.
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(nextId);
				out.writeInt(ids.size());
				for (int i = 0; i < ids.size(); i++) {
					byte[] data = (byte[]) records.elementAt(i);
					out.writeInt(((Integer) ids.elementAt(i)).intValue());
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
