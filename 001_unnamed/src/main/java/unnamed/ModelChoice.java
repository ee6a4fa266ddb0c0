/*
 * Pairs a document path with its print metadata and an icon. When no icon is given, the icon is
 * read from the document's zip thumbnail on first request and then kept. The display text is the
 * metadata name, or the file's base name when there is no metadata or the name is blank.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A document file path with its metadata and a lazily loaded icon.
 */
public class ModelChoice {

  private static final Logger log = LoggerFactory.getLogger(ModelChoice.class);

  private String path;
  private PrintOptions metadata;
  private Icon icon;

  public ModelChoice(String path, PrintOptions metadata, Icon icon) {
	this.path = path;
	this.metadata = metadata;
	this.icon = icon;
  }

  public String getPath() {
	return path;
  }

  public PrintOptions getMetadata() {
	return metadata;
  }

  public Icon getIcon() {
	// A failed load leaves icon null, so the next call tries to load it again.
	if (icon == null) {
	  icon = loadIcon();
	}
	return icon;
  }

  @Override
  public String toString() {
	if (metadata != null) {
	  String title = metadata.getName();

	  if (title == null || title.trim().length() == 0) {
		// Base name drops folder and extension: "/docs/report.zip" gives "report".
		return FilenameUtils.getBaseName(path);
	  } else {
		return title;
	  }
	} else {
	  return FilenameUtils.getBaseName(path);
	}
  }

  //---------------------------------------------- private methods -------------------------------------
  private Icon loadIcon() {

	ImageIcon icon = null;
	ZipDocumentReader zdr = null;
	try {
	  zdr = new ZipDocumentReader(new File(path));
	  icon = zdr.getThumbnailIcon();

	} catch (IOException e) {
	  log.warn("", e);
	} finally {
	  if (zdr != null) {
		zdr.close();
	  }
	}
	return icon;
  }
}
