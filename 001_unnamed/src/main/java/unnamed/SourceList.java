package unnamed;

import java.util.ArrayList;

/**
 * A list whose string form is its name.
 */
public class SourceList extends ArrayList {

  private String name;

  /**
   * Shows only the name, not the elements, wherever the list is rendered.
   */
  @Override
  public String toString() {
	return name;
  }
}
