/*
 * Font-size picker over fixed point sizes, starting at 12 (index 6). It is editable except in
 * touch mode and is optionally bound to a named action.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import com.cytenia.edoc.AppInfo;

public class FontSizeComboBox extends JComboBox {

    public static final String[] fontSizes = { "6", "7", "8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "32", "40", "48", "72", "96", "128" };

    public FontSizeComboBox() {
        this(null);
    }

    public FontSizeComboBox(String actionName) {
        super(fontSizes);

        configureEditor();
        setEditable(!AppInfo.isTouchMode());
        setMaximumRowCount(AppInfo.isTouchMode() ? 18 : 12);
        setSelectedIndex(6);

        if (actionName != null) {
            setAction(Main.getApp().getActionManager().getAction(actionName));
        }
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    /**
     * Centres the editor text (alignment 0) and right-aligns the list entries with 4 pixels of
     * right padding.
     */
    private void configureEditor() {
        ((JTextField) getEditor().getEditorComponent()).setHorizontalAlignment(0);

        BasicComboBoxRenderer renderer = new BasicComboBoxRenderer();
        renderer.setHorizontalAlignment(JTextField.RIGHT);
        renderer.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 4));
        setRenderer(renderer);

        getPreferredSize();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        configureEditor();
    }

}
