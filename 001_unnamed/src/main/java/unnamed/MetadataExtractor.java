package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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

	/**
	 * Returns null when the reader finds no metadata or reading fails; failures are logged as
	 * warnings and never rethrown.
	 */
	public static ExifMetadata readExif(File file) {
		ExifMetadata exif = null;
		try {
			Map<String, Boolean> params = new HashMap<>();
			params.put("READ_THUMBNAILS", false);

			ImageMetadata metadata = new ImageMetadataReader().getMetadata(new FileByteSource(file), params);
			if (metadata != null) {
				exif = MetadataReader.readExif(metadata);
			}
		} catch (ImageProcessingException ex) {
			log.warn("", ex);
		} catch (IOException e) {
			log.warn("", e);
		}
		return exif;
	}

	/**
	 * EXIF, IPTC and XMP are each read in their own try block, so a failure in one still lets the
	 * others be added. The returned tree is never null but may be empty.
	 */
	public static MetadataTree readMetadata(File file) {
		log.info("ENTRY");

		MetadataTree tree = new MetadataTree();

		Map<String, Boolean> params = new HashMap<>();
		params.put("READ_THUMBNAILS", false);

		ImageMetadataReader reader = new ImageMetadataReader();
		FileByteSource source = new FileByteSource(file);

		try {
			ImageMetadata metadata = reader.getMetadata(source, params);
			if (metadata != null) {
				ExifMetadata exif = MetadataReader.readExif(metadata);
				if (exif != null)
					tree.addChild(exif);
			}

		} catch (Exception e) {
			log.info("Cannot extract ExifMetadata", e);
		}
		try {
			IptcData iptcData = reader.getIptcData(source, params);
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
