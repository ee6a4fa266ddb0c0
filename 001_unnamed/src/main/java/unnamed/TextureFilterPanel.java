/*
 * Filter node with a Size and an Amount slider that turns into a TextureFilter. getPanel builds
 * both sliders on the first call and listens to each; any change reaches stateChanged, which calls
 * refreshChildren. createOp reads the current values, scaling the size by the zoom and turning the
 * amount percent into a fraction.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Node that lays the cellular texture of CellularTexture over the image.
 */
public class TextureFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private FloatSliderPanel sizeSlider;
    private IntSliderPanel amountSlider;

    public TextureFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("TextureFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // 32 and 50 repeat the values the sliders are built with and match TextureFilter's own
        // defaults of scale 32 and amount 0.5.
        sizeSlider.setValue(32f);
        amountSlider.setValue(50);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            sizeSlider = new FloatSliderPanel(32f, 1f, 100f, 1f, 10f, 10);
            // The float slider takes its listener through addValueChangeListener, the int slider
            // through addListener; both report to this node.
            sizeSlider.addValueChangeListener(this);
            amountSlider = new IntSliderPanel(50, 0, 100, 1, 25, 10);
            amountSlider.addListener(this);

            int[] xSize = new int[] {10, 0, 10};
            // Rows: margin, Size label, size slider, margin, Amount label, amount slider, margin,
            // hence the labels at rows 2 and 5 and the sliders at 3 and 6.
            int[] ySize = new int[] {10, 0, 0, 10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Size") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(sizeSlider, con.xy(2, 3));
            panel.add(new JLabel(Messages.getString("Amount") + " :"), con.xy(2, 5, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(amountSlider, con.xy(2, 6));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        // The cell size follows the zoom, like the other sizes in pixels.
        TextureFilter filter = new TextureFilter();
        // Size 32 at zoom 0.5 gives scale 16; anything below 1 is raised to 1 by TextureFilter.
        filter.setScale(sizeSlider.getValue() * zoomFactor);
        filter.setAmount(amountSlider.getValue() / 100f);
        return filter;
    }

}
