package javax.microedition.io;

/**
 * What a secure connection was set up with.
 */
public interface SecurityInfo
{
}
