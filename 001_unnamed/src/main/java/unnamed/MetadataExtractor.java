/*
 * Reads JPEG metadata with Sanselan's JpegImageParser, with thumbnail reading turned off. readExif
 * returns the EXIF block, or null when the file has none or cannot be read. readMetadata fills a
 * MetadataTree from three independent reads: EXIF, IPTC taken from the Photoshop block, and XMP. A
 * failure in one read is logged and skipped, so the tree holds whichever sections succeeded,
 * possibly none.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.common.byteSources.ByteSourceFile;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.jpeg.JpegImageParser;
import org.apache.sanselan.formats.jpeg.JpegPhotoshopMetadata;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetadataExtractor {

	private static final Logger log = LoggerFactory.getLogger(MetadataExtractor.class);

	private RenderSettings settings;

	public MetadataExtractor() {
		this(new RenderSettings());
	}

	public MetadataExtractor(RenderSettings settings) {
		this.settings = settings;
	}

	public static ExifMetadata readExif(File file) {
		ExifMetadata exif = null;
		try {
			Map<String, Boolean> params = new HashMap<>();
			params.put("READ_THUMBNAILS", false);

			// Only ImageReadException and IOException are caught here. Other runtime exceptions,
			// such as a failed cast, reach the caller.
			JpegImageMetadata metadata = (JpegImageMetadata) new JpegImageParser().getMetadata(new ByteSourceFile(file), params);
			if (metadata != null) {
				exif = MetadataReader.readExif(metadata);
			}
		} catch (ImageReadException ex) {
			log.warn("", ex);
		} catch (IOException e) {
			log.warn("", e);
		}
		return exif;
	}

	public static MetadataTree readMetadata(File file) {
		log.info("ENTRY");

		MetadataTree tree = new MetadataTree();

		Map<String, Boolean> params = new HashMap<>();
		params.put("READ_THUMBNAILS", false);

		// The same parser and byte source serve all three reads that follow.
		JpegImageParser reader = new JpegImageParser();
		ByteSourceFile source = new ByteSourceFile(file);

		// Each section has its own try block, so a failure reading EXIF does not stop the IPTC or
		// XMP reads.
		try {
			JpegImageMetadata metadata = (JpegImageMetadata) reader.getMetadata(source, params);
			if (metadata != null) {
				ExifMetadata exif = MetadataReader.readExif(metadata);
				if (exif != null)
					tree.addChild(exif);
			}

		} catch (Exception e) {
			log.info("Cannot extract ExifMetadata", e);
		}
		try {
			JpegPhotoshopMetadata iptcData = reader.getPhotoshopMetadata(source, params);
			if (iptcData != null) {
				IptcMetadata iptc = MetadataReader.readIptc(iptcData);
				if (iptc != null)
					tree.addChild(iptc);
			}
		} catch (Exception e) {
			log.info("Cannot extract IptcMetadata", e);
		}
		try {
			String xmp = reader.getXmpXml(source, params);
			if (xmp != null) {
				XmpDirectory directory = new XmpDirectory(xmp);
				if (directory != null)
					tree.addChild(directory);
			}
		} catch (Exception e) {
			log.info("Cannot extract XmpMetadata", e);
		}

		return tree;
	}

}
