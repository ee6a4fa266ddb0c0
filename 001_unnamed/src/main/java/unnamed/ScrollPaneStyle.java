package unnamed;

import javax.swing.JScrollPane;

/**
 * The scroll pane layout of the document and image views.
 */
public class ScrollPaneStyle {

    public static void apply(JScrollPane scrollPane) {
        HeaderScrollPaneLayout layout = new HeaderScrollPaneLayout();
        scrollPane.setLayout(layout);
        layout.syncWithScrollPane(scrollPane);
    }
}
