package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Plays a tone sequence.
 */
public interface ToneControl extends Control
{
	/**
	 * The sequence is given as bytes.
	 */
	void setSequence(byte[] sequence);
}
