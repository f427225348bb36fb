package javax.microedition.rms;

/**
 * Picks records for an enumeration; the game passes none.
 */
public interface RecordFilter
{
}
