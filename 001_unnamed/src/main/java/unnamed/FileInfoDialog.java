/*
 * Modal dialog that shows facts about the editor's current image: file size, modification date,
 * format, pixel dimensions, bits and bands per pixel, an estimated in-memory size and a colour
 * space description. The constructor takes the image and its colour space from the EditorContext
 * and builds a grid of caption and read-only field pairs plus a Close button. It then packs and
 * shows itself, so creating the object is all a caller does. Captions come from Messages2, and
 * ValueConverter formats the sizes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.lang.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileInfoDialog extends JDialog
{

	private static final Logger LOG = LoggerFactory.getLogger(FileInfoDialog.class);
	private EditorContext owner;
	private ImageSource file;
	private BufferedImage image;
	private ColorSpace colorSpace;
	private ICC_Profile profile;

	public FileInfoDialog(EditorContext owner)
	{
		// The final true makes the dialog modal.
		super(owner.getListener(),
				  Messages2.get("InfoDialog.Title"), true);
		this.owner = owner;

		// Assumes a current image exists; every value below is read from it during construction.
		file = owner.getImageState().getCurrentImage();
		image = file.getImage();
		colorSpace = image.getColorModel().getColorSpace();

		// Only ICC-based colour spaces carry a profile; for any other kind, profile stays null.
		if (colorSpace instanceof ICC_ColorSpace)
		{
			ICC_ColorSpace iccColorSpace = (ICC_ColorSpace) colorSpace;
			profile = iccColorSpace.getProfile();
		}

		// Closing through the window control disposes the dialog, just as the Close button does.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.getContentPane().add(createInfoPanel(), BorderLayout.CENTER);
		this.getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

		this.pack();
		this.setLocationRelativeTo(this.getParent());
		// Because the dialog is modal, this call blocks until it is closed, and the constructor
		// returns only afterwards.
		this.setVisible(true);
	}

	private JPanel createButtonPanel()
	{
		JButton closeBtn = new JButton(Messages2.get("Close"));
		// As the default button, Close is triggered by pressing Enter.
		this.getRootPane().setDefaultButton(closeBtn);
		closeBtn.addActionListener(new CloseDialogListener3(this));


		JPanel panel = new JPanel(new MigLayout("nogrid, fillx"));
		// "gap push" pushes the button to the trailing edge of its row.
		panel.add(closeBtn, "sg, gap push");

		return panel;
	}

	private JPanel createInfoPanel()
	{
		// The first column holds right-aligned captions and the second grows to fill the width;
		// each "wrap" ends a row.
		JPanel panel = new JPanel(new MigLayout("", "[right]para[grow,fill]"));

		// File Size
		panel.add(new JLabel(Messages2.get("InfoDialog.FileSize")), "");
		panel.add(createValueField(ValueConverter.formatSize(file.getFileSize())), "wrap");

		// File Date
		FastDateFormat fdt = FastDateFormat.getDateTimeInstance(FastDateFormat.LONG, FastDateFormat.LONG);
		panel.add(new JLabel(Messages2.get("InfoDialog.FileDate")), "");
		panel.add(createValueField(fdt.format(file.getModifiedDate())), "wrap");

		// Format
		panel.add(new JLabel(Messages2.get("InfoDialog.Format")), "");
		panel.add(createValueField(file.getFormat()), "wrap");

		// Image size
		String imageSize = image.getWidth() + "x" + image.getHeight() + " pixels";
		panel.add(new JLabel(Messages2.get("InfoDialog.ImageSize")), "");
		panel.add(createValueField(imageSize), "wrap");

		// Pixel size
		String pixelSize = image.getColorModel().getPixelSize() + " bits / "
						+ image.getSampleModel().getNumBands() + " bands";
		panel.add(new JLabel(Messages2.get("InfoDialog.PixelSize")), "");
		panel.add(createValueField(pixelSize), "wrap");

		// Memory Size
		int size = image.getWidth() * image.getHeight()
						* (int) Math.ceil(image.getColorModel().getPixelSize() / 8d);
		panel.add(new JLabel(Messages2.get("InfoDialog.MemorySize")), "");
		panel.add(createValueField(ValueConverter.formatSize(size)), "wrap");


		// Image Type
		panel.add(new JLabel(Messages2.get("InfoDialog.ImageType")), "");
		panel.add(createValueField(ColorSpaces.describe(colorSpace)), "wrap");

		return panel;
	}

	private JTextField createValueField(String text)
	{
		// Read-only field, 30 columns wide, given label colours so it reads as plain text while
		// its value can still be selected, copied or dragged.
		JTextField field = new JTextField(text, 30);
		field.setEditable(false);
		field.setDragEnabled(true);
		field.setAutoscrolls(true);
		field.setBackground(UIManager.getColor("Label.Background"));
		field.setForeground(UIManager.getColor("Label.Foreground"));
		return field;
	}
}
