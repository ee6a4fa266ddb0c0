/*
 * Orders ModelChoice objects by their toString text, ignoring case; other types throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class IgnoreCaseComparator implements Comparator {
	@Override
	public int compare(Object first, Object second) {
		return ((ModelChoice) first).toString().compareToIgnoreCase(((ModelChoice) second).toString());
	}
}
