/*
 * Lets the user set a zoom percentage with a slider on a logarithmic scale, flanked by optional
 * zoom-out and zoom-in buttons and followed by a percentage label. Slider moves are forwarded to
 * the action given at construction. setValue goes the other way, parsing text such as "150%" into
 * the slider and label without notifying that action. Percentages and slider positions convert
 * through toSliderPosition and fromSliderPosition.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A tool bar with tools for setting the zoom level.
 */
public class ZoomToolBar extends JToolBar implements ChangeListener, ValueSetter {
    private JSlider slider;
    private JLabel label;
    private Action action;

    public ZoomToolBar(Action action, Action zoomInAction, Action zoomOutAction) {
        this.action = action;
        // Sets a look-and-feel default for the whole application, not just this slider, so every
        // slider created later hides its value.
        UIManager.put("Slider.paintValue", Boolean.FALSE);

        // Init tool bar
        setOpaque(true);
        setFloatable(false);
        setFocusable(false);

        setBorder(null);
        setBorderPainted(false);
        setRollover(true);

        // Add zoom-out button
        if (zoomOutAction != null) {
            JButton zoomOutButton = new JButton(zoomOutAction);
            zoomOutButton.setFocusPainted(false);
            zoomOutButton.setFocusable(false);
            zoomOutButton.setRolloverEnabled(true);
            // Clears the action's text so the button shows only its icon.
            zoomOutButton.setText(null);
            zoomOutButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
            zoomOutButton.setOpaque(false);
            add(zoomOutButton);
        }

        // Add zoom-slider
        slider = new JSlider(0, toSliderPosition(10), toSliderPosition(1000), toSliderPosition(100));
        slider.setPaintTicks(false);
        slider.setPaintLabels(false);
        slider.setPaintTrack(true);
        slider.setOpaque(false);
        slider.setPreferredSize(new Dimension(100, 20));
        // Registered last so that the configuration calls above fire no zoom actions.
        slider.addChangeListener(this);
        add(slider);

        // Add zoom-in button
        if (zoomInAction != null) {
            JButton zoomInButton = new JButton(zoomInAction);
            zoomInButton.setFocusPainted(false);
            zoomInButton.setFocusable(false);
            zoomInButton.setRolloverEnabled(true);
            zoomInButton.setText(null);
            zoomInButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
            zoomInButton.setOpaque(false);
            add(zoomInButton);
        }

        // Add white space
        add(Box.createHorizontalStrut(5));

        // Add zoom-text
        label = new JLabel();
        label.setPreferredSize(new Dimension(60, 20));
        add(label);
    }

    /**
     * Called when a slider is changed.
     *
     * @param event - the slider change event
     */
    public void stateChanged(ChangeEvent event) {
        JSlider source = (JSlider) event.getSource();
        double zoom = source.getValue();
        // The event id is the raw slider position, not the percentage; use fromSliderPosition to
        // convert it.
        action.actionPerformed(new ActionEvent(this, (int) zoom, "stateChanged"));
    }

    /**
     * Returns the zoom percentage value.
     *
     * @return the zoom percentage
     */
    public int getZoomValue() {
        int value = slider.getValue();
        return fromSliderPosition(value);
    }

    /**
     * Sets the percentage of the current zoom level.
     *
     * @param value a String containing the zoom percentage
     */
    @Override
    public void setValue(Object value) {
        // Casts to String, so any other argument type throws ClassCastException.
        String str = (String) value;
        int h = str.indexOf("%");
        // Parses the text before the first '%', or all of it if there is none, with 100 and the
        // bounds 10 and 1000 as arguments.
        int zoom = ValueConverter.clamp(
                10,
                h < 0 ? ValueConverter.toInt(str, 100) : ValueConverter.toInt(str.substring(0, h), 100),
                1000
        );
        // The listener is detached while the slider moves, so a programmatic update does not fire
        // the zoom action back.
        slider.removeChangeListener(this);
        slider.setValue(toSliderPosition(zoom));
        label.setText(Math.round(zoom) + "%");
        slider.addChangeListener(this);
    }

    /**
     * Maps a percentage to a position proportional to its base-1000 logarithm, with 125 positions
     * per decade-of-1000: 10 gives 42, 100 gives 83, 1000 gives 125.
     */
    private int toSliderPosition(double value) {
        double logScale = 1000;
        double slope = 125.0;
        return Math.round(Math.round(Math.log(value) / Math.log(logScale) * slope));
    }

    private int fromSliderPosition(double value) {
        double logScale = 1000;
        double slope = 125.0;
        // Inverse of toSliderPosition, but rounding loses precision: position 83 gives
        // 1000^(83/125), about 98.2, so 98 rather than 100.
        return  Math.round(Math.round(Math.exp(value * Math.log(logScale) / slope)));
    }

    /**
     * Capping at the preferred size keeps layouts that honour maximum sizes from stretching the
     * tool bar.
     */
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }
}
