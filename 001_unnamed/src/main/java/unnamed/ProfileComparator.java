package unnamed;

import java.util.Comparator;

/**
 * Orders profiles by their ColorSpaces description, compared case-sensitively.
 */
final class ProfileComparator implements Comparator<Style> {
	public int compareProfiles(Style first, Style second) {
		return ColorSpaces.getDescription(first.getProfile()).compareTo(ColorSpaces.getDescription(second.getProfile()));
	}

	public int compare(Style first, Style second) {
		return compareProfiles(first, second);
	}
}
