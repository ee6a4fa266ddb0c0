/*
 * Modal dialog, owned by the main frame, for picking an image file from a directory and turning it
 * into a texture paint. Because the dialog is modal, showAndGetTexture returns only once it has
 * closed; accept fills the texture from the selected file, while cancel leaves it null. The path
 * field and file list are package-private because the listener classes reach into them, and
 * entering a path saves it as a preference and reloads the list. Both buttons save the window
 * bounds before disposing.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog for selecting pattern files
 */
public class TexturePanel extends JDialog
{

    private static final Logger log = LoggerFactory.getLogger(TexturePanel.class);
    /**
     * Result read by showAndGetTexture; null until accept sets it, and reset to null by cancel.
     */
    private TexturePaint texture; /** The return value */
    KeyboardTextField pathField;
    FileList textureView;
    private ActionListener pathListener = new PathChangeListener(this);

    /**
     * Default constructor
     */
    public TexturePanel()
    {
        super(Main.getMainFrame(), Messages2.get("TexturePanel.Title"), true);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The directory panel is built first because it creates pathField and textureView, which
        // the load at the end of the constructor uses.
        getContentPane().add(buildDirectoryPanel(), BorderLayout.CENTER);
        getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);
        pack();
        // Bounds are restored after pack, so any saved ones take precedence over the packed size.
        Dialogs.restoreBounds(this, "TexturePanel");
        textureView.loadDirectory(new File(pathField.getText()));
    }

    private JPanel buildButtonPanel()
    {
        JButton okButton = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new OkListener4(this));
        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new CancelListener5(this));
        int[] col = new int[]
        {
            5, 0, 25, 0, -7, 5, -5, 6
        };
        int[] row = new int[]
        {
            10, 0, 10
        };
        HIGLayout layout = new HIGLayout(col, row);
        HIGConstraints hc = new HIGConstraints();
        // Column 4 takes the extra width, which separates the help button on the left from OK and
        // Cancel on the right.
        layout.setColumnWeight(4, 1);
        JPanel pan = new JPanel(layout);
        pan.add(Main.getApp().getController().createHelpButton("pattern_chooser_htm"), hc.xy(2, 2));
        pan.add(okButton, hc.xy(5, 2));
        pan.add(cancelButton, hc.xy(7, 2));

        return pan;
    }

    private JPanel buildDirectoryPanel()
    {
        String path = Preferences.getString("Directory.Textures", MainApp.texturesDir);

        pathField = new KeyboardTextField(path);
        JButton browseButton = Dialogs.createBrowseButton(this, pathField);
        pathField.addActionListener(pathListener);

        textureView = new FileList();
        textureView.setViewMode(ViewMode.Icon);
        textureView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        textureView.refreshItem(64);

        textureView.addMouseListener(new TextureListClickListener(this));

        int border = 5;
        int gap = 5;
        int row = 10;
        int smallRow = 5;

        int[] col = new int[]
        {
            border, 330, gap, 0, border
        };
        int[] ro = new int[]
        {
            row, 0, smallRow, 300, row
        };

        HIGLayout layout = new HIGLayout(col, ro);
        HIGConstraints hc = new HIGConstraints();
        // The path column and the list row take all extra space when the dialog is resized; the
        // list spans columns 2 to 4.
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(4, 1);
        JPanel pan = new JPanel(layout);

        pan.add(pathField, hc.xy(2, 2, "lr"));
        pan.add(browseButton, hc.xy(4, 2));
        pan.add(textureView, hc.xywh(2, 4, 3, 1));

        return pan;
    }

    /**
     * Sets visible the dialog and return the selected texture
     *
     * @return the selected texture, or null if cancelled
     */
    public TexturePaint showAndGetTexture()
    {
        setVisible(true);
        return texture;
    }

    final void cancel()
    {
        texture = null;
        Dialogs.saveBounds(this, "TexturePanel");
        dispose();
    }

    /**
     * The paint's tile is one copy of the image, anchored at the origin and sized to the image.
     */
    final void accept()
    {
        BufferedImage image = ImageLoader.load(textureView.getSelectedFile(), ImageOptions.DEFAULT);
        texture = new TexturePaint(image, new Rectangle(image.getWidth(), image.getHeight()));
        Dialogs.saveBounds(this, "TexturePanel");
        dispose();
    }
}
