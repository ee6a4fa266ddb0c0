/*
 * Reads parts of a zipped document file without unpacking it: the "document.thumb" entry as an
 * image, and the header attributes from "document.xml". The archive is opened in the constructor
 * and stays open until close(). Header reading goes through DocumentHeaderHandler, which stops the
 * SAX parse right after the "document" element, so only the start of the XML entry is read.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class ZipDocumentReader {

    private static final Logger LOG = LoggerFactory.getLogger(ZipDocumentReader.class);
    private ZipFile zipFile;

    public ZipDocumentReader(File documentFile) throws IOException {
        this.zipFile = new ZipFile(documentFile);
    }

    public ImageIcon getThumbnailIcon() throws IOException {
        BufferedImage image = getThumbnail();
        // Null when the archive has no thumbnail entry or ImageIO finds no reader for its data.
        return image == null ? null : new ImageIcon(image);
    }

    public BufferedImage getThumbnail() throws IOException {

        BufferedInputStream bis = null;
        BufferedImage image = null;

        try {
            ZipEntry entry = zipFile.getEntry("document.thumb");
            if (entry != null) {
                // Closing the 4096-byte buffered stream in finally also closes the entry stream,
                // even when decoding throws.
                bis = new BufferedInputStream(zipFile.getInputStream(entry), 4096);
                image = ImageIO.read(bis);
            }
        } finally {
            if (bis != null) {
                bis.close();
            }
        }

        return image;
    }

    public PrintOptions getDocumentHeader() {
        try {
            DocumentHeaderHandler headerHandler = null;
            BufferedInputStream bis = null;

            try {
                ZipEntry entry = zipFile.getEntry("document.xml");
                bis = new BufferedInputStream(zipFile.getInputStream(entry), 4096);

                SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
                XMLReader reader = parser.getXMLReader();
                headerHandler = new DocumentHeaderHandler();
                reader.setContentHandler(headerHandler);
                reader.setErrorHandler(headerHandler);
                reader.setFeature("http://xml.org/sax/features/validation", false);
                reader.setFeature("http://xml.org/sax/features/namespaces", false);
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                // The handler throws StopParsingException once it has the header, which is the
                // usual way this parse ends.
                reader.parse(new InputSource(bis));

            } catch (StopParsingException se) {
                // Don't warn
            } catch (SAXParseException e) {
                LOG.warn("file : " + zipFile, e);
            } catch (SAXException e) {
                LOG.warn("file : " + zipFile, e);
            } catch (Exception e) {
                LOG.warn("file : " + zipFile, e);
            } finally {
                if (bis != null) {
                    bis.close();
                }
            }

            // If parsing failed before a "document" element was seen, the handler exists but holds
            // null. headerHandler itself is null only if setup failed before it was created.
            return headerHandler == null ? null : headerHandler.getDocument();
        } catch (Throwable t) {
            // Closing the stream can throw IOException, which this method does not declare.
            // rethrow passes it, or any other Throwable, on unchanged and unwrapped.
            throw rethrow(t);
        }
    }

    public void close() {
        try {
            if (zipFile != null) {
                // A failure to close is printed, not thrown, so close() never fails for its
                // caller.
                zipFile.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original Throwable is
        // thrown as is. The RuntimeException return type only lets callers write "throw
        // rethrow(t)".
        throw (T) thrown;
    }

}
