/*
 * Serialises an array of ColorValue objects into an XML colours file and writes it to disk as
 * UTF-8, returning whether the write succeeded. Each color element carries name and rgb
 * attributes, which ListErrorHandler reads back, plus a cmyk attribute.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorsWriter {

    private static final Logger logger = LoggerFactory.getLogger(ColorsWriter.class);
    /**
     * Held by reference, not copied. Every element must be a ColorValue, or the cast in saveColors
     * throws ClassCastException out of the method instead of returning false.
     */
    private Object[] values;

    public ColorsWriter(Object[] values) {
        this.values = values;
    }

    public boolean saveColors(String path) {
        ColorValue value;
        StringBuffer buffer = new StringBuffer(256);

        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // The timestamp makes every save differ, even when the colours are unchanged.
        buffer.append("<!-- Last save: ").append(new Date()).append(" -->\n");
        buffer.append("<!-- eDoc - Colors File -->\n");
        buffer.append("<colors>\n");

        for (int i = 0; i < values.length; i++) {
            value = (ColorValue) values[i];
            buffer.append("<color ");
            buffer.append("name=\"");
            // Only the name is XML-escaped; rgb and cmyk are appended exactly as the value returns
            // them.
            UnitUtils.appendXmlEscaped(buffer, value.getName());
            buffer.append("\" ");
            buffer.append("rgb=\"").append(value.getRGB()).append("\" ");
            buffer.append("cmyk=\"").append(value.getCmyk()).append("\" ");
            buffer.append("/>\r\n");
        }

        buffer.append("</colors>");

        BufferedWriter writer = null;
        try {

            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "UTF-8"));
            writer.write(buffer.toString());
            writer.close();
            return true;

        } catch (Exception ex) {
            IOUtils.closeQuietly(writer);
            logger.warn("", ex);
        }

        return false;
    }
}
