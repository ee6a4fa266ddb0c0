/*
 * Writes the same XML as its parent into a zip archive instead of a plain file. Element binaries
 * go in first through writeBinaries with the zip stream, then an optional "document.thumb" entry.
 * Last comes "document.xml" at the configured compression level, tagged version edc-v1.
 * SneakyThrows lets the IOException escape without a throws clause.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;
import org.apache.commons.io.IOUtils;

public class ZipXmlWriter extends XmlDocumentWriter
{
    int compressionLevel;

    public ZipXmlWriter(Document2 document) {
        this(document, 9);
    }

    public ZipXmlWriter(Document2 document, int compressionLevel) {
        super(document);
        // The level is passed through ValueConverter.clamp with bounds 0 and 9; the default
        // constructor uses 9.
        this.compressionLevel = ValueConverter.clamp(0, compressionLevel, 9);
    }

    @Override
    @SneakyThrows
    protected void writeFile(String filePath, Collection collection) {
        this.lastStyle = null;
        ZipOutputStream zip = null;
        BufferedWriter out = null;
        this.document.setVersion("edc-v1");
        try {
            zip = new ZipOutputStream(new FileOutputStream(filePath));
            // binaries and thumbnail are stored uncompressed
            zip.setLevel(0);
            this.writeBinaries(this.document, zip, collection);
            if (this.document.getThumbnail() != null) {
                zip.putNextEntry(new ZipEntry("document.thumb"));
                zip.write(this.document.getThumbnail());
            }
            // A new level applies to entries started after this call, so only document.xml gets
            // it.
            zip.setLevel(this.compressionLevel);
            zip.putNextEntry(new ZipEntry("document.xml"));
            out = new BufferedWriter(new OutputStreamWriter(zip, this.encoding), 4096);
            out.write("<?xml version=\"1.0\" encoding=\"" + this.encoding + "\"?>\r\n");
            out.write("<root>\r\n<defs>");
            this.writeDefs(this.document, out, collection);
            out.write("</defs>\r\n");
            this.writeBody(this.document, out, collection);
            out.write("</root>\r\n");
            zip.flush();
            // Closing out also closes the zip stream beneath it, which finishes the archive.
            out.close();
        } finally {
            // On the failure path the streams are closed here, with close errors ignored.
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(zip);
        }
    }
}
