/*
 * Text element that places a content layer's box inline and reports type 30 with code U+0015;
 * width, drawing and XML output all delegate to that layer's box. copy and the copy constructor
 * share the same layer. copyWith instead rebuilds the box's whole article and the box itself under
 * the new style's owner.
 */
package unnamed;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.Writer;

public class InlineBoxElement extends Element2 {

    private ContentLayer box;

    /** Constructor for cloning. */
    public InlineBoxElement(InlineBoxElement element) {
        // element type and code of an inline box
        this.type = 30;
        this.code = '\u0015';
        this.style = element.getStyle();
        // The new element shares the source's layer, so changes to the box show in both elements.
        this.box = element.getBox();
    }

    public InlineBoxElement(TextStyle style, ContentLayer contentLayer) {
        this.type = 30;
        this.code = '\u0015';
        this.style = style;
        box = contentLayer;
    }

    /** Make a copy of this element. */
    @Override
    public final Element2 copy() {
        return new InlineBoxElement(this);
    }

    /** Deep copies the element making sure that all components are also copied. */
    @Override
    public final Element2 copyWith(TextStyle localStyle) {

        // copy all elements from source content into a new Article
        Article newArticle = new Article(localStyle.getParent().getParent());
        Article oldArticle = (Article) box.getContent().getParent();

        TextStyle lastStyle = null;
        TextStyle newStyle = null;
        for (int i = 0; i < oldArticle.getItemCount(); i++) {

            // clone style if necessary
            Element2 element = oldArticle.getItems().getItem(i);
            // A style is copied only when it differs from the previous element's style, so a run
            // of elements sharing one style shares one copy; styles A, A, B, A produce three
            // copies.
            if (element.getStyle() != lastStyle) {
                lastStyle = element.getStyle();
                newStyle = (TextStyle) lastStyle.copy();
                newStyle.setParent(newArticle);
            }

            // set style
            Element2 newElement = element.copyWith(newStyle);
            newArticle.getItems().add(newElement);
        }

        // deep copy box
        BoxElement newBox = (BoxElement) box.getContent().copy();
        newArticle.addBox(newBox);
        newBox.setColumn(1);

        // The layer is created with a null parent and is then attached to the style's parent
        // before it receives the copied box.
        ContentLayer newLayer = new ContentLayer(null);
        newLayer.setParent(localStyle.getParent());
        newLayer.setContent(newBox);

        return new InlineBoxElement(localStyle, newLayer);
    }

    /** Set the style of the element. */
    @Override
    public final void setStyle(TextStyle style) {
        this.style = style;
    }

    @Override
    public final double getHeight() {
        return box.getContent().getReferenceX();
    }

    @Override
    public final double getWidth() {
        // Width is the box's reference X scaled by the style's font scale, while ascent and
        // descent stay zero.
        return box.getContent().getReferenceX() * style.getFontScale();
    }

    @Override
    public final double getAscent() {
        return 0;
    }

    @Override
    public final double getDescent() {
        return 0;
    }

    public ContentLayer getBox() {
        return box;
    }

    @Override
    public void writeXml(Writer writer) throws IOException {
        // The box is referenced by its text inside a url(#...) fragment.
        writer.write("<ib box=\"url(#" + box.getContent().getText() + ")\" />");
    }

    @Override
    public final void draw(Graphics2D g2d, double z, int viewId) {
        box.getContent().drawScaled(g2d, z, viewId);
    }

    @Override
    public final void drawDecorations(Graphics2D g2d) {
        box.getContent().paintHighlight(g2d);
    }
}
