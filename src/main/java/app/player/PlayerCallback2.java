/*
 * Declares five player event callbacks, one of which receives a status string.
 */
package app.player;

public interface PlayerCallback2 {
	void onPrepared();

	void onBuffering();

	void onComplete();

	void onPause();

	void onStatusChanged(String status);
}
