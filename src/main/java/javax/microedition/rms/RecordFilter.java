/*
 * Empty interface accepted as the filter argument of RecordStore.enumerateRecords.
 */
package javax.microedition.rms;

public interface RecordFilter {
}
