/*
 * Non-modal find dialog over the active document's selected article. The constructor builds the
 * pattern panel and then the button panel, packs, restores the stored bounds and shows itself. The
 * Next button is also the default button and calls search; Close calls saveAndClose. The pattern
 * and case option are read from preferences when the dialog opens, and only saveAndClose writes
 * them back, together with the window bounds.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

/**
 *  Search panel window
 */
public class SearchDialog extends JDialog {

    private JCheckBox caseSensitiveBox;
    private KeyboardTextField patternField;

    public SearchDialog() {
        super  ( Main.getMainFrame(), Messages2.get( "SearchPanel.Search" ), false );

        setDefaultCloseOperation( DISPOSE_ON_CLOSE );
        getContentPane().add( createSearchPanel(), BorderLayout.CENTER );
        getContentPane().add( createButtonPanel(), BorderLayout.SOUTH );
        pack();
        Dialogs.restoreBounds( ( Component ) this, "SearchPanel" );
        setVisible( true );
    }

    /******************************************************************************/

    private JPanel createButtonPanel() {

        JButton nextButton = new JButton( Messages2.get( "SearchPanel.Next" ) );
        getRootPane().setDefaultButton( nextButton );
        nextButton.addActionListener( new SearchNextListener( this ) );

        JButton closeButton = new JButton( Messages2.get( "Close" ) );
        closeButton.addActionListener( new SearchCloseListener( this ) );

        ///////////////////////////////////////////////////////////////////////////////

        int[] col = {5, 0, 25, 0, -7, 5, -5, 6 };
        int[] row = {10, 0, 10 };

        // Column 4 has weight 1 and takes all spare width, which keeps Help at the left and Next
        // and Close at the right. The -7 and -5 widths tie columns 5 and 7 to each other, so both
        // buttons get the same width.
        HIGLayout layout = new HIGLayout( col, row );
        HIGConstraints hc = new HIGConstraints();
        layout.setColumnWeight( 4, 1 );
        JPanel pnl = new JPanel( layout );
        pnl.add( Main.getApp().getController().createHelpButton( "search_panel_htm" ), hc.xy( 2, 2 ) );
        pnl.add( nextButton, hc.xy( 5, 2 ) );
        pnl.add( closeButton, hc.xy( 7, 2 ) );
        return pnl;
    }

    /******************************************************************************/

    private JPanel createSearchPanel() {

        // The field is prefilled from the selected text of the active document's article. The
        // stored pattern is used instead when there is no document or the selection is null or
        // empty.
        String pattern = null;
        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if ( df != null ) {
            pattern = df.getSelectedGroup().getSelectedText();
        }
        if ( pattern == null || pattern.length() == 0 ) {
            pattern = Preferences.getString( "Search.SearchPattern" );
        }

        patternField = new KeyboardTextField( pattern, 30 );
        caseSensitiveBox = new JCheckBox( Messages2.get( "SearchPanel.CaseSensitive" ) );
        // Unchecked when no preference is stored.
        caseSensitiveBox.setSelected( Preferences.getBoolean( "Search.CaseSensitive", false ) );

        ///////////////////////////////////////////////////////////////////////////

        int[] col = { 10, 0, 5, 0, 10 };
        int[] row = { 10, 0, 5, 0, 0, 10 };

        HIGLayout layout = new HIGLayout( col, row );
        HIGConstraints hc = new HIGConstraints();
        // Column 4 holds the field and the checkbox and absorbs extra width.
        layout.setColumnWeight( 4, 1 );
        JPanel pnl = new JPanel( layout );
        pnl.setBorder( new CompoundBorder(
                BorderFactory.createEmptyBorder( 5, 5, 5, 5 ),
                BorderFactory.createEtchedBorder() ) );

        pnl.add( new JLabel( Messages2.get( "SearchPanel.SearchPattern" ) ), hc.xy( 2, 2, "r" ) );
        pnl.add( patternField, hc.xy( 4, 2 ) );
        pnl.add( caseSensitiveBox, hc.xy( 4, 4 ) );

        return pnl;
    }

    /******************************************************************************/

    final void saveAndClose() {
        // Preferences are written only here, so Next searches with the field's text without
        // storing it.
        Preferences.setString( "Search.SearchPattern", patternField.getText() );
        Preferences.setBoolean( "Search.CaseSensitive", caseSensitiveBox.isSelected() );
        Dialogs.saveBounds( ( Component ) this, "SearchPanel" );
        dispose();
    }

    /******************************************************************************/

    final void search() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if ( df == null ) {
            return;
        }

        Article text = df.getSelectedGroup();
        // The finder ignores case when the box is unchecked.
        TextFinder tf = new TextFinder( text, !caseSensitiveBox.isSelected() );
        TextSelection textSelection = text.getCursor();
        String pattern = patternField.getText();
        // Searches forward from the end of the current selection; -1 means there is no match after
        // that point.
        int index = tf.findFrom( pattern, textSelection.getMax() );
        if ( index == -1 ) {
            // find(pattern) runs only on a Yes answer; on No, no further search is made.
            if ( JOptionPane.showOptionDialog(
                    Main.getMainFrame(), Messages2.get( "SearchPanel.Continue" ),
                    Messages2.get( "SearchPanel.Search" ) + " : " + pattern,
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                    null, null, null ) == JOptionPane.YES_OPTION ) {
                tf.find( pattern );
            }
        }

        // The view is scrolled and refreshed whether or not a match was found, using the selection
        // object taken before the search.
        df.scrollToPoint( textSelection );
        df.refreshView();
    }
}
