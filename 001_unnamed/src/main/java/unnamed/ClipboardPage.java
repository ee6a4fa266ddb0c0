package unnamed;

import java.util.ArrayList;

/**
 * Boxes copied from one article, kept with a copy of that article's text.
 */
public class ClipboardPage {

    private Article source;
    private ArrayList elements = new ArrayList();

    public ClipboardPage(Article source, BoxElement element) {
        this.source = source;
        addBox(element);
    }

    public void addBox(BoxElement element) {
        elements.add(element);
    }

    public Article getSource() {
        return source;
    }

    public ArrayList getElements() {
        return elements;
    }

    public BoxElement getElement(int i) {
        return (BoxElement) elements.get(i);
    }
}
