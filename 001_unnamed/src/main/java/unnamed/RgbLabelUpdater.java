package unnamed;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to color model change in the color chooser so it updates its RGB label accordingly.
 */
class RgbLabelUpdater implements ChangeListener {

    final ColorChooserPanel owner;

    RgbLabelUpdater(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        Color col = owner.colorChooser.getSelectionModel().getSelectedColor();
        // No separators, so red 255, green 128, blue 0 reads R255G128B0.
        owner.rgbLabel.setText("R" + col.getRed() + "G" + col.getGreen() + "B" + col.getBlue());
    }
}
