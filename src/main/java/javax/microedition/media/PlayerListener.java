/*
 * Empty interface that Player accepts in addPlayerListener and removePlayerListener.
 */
package javax.microedition.media;

public interface PlayerListener {
}
