/*
 * Lets the user pick a colour and edit the palette's swatch list in one modal dialog. The list
 * model is loaded from the palette's live colour list by refresh and written back into it by save,
 * which showDialog calls only on OK, so edits made before Cancel leave the palette unchanged. Each
 * button and the CMYK check box gets a listener built with this panel, which reaches the
 * package-visible fields below. The returned colour comes from the chooser, not from the swatch
 * list.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

/**
 * The palette dialog: a colour chooser beside the list of swatches, which can be added, removed,
 * cleared, reset to the defaults, imported from and exported to a colours file. OK stores the
 * swatches in the palette and returns the chosen colour.
 */
public class ColorChooserPanel extends JPanel {

    /**
     * Parent and palette come from the caller or, with the shorter constructors, from the main
     * frame and the preference store; initialColor is kept for reset.
     */
    private Component parent;
    private DefaultSwatches palette;
    private ColorValue initialColor;

    /**
     * Package-visible so the listener classes given this panel can reach the chooser, text field,
     * list and model.
     */
    JColorChooser colorChooser;
    JTextField rgbLabel;
    ColorValue selectedSwatch;
    JList swatchList;
    DefaultListModel swatchModel;

    public ColorChooserPanel() {
        this(null);
    }

    public ColorChooserPanel(ColorValue color) {
        this(Main.getMainFrame(), MainApp.getPreferenceStore(), color);
    }

    public ColorChooserPanel(Component parent, DefaultSwatches palette, ColorValue color) {
        super(new BorderLayout(5, 5));
        this.parent = parent;
        this.palette = palette;
        this.initialColor = color;

        // A null colour starts the chooser on black, the same default reset uses.
        colorChooser = new JColorChooser(color == null ? Color.BLACK : (Color) color);
        rgbLabel = new JTextField(15);
        colorChooser.getSelectionModel().addChangeListener(new RgbLabelUpdater(this));

        swatchModel = new DefaultListModel();
        swatchList = new JList(swatchModel);
        swatchList.setCellRenderer(new ColorCombo.SwatchRenderer());
        swatchList.addListSelectionListener(new SwatchSelectionListener(this));
        // refresh reads both palette and swatchModel, so it must stay after both are assigned or
        // it fails on a null field.
        refresh();

        JCheckBox cmykCheck = new JCheckBox(Messages2.get("ColorChooserPanel.UseCmykProfile"),
                Preferences.getBoolean("UseCmykProfile", false));
        cmykCheck.addActionListener(new CmykProfileListener(this));

        JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        namePanel.add(rgbLabel);
        namePanel.add(button("ColorChooserPanel.Add", new AddSwatchListener(this)));
        namePanel.add(cmykCheck);

        JPanel buttons = new JPanel(new GridLayout(0, 1, 3, 3));
        buttons.add(button("ColorChooserPanel.Remove", new DeleteListener(this)));
        buttons.add(button("ColorChooserPanel.Clear", new ClearSwatchesListener(this)));
        buttons.add(button("ColorChooserPanel.Defaults", new LoadDefaultSwatchesListener(this)));
        buttons.add(button("ColorChooserPanel.Import", new ImportColorsListener(this)));
        buttons.add(button("ColorChooserPanel.Export", new ExportActionListener(this)));
        buttons.add(button("ColorChooserPanel.Revert", new RefreshListener(this)));
        buttons.add(button("ColorChooserPanel.Reset", new ResetListener2(this)));

        JPanel swatchPanel = new JPanel(new BorderLayout(5, 5));
        swatchPanel.add(new JScrollPane(swatchList), BorderLayout.CENTER);
        swatchPanel.add(buttons, BorderLayout.EAST);
        swatchPanel.setBorder(BorderFactory.createTitledBorder(Messages2.get("ColorChooserPanel.Swatches")));

        add(colorChooser, BorderLayout.CENTER);
        add(namePanel, BorderLayout.SOUTH);
        add(swatchPanel, BorderLayout.EAST);
    }

    private JButton button(String key, ActionListener listener) {
        JButton button = new JButton(Messages2.get(key));
        button.addActionListener(listener);
        return button;
    }

    /**
     * Shows the dialog. Returns the chosen colour, or null when cancelled.
     */
    public ColorValue showDialog() {
        int answer = JOptionPane.showConfirmDialog(parent, this, Messages2.get("ColorChooserPanel.Title"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel, closing the window, or any answer other than OK returns null without touching
        // the palette.
        if (answer != JOptionPane.OK_OPTION) {
            return null;
        }
        // save only fills the palette's in-memory list; writing the colours file is
        // DefaultSwatches.save, which is not called here.
        save();
        Color color = colorChooser.getColor();
        // A chooser colour that is already a ColorValue keeps its name and ink values; a plain
        // Color is wrapped and gets no name.
        return color instanceof ColorValue ? (ColorValue) color : new ColorValue(color);
    }

    /**
     * Index of the swatch with the same colour or the same name, or -1.
     */
    public int findSwatchIndex(ColorValue color) {
        for (int i = 0; i < swatchModel.size(); i++) {
            ColorValue swatch = (ColorValue) swatchModel.get(i);
            // The color must not be null, since its name is read. The first index matching by
            // colour or name wins; an unnamed colour's name is its hex text, so it also matches a
            // swatch named by that hex. With the defaults, pure red matches Red at index 3.
            if (swatch.equals(color) || swatch.getName().equals(color.getName())) {
                return i;
            }
        }
        return -1;
    }

    public void deleteSwatch() {
        int i = swatchList.getSelectedIndex();
        // With nothing selected the index is -1 and the model is left as is.
        if (i != -1) {
            swatchModel.removeElementAt(i);
        }
    }

    /**
     * Reloads the swatches from the palette.
     */
    public void refresh() {
        // Clearing first keeps a repeated call from duplicating swatches.
        swatchModel.clear();
        Object[] colors = palette.getColors().toArray();
        for (int i = 0; i < colors.length; i++) {
            swatchModel.addElement(colors[i]);
        }
    }

    /**
     * Stores the swatches in the palette.
     */
    public void save() {
        List colors = palette.getColors();
        // The palette's own list object is cleared and refilled in model order, so anyone holding
        // that list sees the new swatches.
        colors.clear();
        for (int i = 0; i < swatchModel.size(); i++) {
            colors.add(swatchModel.get(i));
        }
    }

    /**
     * Puts back the colour the dialog opened with.
     */
    public void reset() {
        // Only the chooser colour is put back; the swatch list stays as edited.
        colorChooser.setColor(initialColor == null ? Color.BLACK : (Color) initialColor);
    }
}
