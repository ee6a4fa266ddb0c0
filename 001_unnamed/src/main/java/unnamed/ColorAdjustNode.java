/*
 * Editor node for brightness, contrast and gamma. getPanel lazily builds a panel with three float
 * sliders. Each slider change calls refreshChildren, which gives every registered holder a new
 * GammaContrastFilter built from the current slider values. The brightness, contrast and gamma
 * fields hold only the starting values that resetSliders restores, because slider moves never
 * write them back.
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

public class ColorAdjustNode extends FilterNode implements ChangeListener {

    private JPanel panel;
    private FloatSliderPanel brightnessSlider;
    private FloatSliderPanel contrastSlider;
    private FloatSliderPanel gammaSlider;
    private float brightness = 1f;
    private float contrast = 1f;
    private float gamma = 1f;

    @Override
    public String getName() {
        return Messages.getString("ContrastFilter");
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    /**
     * The sliders exist only after getPanel has run, so this must be called after the panel is
     * built.
     */
    @Override
    public void resetSliders() {
        brightnessSlider.setValue(brightness);
        contrastSlider.setValue(contrast);
        gammaSlider.setValue(gamma);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    public JPanel getPanel() {

        if (panel == null) {

            brightnessSlider = new FloatSliderPanel(brightness, 0f, 2f, .01f, .5f, 10);
            brightnessSlider.addValueChangeListener(this);

            contrastSlider = new FloatSliderPanel(contrast, 0f, 2f, .01f, .5f, 10);
            contrastSlider.addValueChangeListener(this);

            gammaSlider = new FloatSliderPanel(gamma, 0f, 3f, .01f, .5f, 10);
            gammaSlider.addValueChangeListener(this);

            // Columns are a 10-pixel margin, a content column and a 10-pixel margin. Column 2 gets
            // weight 1, so it takes all extra width.
            int[] colsPixelSize = {10, 0, 10};
            // Rows 2–3, 5–6 and 8–9 hold the three label/slider pairs, with 10-pixel gaps in rows
            // 1, 4, 7 and 10.
            int[] rowsPixelSize = {10, 0, 0, 10, 0, 0, 10, 0, 0, 10};
            HIGLayout layout = new HIGLayout(colsPixelSize, rowsPixelSize);
            HIGConstraints cc = new HIGConstraints();
            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);

            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Brightness") + " :"), cc.xy(2, 2, "l"));
            panel.add(brightnessSlider, cc.xy(2, 3));
            panel.add(new JLabel(Messages.getString("Contrast") + " :"), cc.xy(2, 5, "l"));
            panel.add(contrastSlider, cc.xy(2, 6));
            panel.add(new JLabel(Messages.getString("Gamma") + " :"), cc.xy(2, 8, "l"));
            panel.add(gammaSlider, cc.xy(2, 9));
        }
        return panel;
    }

    /**
     * The amount argument is not used, because the filter is built only from the three slider
     * values. As a result it also relies on getPanel having created the sliders.
     */
    @Override
    public ImageFilter createOp(float v) {

        float brightness = brightnessSlider.getValue();
        float contrast = contrastSlider.getValue();
        float gamma = gammaSlider.getValue();

        GammaContrastFilter filter = new GammaContrastFilter();
        filter.setBrightness(brightness);
        filter.setContrast(contrast);
        filter.setUniformGamma(gamma);
        return filter;
    }
}
