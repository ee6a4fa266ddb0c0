/*
 * Modal dialog that deletes a range of pages from the document of the host DocumentFrame. The
 * constructor picks a default page from the mouse position, and the two fields take the first and
 * last page. OK runs confirmDelete, which orders the range and removes each page through
 * removePage, all between beginTransaction and commitTransaction on the document's undo manager.
 * removePage asks before removing a page for which an article's allBoxesOfKind is true, and
 * declining keeps only that page. Both OK and Cancel save the bounds that the constructor
 * restores.
 */
package unnamed;

import com.ZenreNia.jvkbd.JVkbdField;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Component;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeletePageDialog extends JDialog {
	private static final Logger logger = LoggerFactory.getLogger(DeletePageDialog.class);
	private JVkbdField pageField;
	private DocumentFrame host;
	private JVkbdField toPageField;
	/**
	 * Page number shown as the default first page; a value of 0 from findPageIndex means the click
	 * hit no page.
	 */
	private int currentPage;

	public DeletePageDialog(DocumentFrame host) {
		super(Main.getMainFrame(), Messages2.get("DeletePagePanel.DeletePage"), true);
		this.host = host;
		Point clickPoint = host.getCanvas().getMousePoint();
		this.currentPage = host.getDocument().getPageSequence().findPageIndex(clickPoint.x, clickPoint.y);
		// Falls back to the canvas's centre page, passed together with 1 and the page count to
		// ValueConverter.clamp.
		if (this.currentPage == 0) {
			this.currentPage = ValueConverter.clamp(1, host.getCanvas().getCenterPageIndex(), host.getDocument().getPageCount());
		}

		this.setDefaultCloseOperation(2);
		this.getContentPane().add(this.buildFieldPanel(), "Center");
		this.getContentPane().add(this.buildButtonPanel(), "South");
		this.pack();
		Dialogs.restoreBounds((Component) this, "DeletePagePanel");
		// The dialog is modal, so the constructor blocks here until the dialog is disposed.
		this.setVisible(true);
	}

	private JPanel buildButtonPanel() {
		JButton okButton = new JButton(Messages2.get("Ok"));
		this.getRootPane().setDefaultButton(okButton);
		okButton.addActionListener(new DeleteConfirmAction(this));
		JButton cancelButton = new JButton(Messages2.get("Cancel"));
		cancelButton.addActionListener(new CancelAction(this));
		int[] columns = new int[]{5, 0, 5, 0, -7, 5, -5, 6};
		int[] rows = new int[]{10, 0, 10};
		HIGLayout layout = new HIGLayout(columns, rows);
		HIGConstraints constraints = new HIGConstraints();
		layout.setColumnWeight(4, 1);
		JPanel panel = new JPanel(layout);
		panel.add(Main.getApp().getController().createHelpButton("del_page_panel_htm"), constraints.xy(2, 2));
		panel.add(okButton, constraints.xy(5, 2));
		panel.add(cancelButton, constraints.xy(7, 2));
		return panel;
	}

	private JPanel buildFieldPanel() {
		this.pageField = new JVkbdField(String.valueOf(this.currentPage), 4);
		// Starts empty, and confirmDelete gives fromPage to ValueConverter.toInt as the fallback
		// for this field.
		this.toPageField = new JVkbdField(4);
		JPanel panel = new JPanel();
		panel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
		panel.add(new JLabel(Messages2.get("DeletePagePanel.RemovePage")));
		panel.add(this.pageField);
		panel.add(new JLabel(" " + Messages2.get("DeletePagePanel.ToPage") + " "));
		panel.add(this.toPageField);
		return panel;
	}

	final void cancelDialog() {
		Dialogs.saveBounds((Component) this, "DeletePagePanel");
		this.dispose();
	}

	final void confirmDelete() {
		int fromPage;
		int toPage;
		try {
			// Non-numeric input throws; the exception is logged and the dialog stays open with
			// nothing deleted.
			fromPage = Integer.parseInt(this.pageField.getText());
			toPage = ValueConverter.toInt(this.toPageField.getText(), fromPage);
		} catch (Exception e) {
			logger.warn("", e);
			return;
		}

		// Accepts the range either way round, so 7 to 3 becomes 3 to 7.
		if (toPage < fromPage) {
			int swap = fromPage;
			fromPage = toPage;
			toPage = swap;
		}

		this.host.getDocument().getUndoManager().beginTransaction();

		// remove from the last page backwards so lower page numbers stay valid
		for (int page = toPage; page >= fromPage; --page) {
			this.removePage(page);
		}

		// Refresh and layout updates run once for the whole range, after the transaction is
		// committed.
		this.host.getDocument().getUndoManager().commitTransaction();
		this.host.getDocument().refreshPendingPages();
		this.host.getDocument().updateChangedPages();
		this.host.getDocument().refreshPendingPages();
		this.host.updateLayoutSize();
		this.host.suspendSync();
		Dialogs.saveBounds((Component) this, "DeletePagePanel");
		this.dispose();
	}

	private void removePage(int page) {
		ArrayList articles = this.host.getDocument().getArticles();
		int index = 0;

		// ask for confirmation once if any article is on this page
		while (index < articles.size()) {
			if (!((Article) articles.get(index)).allBoxesOfKind(page)) {
				++index;
				continue;
			}

			// Shows a yes/no warning box, in which an answer of 0 is YES_OPTION.
			int answer = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("DeletePagePanel.Warning"), this.host.getTitle() + " - " + Messages2.get("DeletePagePanel.RemovePage") + " " + page, 0, 2, null, null, null);
			// Any other answer, including closing the box, skips only this page, and confirmDelete
			// carries on with the next lower one.
			if (answer != 0) {
				return;
			}
			break;
		}

		// Reached after a yes, or when no article matches the page.
		this.host.getDocument().removePage(page);
	}
}
