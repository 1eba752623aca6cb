/*
 * Media player contract covering listener registration, the lifecycle steps realize, prefetch,
 * start, stop, deallocate and close, timing queries, looping and control lookup; each step except
 * deallocate and close may throw MediaException.
 */
package javax.microedition.media;

public interface Player {
	void addPlayerListener(PlayerListener playerListener);

	void removePlayerListener(PlayerListener playerListener);

	void realize() throws MediaException;

	void prefetch() throws MediaException;

	void start() throws MediaException;

	void stop() throws MediaException;

	void deallocate();

	void close();

	String getContentType();

	long getDuration();

	long getMediaTime();

	long setMediaTime(long now) throws MediaException;

	int getState();

	void setLoopCount(int count);

	Control getControl(String controlType);

	Control[] getControls();
}
