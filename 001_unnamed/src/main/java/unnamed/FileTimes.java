/*
 * Picks a file's time in milliseconds since the epoch: the EXIF original capture date if present,
 * else the EXIF create date, else the filesystem's last-modified time, which is also used when
 * readExif returns null.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileTimes {
    private static final Logger logger = LoggerFactory.getLogger(FileTimes.class);

    public static long getModifiedTime(java.io.File file) {
        ExifMetadata exif = MetadataExtractor.readExif(file);
        if (exif != null) {
            java.util.Date date = exif.getDate(DateTimeOriginalTag.DATE_TIME_ORIGINAL);
            if (date != null)
                return date.getTime();

            date = exif.getDate(CreateDateTag.CREATE_DATE);
            if (date != null)
                return date.getTime();
        }

        return file.lastModified();
    }    
}
