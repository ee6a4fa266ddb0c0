package unnamed;

import java.util.Comparator;

/**
 * Comparator for ordering tab stops List by position.
 */
final class TabPositionComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
	Spacing s1 = (Spacing) o1;
	Spacing s2 = (Spacing) o2;
	// Sorts ascending by position. Double.compare also orders NaN and -0.0 consistently.
	return Double.compare(s1.spacing, s2.spacing);
  }
}
