/*
 * Callbacks for a transfer's start, its running byte total and its end.
 */
package unnamed;

public interface TransferListener
{
	void onProgress(long progress);
	void onFinished(Object source);
	void onStarted(Object source);
}
