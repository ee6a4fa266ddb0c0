/*
 * Lets the user browse image folders on removable devices. Three toggle buttons each load a
 * directory list from a preference into a wrapping file list, and selecting a directory in that
 * list replaces the list with that directory's image files and its subdirectories that hold
 * images. currentDirectory tracks the folder last loaded. setDirectories and a valid setDirectory
 * call notify the registered ChangeListeners in registration order. Both filter fields are
 * ImageFileFilter instances, and the filter uses fileFilter through its owner when it descends
 * into subfolders.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;

public class ImageBrowserPanel extends JPanel {
	private ListSelectionListener selectionListener = new DirectorySelectionListener(ImageBrowserPanel.this);
	private FilenameFilter imageFilter = new ImageFileFilter(ImageBrowserPanel.this);
	private JList fileList;
	private ArrayList changeListeners;
	private File currentDirectory;
	/**
	 * ImageFileFilter compares file extensions against these without regard to case.
	 */
	static final String[] IMAGE_EXTENSIONS = new String[] { "gif", "jpg", "jpeg", "tiff", "tif", "png" };

	public ImageBrowserPanel() {
		super();
		changeListeners = new ArrayList();

		// contrainte.
		final int[] columnSpecs = new int[] { 0, 0, 0 };
		final int[] rowSpecs = new int[] { 0, 0, 10, 0, 0 };
		HIGLayout layout = new HIGLayout(columnSpecs, rowSpecs);
		HIGConstraints con = new HIGConstraints();
		// Row 4 and column 2, which hold the file list, take up the extra space when the panel
		// grows.
		layout.setRowWeight(4, 1);
		layout.setColumnWeight(2, 1);
		setLayout(layout);

		this.add(createDeviceButtons(), con.xy(2, 2, "l"));
		this.add(createFileListPane(), con.xy(2, 4));

	}

	private JComponent createDeviceButtons() {
		JToggleButton usb = new JToggleButton("Clef USB", Preferences.getIcon("UsbKey.ico"));
		usb.addActionListener(new UsbDirectoryAction(this));

		JToggleButton cdRom = new JToggleButton("CDROM", Preferences.getIcon("Cdrom.ico"));
		cdRom.addActionListener(new CdromDirectoryAction(this));

		JToggleButton pcmcia = new JToggleButton("Carte", Preferences.getIcon("Pcmcia.ico"));
		pcmcia.addActionListener(new PcmciaDirectoryAction(this));

		// The group keeps at most one device button selected at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(usb);
		group.add(cdRom);
		group.add(pcmcia);

		final int[] columnSpecs = new int[] { 0, -4, 10, -6, 10, -2, 0 };
		final int[] rowSpecs = new int[] { 0, 0, 0 };
		HIGLayout layout = new HIGLayout(columnSpecs, rowSpecs);
		HIGConstraints con = new HIGConstraints();

		JPanel panel = new JPanel(layout);
		panel.add(usb, con.xy(2, 2));
		panel.add(cdRom, con.xy(4, 2));
		panel.add(pcmcia, con.xy(6, 2));

		return panel;
	}

	private JComponent createFileListPane() {
		fileList = new JList(new DefaultListModel());
		fileList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With HORIZONTAL_WRAP, a visible row count of -1 lets cells wrap to fill the viewport
		// width, and because the horizontal scroll bar is never shown, the list scrolls only
		// vertically.
		fileList.setVisibleRowCount(-1);
		fileList.addListSelectionListener(selectionListener);
		fileList.setCellRenderer(new FileLabelRenderer());
		fileList.setBackground(this.getBackground());

		JScrollPane scrollPane = new JScrollPane(fileList);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getVerticalScrollBar().setUnitIncrement(16);
		scrollPane.setBorder(null);

		return scrollPane;
	}

	void setDirectories(String paths) {
		// Example: for "A;B" where only A exists, the list holds just A and currentDirectory
		// becomes A. If no path exists, the list is empty and currentDirectory keeps its old
		// value, but listeners are still notified.
		String[] pathList = paths.split(";");
		DefaultListModel model = (DefaultListModel) fileList.getModel();
		model.clear();
		for (int i = 0; i < pathList.length; i++) {
			File dir = new File(pathList[i]);
			if (dir != null && dir.exists() && dir.isDirectory()) {
				model.addElement(dir);
			}
		}
		if (model.size() > 0) {
			currentDirectory = (File) model.getElementAt(0);
		}
		fireChangeEvent();
	}

	void setDirectory(File dir) {

		if (dir != null && dir.exists() && dir.isDirectory()) {

			File[] files = dir.listFiles(imageFilter);
			// When nothing matches or listFiles returns null, the old entries stay in the list,
			// yet currentDirectory still moves to dir and listeners are notified.
			if (files != null && files.length > 0) {
				DefaultListModel model = (DefaultListModel) fileList.getModel();
				model.clear();
				for (int i = 0; i < files.length; i++) {
					model.addElement(files[i]);
				}
			}
			currentDirectory = dir;
			fireChangeEvent();
		}
	}

	public File getCurrentDirectory() {
		return currentDirectory;
	}

	private void fireChangeEvent() {
		ChangeEvent event = new ChangeEvent(this);
		for (int i = 0; i < changeListeners.size(); i++) {
			((ChangeListener) changeListeners.get(i)).stateChanged(event);
		}
	}

	public void addChangeListener(ChangeListener e) {
		// Duplicates by equals are ignored, so a listener is called once per event.
		if (!changeListeners.contains(e)) {
			changeListeners.add(e);
		}
	}

	/**
	 * Filter that ImageFileFilter reaches through its owner to check subdirectories recursively.
	 */
	FilenameFilter fileFilter = new ImageFileFilter(this);

}
