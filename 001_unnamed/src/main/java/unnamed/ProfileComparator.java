/*
 * Orders ICC profiles by the description ColorSpaces.getDescription gives for each one, using
 * case-sensitive String.compareTo. compare simply forwards to compareProfiles.
 */
package unnamed;

import java.util.Comparator;

final class ProfileComparator implements Comparator<IccProfile> {
	public int compareProfiles(IccProfile first, IccProfile second) {
		return ColorSpaces.getDescription(first.getProfile()).compareTo(ColorSpaces.getDescription(second.getProfile()));
	}

	public int compare(IccProfile first, IccProfile second) {
		return compareProfiles(first, second);
	}
}
