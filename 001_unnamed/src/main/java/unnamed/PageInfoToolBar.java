/*
 * A fixed, borderless tool bar that shows the current page number and, outside compact mode, x and
 * y position labels. Callers set the text through setPage, setX and setY.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class PageInfoToolBar extends JToolBar {

    private float fontSize = 12.0f;
    protected JLabel xLabel;
    protected JLabel yLabel;
    private JLabel pageLabel;
    /**
     * The localized "Page" message is read only once, when the bar is created.
     */
    private String pageLabelPrefix = " " + Messages2.get("Page") + ": ";

    public PageInfoToolBar() {

        setFloatable(false);
        setBorderPainted(false);
        setBorder(BorderFactory.createEmptyBorder());

        pageLabel = new JLabel();
        pageLabel.setPreferredSize(new Dimension(60, 18));

        xLabel = new JLabel();
        xLabel.setPreferredSize(new Dimension(80, 18));

        yLabel = new JLabel();
        yLabel.setPreferredSize(new Dimension(80, 18));

        add(pageLabel);
        // In compact mode the x and y labels are still created and updated by setX and setY, but
        // they are never added, so they stay invisible.
        if (!AppInfo.isCompactMode()) {
            add(Box.createHorizontalStrut(5));
            add(xLabel);
            add(Box.createHorizontalStrut(5));
            add(yLabel);
            add(Box.createHorizontalStrut(5));
        }
    }

    public void setX(String value) {
        xLabel.setText("x: " + value);
    }

    public void setY(String value) {
        yLabel.setText("y: " + value);
    }

    public void setPage(int value) {
        // For example, setPage(3) shows the prefix followed by 3.
        pageLabel.setText(pageLabelPrefix + value);
    }
}
