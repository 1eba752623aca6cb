/*
 * Empty interface accepted as the comparator argument of RecordStore.enumerateRecords.
 */
package javax.microedition.rms;

public interface RecordComparator {
}
