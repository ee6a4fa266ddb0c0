/*
 * Writes every registered text style to a file as a UTF-8 XML document with one empty element per
 * style. Each element's attributes are the style's non-null attribute values, escaped for XML. The
 * whole document is built in memory first and then written in one call; any exception is logged
 * and reported by returning false.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Iterator;

import com.cytenia.edoc.MainApp;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StyleExporter
{
    private static final Logger log = LoggerFactory.getLogger(StyleExporter.class);

    public static boolean exportStyles(String xsdFile) {

        new StringBuffer();
        StringBuffer buffer = new StringBuffer(256);

        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // The save time is recorded as a comment in the header.
        buffer.append("<!-- Last save: ").append(new Date()).append(" -->\n");
        buffer.append("<!-- eDoc - Styles File -->\n");
        buffer.append("<styles>\n");

        Iterator iter = MainApp.getStyleRegistry().values().iterator();

        while (iter.hasNext()) {
            TextStyle textStyle = (TextStyle) iter.next();
            buffer.append("<").append(textStyle.getTagName()).append(" ");

            Iterator attIter = textStyle.getAttributes().keySet().iterator();
            while (attIter.hasNext()) {
                Object key = attIter.next();
                String value = textStyle.getAttribute((String) key);
                // Attributes with a null value are left out rather than written empty.
                if (value != null) {
                    buffer.append(key).append("=\"");
                    UnitUtils.appendXmlEscaped(buffer, value);
                    buffer.append("\" ");
                }
            }
            buffer.append("/>\r\n");
        }

        buffer.append("</styles>");

        BufferedWriter writer = null;
        try {
            // The output file is created or overwritten, and the writer encodes explicitly as
            // UTF-8 to match the declaration.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xsdFile), "UTF-8"));
            writer.write(buffer.toString());

            writer.close();
            return true;

        } catch (Exception ex) {
            IOUtils.closeQuietly(writer);
            log.warn("", ex);
        }

        return false;
    }
}
