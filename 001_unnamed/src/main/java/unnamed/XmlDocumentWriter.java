/*
 * Serialises a document tree to an XML file in three walks over the same structure. writeBinaries
 * first hands each element an output stream through addElement. writeDefs then writes, inside
 * <defs>, every element held as an object attribute, and writeBody writes the tree itself. Article
 * elements also emit their item runs, each preceded by its style only when the style object
 * changes. A non-null collection limits the export to the Article objects it contains; any Article
 * outside it is skipped with its whole subtree in every walk. lastStyle is shared state, reset per
 * file and per run list.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class XmlDocumentWriter implements Exporter
{
    /**
     * Used for both the XML declaration and the writer's charset, so the two agree.
     */
    protected String encoding;
    protected Document2 document;
    /**
     * Style written most recently within the current run list; writeStyleDelta compares against
     * it.
     */
    protected TextStyle lastStyle;

    public XmlDocumentWriter(Document2 document)
    {
        this.encoding = "UTF-8";
        this.document = document;
    }

    @Override
    public void exportToCollection(Collection collection) throws IOException {
        // Writes to the document's own path, limited to the given collection.
        this.writeFile(this.document.getPath(), collection);
    }

    @Override
    public void export(String filePath) throws IOException {
        // A null collection means no Article is filtered out.
        this.writeFile(filePath, null);
    }

    protected void writeFile(String filePath, Collection collection) throws IOException {
        // Reset so that a style from an earlier export never serves as a comparison base.
        this.lastStyle = null;
        this.document.setVersion("edc-v2");
        BufferedWriter out = null;
        try {
            // This writer passes no stream; ZipXmlWriter overrides writeFile to pass its zip
            // stream.
            this.writeBinaries(this.document, (OutputStream) null, collection);
            // Opened only after the binaries pass, so a failure there leaves no file open.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), this.encoding), 4096);
            out.write("<?xml version=\"1.0\" encoding=\"" + this.encoding + "\"?>\r\n<root>\r\n<defs>");
            this.writeDefs(this.document, out, collection);
            out.write("</defs>\r\n");
            this.writeBody(this.document, out, collection);
            out.write("</root>\r\n");
        } finally {
            // out stays null if opening the file fails, and then nothing is closed.
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Object attributes are visited before the element's own addElement call, and children after
     * it. Values that are neither collections nor elements are ignored.
     */
    public void writeBinaries(Object obj, OutputStream output, Collection collection) {
        if (obj instanceof Collection) {
            final Iterator i = ((Collection) obj).iterator();
            while (i.hasNext()) {
                this.writeBinaries(i.next(), output, collection);
            }
        } else if (obj instanceof XmlElement) {
            // Only Articles are filtered. Other elements are always visited, but an Article
            // outside the collection cuts off its subtree.
            if (collection != null && obj instanceof Article) {
                if (!collection.contains(obj)) {
                    return;
                }
            }
            final XmlElement e = (XmlElement) obj;
            final Iterator i2 = e.getAttributes().keySet().iterator();
            while (i2.hasNext()) {
                this.writeBinaries(e.getObjectAttribute((String) i2.next()), output, collection);
            }
            e.addElement(output);
            final Iterator i3 = e.getChildren().keySet().iterator();
            while (i3.hasNext()) {
                this.writeBinaries(e.getChild((String) i3.next()), output, collection);
            }
        }
    }

    /**
     * Writes no tag for the element itself. Only its object-attribute values go out in full
     * through writeElement; then its children are searched for further definitions.
     */
    public void writeDefs(Object obj, Writer out, Collection collection) throws IOException {
        if (obj instanceof Collection) {
            final Iterator i = ((Collection) obj).iterator();
            while (i.hasNext()) {
                this.writeDefs(i.next(), out, collection);
            }
        } else if (obj instanceof XmlElement) {
            if (collection != null && obj instanceof Article) {
                if (!collection.contains(obj)) {
                    return;
                }
            }
            final XmlElement e = (XmlElement) obj;
            final Iterator i2 = e.getAttributes().keySet().iterator();
            while (i2.hasNext()) {
                this.writeElement(e.getObjectAttribute((String) i2.next()), out, collection);
            }
            final Iterator i3 = e.getChildren().keySet().iterator();
            while (i3.hasNext()) {
                this.writeDefs(e.getChild((String) i3.next()), out, collection);
            }
        }
    }

    public void writeElement(Object obj, Writer out, Collection collection) throws IOException {
        if (obj instanceof Collection) {
            final Iterator i = ((Collection) obj).iterator();
            while (i.hasNext()) {
                this.writeElement(i.next(), out, collection);
            }
        } else if (obj instanceof XmlElement) {
            if (collection != null && obj instanceof Article) {
                if (!collection.contains(obj)) {
                    return;
                }
            }
            final XmlElement e = (XmlElement) obj;
            final StringBuffer sb = new StringBuffer().append("<").append(e.getTagName()).append(" ");
            final Iterator i2 = e.getAttributes().keySet().iterator();
            while (i2.hasNext()) {
                final String key = (String) i2.next();
                final Object obj2 = e.getObjectAttribute(key);
                // The nested element is written before this element's start tag, because that tag
                // is buffered in sb and flushed only after the loop. It therefore ends up as a
                // preceding sibling.
                if (obj2 instanceof XmlElement) {
                    this.writeElement(obj2, out, collection);
                }
                // A null string value leaves the attribute out. Attributes appear in HashMap
                // iteration order, which is not fixed.
                final String value = e.getAttribute(key);
                if (value != null) {
                    sb.append(key).append("=\"");
                    UnitUtils.appendXmlEscaped(sb, value);
                    sb.append("\" ");
                }
            }
            sb.append(">\r\n");
            out.write(sb.toString());
            final Iterator i3 = e.getChildren().keySet().iterator();
            while (i3.hasNext()) {
                // Children of a definition are written as body elements, so their own
                // element-valued attributes are not expanded here.
                this.writeBody(e.getChild((String) i3.next()), out, collection);
            }
            if (e instanceof Article) {
                this.writeRuns(((Article) e).getItems(), out);
            }
            out.write("</");
            out.write(e.getTagName());
            out.write(">\r\n");
        }
    }

    /**
     * Streams each tag straight to out. Unlike writeElement it does not expand element-valued
     * attributes; writeDefs writes those.
     */
    public void writeBody(Object obj, Writer out, Collection collection) throws IOException {
        if (obj instanceof Collection) {
            final Iterator i = ((Collection) obj).iterator();
            while (i.hasNext()) {
                this.writeBody(i.next(), out, collection);
            }
        } else if (obj instanceof XmlElement) {
            if (collection != null && obj instanceof Article) {
                if (!collection.contains(obj)) {
                    return;
                }
            }
            final XmlElement e = (XmlElement) obj;
            out.write("<");
            out.write(e.getTagName());
            out.write(" ");
            final Iterator i2 = e.getAttributes().keySet().iterator();
            while (i2.hasNext()) {
                final String key = (String) i2.next();
                final String value = e.getAttribute(key);
                if (value != null) {
                    out.write(key);
                    out.write("=\"");
                    UnitUtils.writeXmlEscaped(out, value);
                    out.write("\" ");
                }
            }
            out.write(">\r\n");
            final Iterator i3 = e.getChildren().keySet().iterator();
            while (i3.hasNext()) {
                this.writeBody(e.getChild((String) i3.next()), out, collection);
            }
            if (e instanceof Article) {
                this.writeRuns(((Article) e).getItems(), out);
            }
            out.write("</");
            out.write(e.getTagName());
            out.write(">\r\n");
        }
    }

    // Writes the style as a reference, in full, or only with the attributes that differ from the previous style
    private void writeStyleDelta(TextStyle style, Writer out) throws IOException {
        // A registered style always becomes a name reference, whatever lastStyle is.
        if (style.isRegistered()) {
            final StringBuffer delta = new StringBuffer().append("<ctypo ref-name=\"");
            UnitUtils.appendXmlEscaped(delta, style.getAttribute("name"));
            out.write(delta.append("\" />\r\n").toString());
        } else if (this.lastStyle == null) {
            // With no previous style, or one under a different parent, the whole style element is
            // written with no collection filter.
            this.writeBody(style, out, null);
        } else if (this.lastStyle.getParent() != style.getParent()) {
            this.writeBody(style, out, null);
        } else {
            // Only keys of the current style are compared. Example: last {size=10, color=red},
            // current {size=12, color=red} gives <tag size="12" />. If nothing differs, nothing is
            // written.
            StringBuffer stringbuffer2 = null;
            final Set props = style.getAttributes().keySet();
            final Iterator i = props.iterator();
            while (i.hasNext()) {
                final String p = (String) i.next();
                final Object p2 = style.getObjectAttribute(p);
                final Object p3 = this.lastStyle.getObjectAttribute(p);
                // Null matches null; otherwise equals decides.
                if (((p2 == null) ? (p3 == null) : p2.equals(p3))) {
                    continue;
                }
                if (stringbuffer2 == null) {
                    stringbuffer2 = new StringBuffer().append("<").append(style.getTagName()).append(" ");
                }
                stringbuffer2.append(p).append("=\"");
                UnitUtils.appendXmlEscaped(stringbuffer2, style.getAttribute(p));
                stringbuffer2.append("\" ");
            }
            if (stringbuffer2 != null) {
                out.write(stringbuffer2.append("/>\r\n").toString());
            }
        }
    }

    private void writeRuns(ItemList items, Writer out) throws IOException {
        if (items != null) {
            // Reset so that each run list starts with a full style or a reference.
            this.lastStyle = null;
            for (int i = 0; i < items.size(); ++i) {
                final Element2 element = items.getItem(i);
                // Compared by identity, so an equal but distinct style object is written again.
                if (element.getStyle() != this.lastStyle) {
                    this.writeStyleDelta(element.getStyle(), out);
                    this.lastStyle = element.getStyle();
                }
                element.writeXml(out);
            }
        }
    }
}
