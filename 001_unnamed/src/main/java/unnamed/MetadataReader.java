/*
 * Converts Sanselan's parsed JPEG metadata into ExifMetadata and IptcMetadata objects. readExif
 * walks every TIFF directory of the EXIF segment. It translates the library's directory code into
 * a TagTables directory index and resolves each field to a Tag through Tag.createTag. readIptc
 * maps each IPTC record's type to an IptcTag. Both return a new object even when nothing is found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.jpeg.JpegPhotoshopMetadata;
import org.apache.sanselan.formats.jpeg.iptc.IPTCRecord;
import org.apache.sanselan.formats.tiff.TiffField;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Reads Exif and IPTC metadata.
 */
public class MetadataReader {

    private static final Logger logger = LoggerFactory.getLogger(MetadataReader.class);
    public MetadataReader() {
    }

    public static ExifMetadata readExif(JpegImageMetadata jpegMetadata) throws ImageReadException {

        ExifMetadata exif = new ExifMetadata();

        // A JPEG may carry IPTC data without any EXIF segment.
        if (jpegMetadata.getExif() == null) {
            return exif;
        }
        // Each Tag carries its mapped directory, and Tag.equals compares directories, so the same
        // tag type in two directories becomes two distinct tags.
        ArrayList<TiffImageMetadata.Directory> segments = jpegMetadata.getExif().getDirectories();
        for (int i = 0; i < segments.size(); i++) {
            List<TiffField> entries = (List<TiffField>) segments.get(i).getAllFields();
            for (TiffField entry : entries) {
                Tag tag = toExifTag(entry);
                if (tag != null) {
                    exif.setValue(tag, entry.getValue());
                }
            }
        }

        return exif;
    }

    public static IptcMetadata readIptc(JpegPhotoshopMetadata iptcData) {

        IptcMetadata iptc = new IptcMetadata();

        List records = iptcData.photoshopApp13Data.getRecords();
        for (int i = 0; i < records.size(); i++) {
            IPTCRecord iptcRecord = (IPTCRecord) records.get(i);
            // Record types with no IptcTag, and records with no value, are logged and dropped.
            IptcTag iptcTag = IptcTag.fromId(iptcRecord.iptcType.type);
            String value = iptcRecord.getValue();

            if (iptcTag != null && value != null) {
                iptc.putValue(iptcTag, value);
            } else {
                logger.info("iptcTag: null  id: " + iptcRecord.iptcType.type + " value: " + value + " $*");
            }
        }

        return iptc;
    }

    private static Tag toExifTag(TiffField entry) {
        if (entry != null) {
            // Tag.createTag falls back through broader tables and finally to a tag named "Unknown
            // Tag", so every non-null field gets a Tag.
            return Tag.createTag(toExifDirectoryType(entry.directoryType), entry.tag);
        }

        return null;
    }

    /**
     * Maps the reader's directory type to the directory index used by TagTables.
     */
    private static int toExifDirectoryType(int type) {

        // Results index TagTables.directoryTagTables and directoryNames, so they must stay within
        // 0 to 10. For example, -2 yields 6 and 3 yields 5, and any unlisted code yields 10, the
        // extraTags table.
        switch (type) {
            case -5:
                return 8; // MAKER_NOTES

            case -4:
                return 9; // INTEROPERABILITY

            case -3:
                return 7; // GPS

            case -2:
                return 6; // EXIF

            case -1:
                return 10; // UNKNOWN

            case 0:
                return 0; // IFD0

            case 1:
                return 1; // IFD1

            case 2:
                return 2; // IFD2

            case 3:
                return 5; // SUBIFD2

            default:
                return 10; // UNKNOWN
        }
    }
}
