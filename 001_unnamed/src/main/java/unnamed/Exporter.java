package unnamed;

import java.io.IOException;
import java.util.Collection;

/**
 * Writes a document in some format, either to a named file or with a result collection.
 */
public interface Exporter {

  // Export to the given file.
  void export(String fileName) throws IOException;

  // Export with a collection for results.
  void exportToCollection(Collection results) throws IOException;
}
