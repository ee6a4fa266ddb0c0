/*
 * Builds a Document2 from SAX events. startDocument creates a root ContainerElement and one
 * RefIdRegistry that is set as the style of every element created afterwards. Each startElement
 * builds a child through StyleRegistry from the current node, copies its attributes onto it and
 * pushes it; endElement pops back to the parent. At endDocument the frame is taken from the root,
 * the registry's flushMissing runs and the document's elements and pages are refreshed. Parse
 * problems are only logged, never thrown.
 */
package unnamed;

import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class DocumentContentHandler extends DefaultHandler {

    private static final Logger LOG = LoggerFactory.getLogger(DocumentContentHandler.class);

    private Object userData;
    private RefIdRegistry rootNode;
    /**
     * Holds the open elements. Its bottom entry is the null pushed in startDocument, so after the
     * outermost element closes, peek yields null rather than failing.
     */
    private Stack nodeStack;
    private XmlElement currentNode;
    private Document2 document;
    private ContainerElement documentBuilder;

    public DocumentContentHandler() {
        this(null);
    }

    public DocumentContentHandler(Object userData) {
        this.userData = userData;
    }

    @Override
    public void startDocument() {

        currentNode = documentBuilder = new ContainerElement(null);

        rootNode = new RefIdRegistry();
        currentNode.setStyle(rootNode);

        nodeStack = new Stack();
        nodeStack.push(null);
    }

    @Override
    public void endDocument() {

        try {
            // getFrame may return null, in which case nothing is refreshed and getDocument returns
            // null. An exception while finishing is logged and leaves document as already
            // assigned.
            document = documentBuilder.getFrame();
            if (document != null) {
                rootNode.flushMissing();
                document.refreshElements();
                document.updateChangedPages();
                document.refreshAllPages();
            }
        } catch (Exception e) {
            LOG.warn("", e);
        }
    }

    public Document2 getDocument() {
        return document;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

        // The factory receives the current node as the parent. An unknown name yields null, which
        // is still pushed so that the matching endElement pops the right entry.
        currentNode = StyleRegistry.create(qName, currentNode);
        if (currentNode != null) {
            currentNode.setStyle(rootNode);
            for (int i = 0; i < attributes.getLength(); i++) {
                currentNode.setAttribute(attributes.getQName(i), attributes.getValue(i));
            }
            // Passes the userData given to the constructor, which is null for the no-argument
            // constructor.
            currentNode.removeElement(userData);

        } else {
            LOG.warn("Undefined Node : " + qName);
        }

        nodeStack.push(currentNode);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        nodeStack.pop();
        currentNode = (XmlElement) nodeStack.peek();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        for (int i = start; i < start + length; i++) {
            // Only characters whose CharClass value is below 50 reach the current element, one
            // char at a time.
            if (CharClass.classify(ch[i]) < 50) {
                currentNode.appendText(ch[i]);
            }
        }
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
        // Whitespace the parser reports as ignorable goes through the same filter as ordinary
        // text.
        characters(ch, start, length);
    }

    @Override
    public void warning(SAXParseException e) {
        LOG.warn(describeLocation(e), e);
    }

    @Override
    public void error(SAXParseException e) {
        LOG.warn(describeLocation(e), e);
    }

    @Override
    public void fatalError(SAXParseException e) {
        LOG.warn(describeLocation(e), e);
    }

    private String describeLocation(SAXParseException e) {

        StringBuffer buf = new StringBuffer();

        String systemId = e.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            buf.append(systemId);
        }
        buf.append(':').append(e.getLineNumber());
        buf.append(':').append(e.getColumnNumber());
        return buf.toString();
    }

}
