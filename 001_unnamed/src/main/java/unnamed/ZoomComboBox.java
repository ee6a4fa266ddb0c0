/*
 * Editable zoom picker, always bound to the Zoom action, that starts on Auto and shows up to 22
 * rows.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ZoomComboBox extends JComboBox {

    /**
     * Three fixed entries come before the levels, so level i lands at index i + 3; levels 50 and
     * 100 give Auto, Width, Height, 50%, 100%.
     */
    public static final String[] zoomOptions = new String[ZoomAction.zoomLevels.length + 3];
    static {
        zoomOptions[0] = "Auto";
        zoomOptions[1] = "Width";
        zoomOptions[2] = "Height";

        for (int i = 0; i < ZoomAction.zoomLevels.length; i++) {
            zoomOptions[(3 + i)] = (ZoomAction.zoomLevels[i] + "%");
        }
    }

    public ZoomComboBox() {
        super(zoomOptions);

        configureEditor();
        setEditable(true);
        setSelectedIndex(0);
        setMaximumRowCount(22);

        setAction(Main.getApp().getActionManager().getAction("Zoom"));
    }

    private void configureEditor() {
        ((JTextField) getEditor().getEditorComponent()).setHorizontalAlignment(0);

        BasicComboBoxRenderer renderer = new BasicComboBoxRenderer();
        renderer.setHorizontalAlignment(JTextField.RIGHT);
        renderer.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 4));
        setRenderer(renderer);

        getPreferredSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        configureEditor();
    }

}
