/*
 * Iterator over record ids; check hasNextElement before each nextRecordId call.
 */
package javax.microedition.rms;

public interface RecordEnumeration {
	boolean hasNextElement();

	int nextRecordId();
}
