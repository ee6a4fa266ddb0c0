/*
 * Modal dialog that lets the user pick a date, time or date-time string for the current moment in
 * a chosen locale and insert it into an Article. Picking a locale makes LocaleChangeListener fill
 * formatList from formatsFor. FormatSelectionListener then copies the chosen entry into
 * previewField, where it can still be edited. Insert calls commitAndClose, which remembers the
 * text as the DateTime preference and passes it to insertString, while Close only saves the bounds
 * that the constructor restores.
 */
package unnamed;

import com.ZenreNia.jvkbd.JVkbdField;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionListener;

public class DateTimeDialog extends JDialog {
	/**
	 * Created during field initialisation, before the constructor body runs, so they already exist
	 * when buildMainPanel registers them.
	 */
	private ListSelectionListener selectionListener = new FormatSelectionListener(this);
	private ActionListener formatChangeListener = new LocaleChangeListener(this);
	private Article formatHolder;
	/**
	 * Package-private, like previewField and localeCombo, because the separate listener classes
	 * read and set these components directly.
	 */
	JList formatList;
	JVkbdField previewField;
	JComboBox localeCombo;

	public DateTimeDialog(Article holder) {
		super(Main.getMainFrame(), Messages2.get("DateTimePanel.DateTime"), true);
		this.formatHolder = holder;
		this.setDefaultCloseOperation(2);
		this.getContentPane().add(this.buildMainPanel(), "Center");
		this.getContentPane().add(this.buildButtonPanel(), "South");
		this.pack();
		Dialogs.restoreBounds((Component) this, "DateTimePanel");
		// The dialog is modal, so this call blocks until close or commitAndClose disposes it, and
		// only then does the constructor return.
		this.setVisible(true);
	}

	private JPanel buildButtonPanel() {
		JButton insertButton = new JButton(Messages2.get("DateTimePanel.Insert"));
		// Makes Enter act as Insert.
		this.getRootPane().setDefaultButton(insertButton);
		insertButton.addActionListener(new ConfirmAction(this));
		JButton closeButton = new JButton(Messages2.get("Close"));
		closeButton.addActionListener(new CloseAction(this));
		int[] columns = new int[]{5, 0, 5, 0, -7, 5, -5, 6};
		int[] rows = new int[]{10, 0, 10};
		HIGLayout layout = new HIGLayout(columns, rows);
		HIGConstraints constraints = new HIGConstraints();
		layout.setColumnWeight(4, 1);
		JPanel panel = new JPanel(layout);
		panel.add(Main.getApp().getController().createHelpButton("date_time_panel_htm"), constraints.xy(2, 2));
		panel.add(insertButton, constraints.xy(5, 2));
		panel.add(closeButton, constraints.xy(7, 2));
		return panel;
	}

	private JPanel buildMainPanel() {
		// Starts with the last inserted text, which commitAndClose saved.
		this.previewField = new JVkbdField(Preferences.getString("DateTime"), 10);
		this.formatList = new JList();
		// Twelve rows fit every entry that formatsFor returns.
		this.formatList.setVisibleRowCount(12);
		this.formatList.setSelectionMode(0);
		this.formatList.addListSelectionListener(this.selectionListener);
		JScrollPane scrollPane = new JScrollPane(this.formatList);
		Object[] locales = this.sortedLocales();
		this.localeCombo = new JComboBox(locales);
		// Attached before the initial selection below, so selecting the locale goes through
		// LocaleChangeListener and fills formatList, which therefore must already exist.
		this.localeCombo.addActionListener(this.formatChangeListener);
		// The array is sorted by the same natural ordering, as binarySearch needs. A missing
		// locale gives a negative index, for example -4, which Math.max turns into 0, the first
		// entry.
		int index = Arrays.binarySearch(locales, new LocaleItem(LocaleManager.getLocale()));
		this.localeCombo.setSelectedIndex(Math.max(0, index));
		int[] columns = new int[]{10, -4, 10, -2, 10};
		int[] rows = new int[]{10, 0, 5, 0, 10};
		HIGLayout layout = new HIGLayout(columns, rows);
		HIGConstraints constraints = new HIGConstraints();
		layout.setColumnWeight(2, 1);
		layout.setColumnWeight(4, 1);
		layout.setRowWeight(4, 1);
		JPanel panel = new JPanel(layout);
		panel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
		panel.add(new JLabel(Messages2.get("DateTimePanel.AvailableFormats")), constraints.xy(2, 2, "l"));
		panel.add(scrollPane, constraints.xy(2, 4));
		panel.add(this.localeCombo, constraints.xy(4, 4, "t"));
		panel.add(this.previewField, constraints.xy(4, 4, "rlb"));
		return panel;
	}

	/**
	 * Formats one instant in the short, medium, long and full styles: indexes 0-3 hold the date
	 * only, 4-7 the time only and 8-11 both. A null locale uses the JVM default.
	 */
	static String[] formatsFor(Locale locale) {
		if (locale == null) {
			locale = Locale.getDefault();
		}

		// The strings are a snapshot of this moment, so the inserted text is fixed and does not
		// keep updating.
		Date now = new Date();
		String[] formats = new String[12];
		formats[0] = DateFormat.getDateInstance(3, locale).format(now);
		formats[1] = DateFormat.getDateInstance(2, locale).format(now);
		formats[2] = DateFormat.getDateInstance(1, locale).format(now);
		formats[3] = DateFormat.getDateInstance(0, locale).format(now);
		formats[4] = DateFormat.getTimeInstance(3, locale).format(now);
		formats[5] = DateFormat.getTimeInstance(2, locale).format(now);
		formats[6] = DateFormat.getTimeInstance(1, locale).format(now);
		formats[7] = DateFormat.getTimeInstance(0, locale).format(now);
		formats[8] = DateFormat.getDateTimeInstance(3, 3, locale).format(now);
		formats[9] = DateFormat.getDateTimeInstance(2, 2, locale).format(now);
		formats[10] = DateFormat.getDateTimeInstance(1, 1, locale).format(now);
		formats[11] = DateFormat.getDateTimeInstance(0, 0, locale).format(now);
		return formats;
	}

	private Object[] sortedLocales() {
		Locale[] available = Locale.getAvailableLocales();
		ArrayList items = new ArrayList();

		// only language-level locales, without a country
		for (int i = 0; i < available.length; ++i) {
			if (available[i].getDisplayCountry().length() == 0) {
				items.add(new LocaleItem(available[i]));
			}
		}

		// Sorts by the natural ordering of LocaleItem, which the binarySearch in buildMainPanel
		// relies on.
		Collections.sort(items);
		return items.toArray();
	}

	final void close() {
		Dialogs.saveBounds((Component) this, "DateTimePanel");
		this.dispose();
	}

	final void commitAndClose() {
		// Reads the field rather than the list selection, so manual edits are kept.
		Preferences.setString("DateTime", this.previewField.getText());
		this.formatHolder.insertString(this.previewField.getText());
		Dialogs.saveBounds((Component) this, "DateTimePanel");
		this.dispose();
	}
}
