package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Reads a zipped document (.edz, .mdz): the "document.xml" entry is parsed like a plain .edc, and
 * the pictures, masks and textures are read back from the same zip.
 */
public class EdzReader {

    private static final Logger LOG = LoggerFactory.getLogger(EdzReader.class);

    /**
     * Returns null on any failure, after logging it.
     */
    public static Document2 read(String path) {

        ZipFile zipFile = null;
        InputStream is = null;
        try {
            zipFile = new ZipFile(path);
            // The zip is handed to every node, which pulls its binary entry from it.
            DocumentContentHandler documentHandler = new DocumentContentHandler(zipFile);
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(documentHandler);
            reader.setErrorHandler(documentHandler);
            // Same reader features as DocumentParser.
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            is = new BufferedInputStream(zipFile.getInputStream(zipFile.getEntry("document.xml")), 4096);
            reader.parse(new InputSource(is));

            Document2 document = documentHandler.getDocument();
            ZipEntry thumb = zipFile.getEntry("document.thumb");
            if (document != null && thumb != null) {
                InputStream tis = zipFile.getInputStream(thumb);
                document.setThumbnail(IOUtils.toByteArray(tis));
                tis.close();
            }
            return document;

        } catch (Exception e) {
            LOG.warn("file : " + path, e);
            return null;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(zipFile);
        }
    }
}
