/*
 * A list of content elements that also carries a leading, a content string and a font.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A run of content elements set with one leading; StyledContainer adds style sheet support.
 */
public class Container2 extends ArrayList {
    /**
     * NaN means no leading was given; the ContentElement and String constructors leave it so.
     */
    protected float leading = Float.NaN;
    protected String content;
    protected FontDescriptor font;

    public Container2(float leading) {
        this.leading = leading;
    }

    public Container2(ContentElement content) {
        add(content);
    }

    public Container2(String content) {
        this(Float.NaN, content, null);
    }

    public Container2(float leading, String content, FontDescriptor font) {
        this.leading = leading;
        this.content = content;
        this.font = font;
    }

    /**
     * Copies the element references and the three fields; the elements themselves are shared.
     */
    public Container2(Container2 container) {
        super(container);
        leading = container.leading;
        content = container.content;
        font = container.font;
    }
}
