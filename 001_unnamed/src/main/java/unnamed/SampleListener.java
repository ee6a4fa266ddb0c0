/*
 * Receives one timing sample, a pair of long values, per call.
 */
package unnamed;

public interface SampleListener
{
	public void addSample( long now, long start );
}
