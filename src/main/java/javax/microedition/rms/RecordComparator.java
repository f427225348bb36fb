package javax.microedition.rms;

/**
 * Orders records in an enumeration; the game passes none.
 */
public interface RecordComparator
{
}
