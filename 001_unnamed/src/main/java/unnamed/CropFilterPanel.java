/*
 * Displays the bounds of a shape as four read-only pixel fields (x, y, width, height) inside a
 * titled panel. It extends IdentityFilterPanel, keeping its filter creation and change handling,
 * and replaces only the name and the panel. getPanel creates the fields lazily, so it must run
 * before setShape, which writes into them. Since the fields are never editable, setShape is the
 * only way their values change.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class CropFilterPanel extends IdentityFilterPanel {
    
    /**
     * Built once by getPanel and reused. It is separate from the superclass's private panel field.
     */
    private JPanel          panel;
    
    private JTextField      xField;
    private JTextField      yField;
    private JTextField      widthField;
    private JTextField      heightField;

    public CropFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("CropFilter");  //$NON-NLS-1$
    }

    @Override
    public void setShape(final Shape shape) {
        // A null shape leaves the fields showing their previous values.
        if (shape != null) {
            // getBounds gives the enclosing integer rectangle. For example, bounds x=10, y=20,
            // width=300, height=200 fill the fields with "10", "20", "300" and "200".
            Rectangle bound = shape.getBounds();
            xField.setText(String.valueOf(bound.x));
            yField.setText(String.valueOf(bound.y));
            widthField.setText(String.valueOf(bound.width));
            heightField.setText(String.valueOf(bound.height));
        }
    }

    @Override
    public JPanel getPanel() {
        if (panel == null) {
             xField      = new JTextField(10);
             xField.setEditable(false);
             
            yField      = new JTextField(10);
            yField.setEditable(false);
            
             widthField  = new JTextField(10);
             widthField.setEditable(false);
             
             heightField = new JTextField(10);
             heightField.setEditable(false);

            // Odd columns and rows are fixed pixel gaps. The label, field and unit label go in
            // columns 2, 4 and 6, and the four field rows go in rows 2, 4, 6 and 8.
            int[] xSize = new int[] {10, 0, 5, 0, 5, 0, 10};
            int[] ySize = new int[] {10, 0, 5, 0, 5, 0, 5, 0, 10 };

            HIGLayout layout = new HIGLayout( xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            // Each row pairs a right-aligned label, the field, and a left-aligned unit label.
            panel.add(new JLabel(Messages.getString("X") + " :"), con.xy(2, 2, "r")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(xField,      con.xy(4, 2));
            panel.add(new JLabel(Messages.getString("Pixels")),   con.xy(6, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$

            panel.add(new JLabel(Messages.getString("Y") + " :"), con.xy(2, 4, "r")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(yField,      con.xy(4, 4));
            panel.add(new JLabel(Messages.getString("Pixels")),   con.xy(6, 4, "l")); //$NON-NLS-1$ //$NON-NLS-2$

            panel.add(new JLabel(Messages.getString("Width") + " :"), con.xy(2, 6, "r")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(widthField,  con.xy(4, 6));
            panel.add(new JLabel(Messages.getString("Pixels")),   con.xy(6, 6, "l")); //$NON-NLS-1$ //$NON-NLS-2$

            panel.add(new JLabel(Messages.getString("Height") + " :"), con.xy(2, 8, "r")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(heightField, con.xy(4, 8));
            panel.add(new JLabel(Messages.getString("Pixels")),   con.xy(6, 8, "l")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return panel;
    }

}
