package javax.microedition.media;

/**
 * A control that a player offers.
 */
public interface Control
{
}
