/*
 * Checks that FileTimes.getModifiedTime takes a JPEG's EXIF original date when one is present and
 * the file's modification time otherwise. It does this by writing a plain JPEG with a set time and
 * a lossless copy carrying only that EXIF tag. It also pins the lengths of the two TagTables
 * arrays.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter;
import org.apache.sanselan.formats.tiff.constants.ExifTagConstants;
import org.apache.sanselan.formats.tiff.constants.TiffFieldTypeConstants;
import org.apache.sanselan.formats.tiff.write.TiffOutputDirectory;
import org.apache.sanselan.formats.tiff.write.TiffOutputField;
import org.apache.sanselan.formats.tiff.write.TiffOutputSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTimesTest {

    @TempDir
    File dir;

    @Test
    void exifDateFirstThenFileTime() throws Exception {
        File plain = new File(dir, "plain.jpg");
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "jpg", plain);
        plain.setLastModified(1000000000000L);

        TiffOutputSet set = new TiffOutputSet();
        TiffOutputDirectory exif = set.getOrCreateExifDirectory();
        // EXIF ASCII values end in a NUL that counts in the field length, here 20 bytes.
        byte[] text = "2001:02:03 04:05:06\0".getBytes("US-ASCII");
        exif.add(new TiffOutputField(ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL,
                TiffFieldTypeConstants.FIELD_TYPE_ASCII, text.length, text));
        File dated = new File(dir, "dated.jpg");
        OutputStream out = new FileOutputStream(dated);
        new ExifRewriter().updateExifMetadataLossless(plain, out, set);
        // The stream must be closed before the copy is read back.
        out.close();

        // The expected time is parsed in the JVM's default time zone, since the EXIF date carries
        // none.
        assertEquals(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse("2001:02:03 04:05:06").getTime(),
                FileTimes.getModifiedTime(dated));
        assertEquals(1000000000000L, FileTimes.getModifiedTime(plain));
        assertEquals(213, TagTables.allTags.length);
        assertEquals(381, TagTables.allTagsWithExtras.length);
    }
}
