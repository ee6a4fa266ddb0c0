/*
 * Modal dialog that inserts blank pages into the open document. The constructor picks a default
 * page from the mouse position and builds the form and buttons. It then blocks in setVisible until
 * the dialog is disposed. OK or Enter calls insertPages, which applies the radio choice, inserts
 * the pages in one undo transaction and refreshes the document. Cancel calls closeDialog. Both
 * save the window bounds under the key the constructor restores them from.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddPageDialog
extends JDialog {

  private static final Logger LOG = LoggerFactory.getLogger( AddPageDialog.class );
	private JRadioButton afterButton;
	private JRadioButton beforeButton;
	private DocumentFrame page;
	private JRadioButton lastButton;
	private KeyboardTextField pageCountField;
	private KeyboardTextField startPageField;
	/**
	 * Page index shown in the start-page field; it must be set before buildContentPanel runs,
	 * because that method reads it.
	 */
	private int insertIndex;

	public AddPageDialog( DocumentFrame page ) {
		// The third argument makes the dialog modal, so the setVisible call at the end of this
		// constructor does not return until the dialog is closed.
		super( Main.getMainFrame(), Messages2.get( "AddPagePanel.AddPage" ), true );

		this.page = page;

		Point loc = page.getCanvas().getMousePoint();
		this.insertIndex = page.getDocument().getPageSequence().findPageIndex( loc.x, loc.y );
		// When findPageIndex gives 0 for the mouse point, the canvas's centre page index is used
		// instead, passed through ValueConverter.clamp with 1 and the page count.
		if ( this.insertIndex == 0 ) {
			this.insertIndex = ValueConverter.clamp( 1, page.getCanvas().getCenterPageIndex(), page.getDocument().getPageCount() );
		}
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );
		getContentPane().add( buildContentPanel(), "Center" );
		getContentPane().add( buildButtonPanel(), "South" );
		pack();
		Dialogs.restoreBounds( (Component) this, "AddPagePanel" );
		setVisible( true );
	}

	private JPanel buildButtonPanel() {
		JButton okButton = new JButton( Messages2.get( "Ok" ) );
		getRootPane().setDefaultButton( okButton );
		okButton.addActionListener(
		   new AddPageOkListener( this ) );
		JButton cancelButton = new JButton( Messages2.get( "Cancel" ) );
		cancelButton.addActionListener(
		   new AddPageCancelListener( this ) );

		int[] hor = new int[] { 5, 0, 5, 0, -7, 5, -5, 6 };
		int[] vert = new int[] { 10, 0, 10 };
		HIGLayout layout = new HIGLayout( hor, vert );
		HIGConstraints con = new HIGConstraints();
		// Column 4 holds no component; its weight lets it take all spare width, keeping the help
		// button on the left and OK and Cancel on the right.
		layout.setColumnWeight( 4, 1 );

		JPanel panel = new JPanel( layout );
		panel.add( Main.getApp().getController().createHelpButton( "add_page_panel_htm" ), con.xy( 2, 2 ) );
		panel.add( okButton, con.xy( 5, 2 ) );
		panel.add( cancelButton, con.xy( 7, 2 ) );
		return panel;
	}

	private JPanel buildContentPanel() {
		this.pageCountField = new KeyboardTextField( "1", 4 );
		this.startPageField = new KeyboardTextField( String.valueOf( this.insertIndex ), 4 );

		this.beforeButton = new JRadioButton( Messages2.get( "AddPagePanel.BeforePage" ) );
		this.afterButton = new JRadioButton( Messages2.get( "AddPagePanel.AfterPage" ) );
		this.lastButton = new JRadioButton( Messages2.get( "AddPagePanel.LastPage" ) );

		ButtonGroup group = new ButtonGroup();
		group.add( this.beforeButton );
		group.add( this.afterButton );
		group.add( this.lastButton );
		// The group keeps one choice selected at a time; After is the default.
		this.afterButton.setSelected( true );

		JPanel radioPanel = new JPanel( new GridLayout( 3, 0 ) );
		radioPanel.add( this.beforeButton );
		radioPanel.add( this.afterButton );
		radioPanel.add( this.lastButton );

		JPanel panel = new JPanel();
		panel.setBorder( new CompoundBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ), BorderFactory.createEtchedBorder() ) );
		panel.add( new JLabel( Messages2.get( "AddPagePanel.Add" ) + " " ) );
		panel.add( this.pageCountField );
		panel.add( new JLabel( " " + Messages2.get( "AddPagePanel.Page" ) ) );
		panel.add( radioPanel );
		panel.add( this.startPageField );
		return panel;
	}

	final void closeDialog() {
		Dialogs.saveBounds( (Component) this, "AddPagePanel" );
		dispose();
	}

	final void insertPages() {
		int count;
		int startPage;
		try {
			count = Integer.parseInt( this.pageCountField.getText() );
			startPage = Integer.parseInt( this.startPageField.getText() );
		}
		catch ( NumberFormatException ex ) {
		  AddPageDialog.LOG.warn( "", ex );
		  return;
		}
		// Before keeps the typed page, After moves one later, and Last appends past the final
		// page. Example: start 3, count 2 and After insert at 4 then 5; in a 10-page document,
		// Last inserts at 11 and 12.
		if ( this.afterButton.isSelected() ) {
			startPage++;
		}
		else if ( this.lastButton.isSelected() ) {
			startPage = this.page.getDocument().getPageCount() + 1;
		}

		// The inserts share one undo transaction so that one undo removes them all; a count of
		// zero or less inserts nothing but still commits.
		this.page.getDocument().getUndoManager().beginTransaction();
		for (int i = startPage; i < startPage + count; i++) {
			this.page.getDocument().insertPage(i);
		}
		this.page.getDocument().getUndoManager().commitTransaction();

		this.page.getDocument().refreshElements();
		this.page.getDocument().updateChangedPages();
		this.page.getDocument().refreshAllPages();

		dispose();
		Dialogs.saveBounds( (Component) this, "AddPagePanel" );
		this.page.updateLayoutSize();
		this.page.suspendSync();

		Main.getMainFrame().applyToActiveDocument();
	}

}
