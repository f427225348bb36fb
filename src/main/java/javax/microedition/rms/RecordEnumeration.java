package javax.microedition.rms;

/**
 * Walks the records of a store, one at a time.
 */
public interface RecordEnumeration
{
	boolean hasNextElement();

	int nextRecordId();

	byte[] nextRecord();

	void destroy();
}
