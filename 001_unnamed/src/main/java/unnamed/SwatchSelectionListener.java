package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SwatchSelectionListener implements ListSelectionListener {

    final ColorChooserPanel owner;

    SwatchSelectionListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {

        // If event is adjusting (= several consecutive selection while mouse dragging, keep the last one)
        if (e.getValueIsAdjusting()) {
            return;
        }

        // If a color is selected in the swatch, update color chooser and RGB label
        ColorValue cv = (ColorValue) owner.swatchList.getSelectedValue();
        // Null when nothing is selected; the chooser and the label then keep their values.
        if (cv != null) {
            owner.colorChooser.setColor(cv);
            // Set after setColor, so the swatch name replaces any RGB text a color change listener
            // writes.
            owner.rgbLabel.setText(cv.getName());
        }

    }
}
