/*
 * Non-modal dialog that binds a key stroke to one symbol, the first character of symbol, through
 * the application's action registry. The field first shows the current binding, decoded from the
 * name of the KeyCommandAction mapped to that symbol. keyPressed then replaces it with a newly
 * captured stroke. OK calls applyShortcut, which registers a new KeyCommandAction for the captured
 * stroke or, when none was captured, clears the stroke now bound to the symbol. Close only saves
 * the bounds and disposes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.CompoundBorder;

public class ShortcutDialog extends JDialog implements KeyListener {

    private String symbol;
    private String actionName;

    /**
     * Null until an accepted combination is pressed, and reset to null by every key press that is
     * not accepted.
     */
    private KeyStroke newKeyStroke;
    private KeyboardTextField shortcutField;

    public ShortcutDialog( String symbol, String actionName ) {
        super( Main.getMainFrame(), Messages2.get( "ShortcutPanel.Shortcut" ), false );

        this.actionName = actionName;
        this.symbol = symbol;

        setDefaultCloseOperation( DISPOSE_ON_CLOSE );
        getContentPane().add( createSymbolPanel(), BorderLayout.CENTER );
        getContentPane().add( createButtonPanel(), BorderLayout.SOUTH );
        pack();
        Dialogs.restoreBounds( ( Component ) this, "ShortcutPanel" );
        setVisible( true );
    }

    private JPanel createSymbolPanel() {
        String keyStroke = describeShortcut( symbol.charAt( 0 ) );
        shortcutField = new KeyboardTextField( keyStroke, 10 );
        // The dialog listens to the field so that pressed keys become a key stroke instead of
        // text.
        shortcutField.addKeyListener( this );

        int[] col = { 10, 0, 5, 0, 10 };
        int[] row = {
            10, 0, 5,
            0, 5,
            0, 10 };

        HIGLayout layout = new HIGLayout( col, row );
        HIGConstraints hc = new HIGConstraints();
        JPanel pnl = new JPanel( layout );
        pnl.setBorder( new CompoundBorder(
                BorderFactory.createEmptyBorder( 5, 5, 5, 5 ),
                BorderFactory.createEtchedBorder() ) );

        pnl.add( new JLabel( Messages2.get( "ShortcutPanel.Symbol" ) + " :" ), hc.xy( 2, 2, "r" ) );
        pnl.add( new JLabel( symbol ), hc.xy( 4, 2 ) );

        pnl.add( new JLabel( Messages2.get( "ShortcutPanel.KeyBinding" ) ), hc.xy( 2, 6, "r" ) );
        pnl.add( shortcutField, hc.xy( 4, 6 ) );

        return pnl;
    }

    private JPanel createButtonPanel() {

        JButton okButton = new JButton( Messages2.get( "Ok" ) );
        getRootPane().setDefaultButton( okButton );
        okButton.addActionListener( new ShortcutOkListener( this ) );

        JButton closeButton = new JButton( Messages2.get( "Close" ) );
        closeButton.addActionListener( new ShortcutCloseListener( this ) );

        int[] col = { 5, 0, 25, 0, - 7, 5, - 5, 6 };
        int[] row = { 10, 0, 10 };

        HIGLayout layout = new HIGLayout( col, row );
        HIGConstraints hc = new HIGConstraints();
        layout.setColumnWeight( 4, 1 );
        JPanel pnl = new JPanel( layout );
        pnl.add( Main.getApp().getController().createHelpButton( "shortcut_panel_htm" ), hc.xy( 2, 2 ) );
        pnl.add( okButton, hc.xy( 5, 2 ) );
        pnl.add( closeButton, hc.xy( 7, 2 ) );

        return pnl;
    }

    @Override
    public void keyPressed( KeyEvent e ) {
        // Consuming the event in the listener skips the text field's own key handling, so only the
        // text set here appears in the field.
        e.consume();
        shortcutField.setText( "" );
        newKeyStroke = null;

        char keyCharacter = e.getKeyChar();
        int keyCode = e.getKeyCode();
        int modifiers = e.getModifiers();

        // The cast works because letter and digit virtual key codes equal their upper-case
        // characters. Ctrl+K and Ctrl+Shift+K are accepted. Plain K, Shift+K, Ctrl+Alt+K and a
        // modifier key pressed alone (its code is not a letter or digit) are rejected, and a
        // rejected press leaves the field empty.
        if ( Character.isLetterOrDigit( ( char ) keyCode ) &&
                modifiers != 0 && modifiers != ( InputEvent.CTRL_MASK | InputEvent.ALT_MASK )
                && modifiers != InputEvent.SHIFT_MASK ) {
            String keyStroke = KeyEvent.getKeyModifiersText( modifiers ) + " " + KeyEvent.getKeyText( keyCode );
            shortcutField.setText( keyStroke );
            newKeyStroke = KeyStroke.getKeyStrokeForEvent( e );
        }
    }

    @Override
    public void keyTyped( KeyEvent e ) {
        e.consume();
    }

    @Override
    public void keyReleased( KeyEvent e ) {
        e.consume();
    }

    final void close() {
        Dialogs.saveBounds( ( Component ) this, "ShortcutPanel" );
        dispose();
    }

    final void applyShortcut() {
        // With no captured stroke, the symbol's existing stroke, if any, is mapped to null in the
        // input map, which removes its binding.
        if ( newKeyStroke == null ) {
            newKeyStroke = findKeyStroke( symbol.charAt( 0 ) );
            if ( newKeyStroke != null ) {
                Main.getApp().getActionManager().getInputMap().put( newKeyStroke, null );
            }
        } else {
            ActionRegistry aReg = Main.getApp().getActionManager();
            // The action name encodes the key code and modifiers as "keyCode_modifiers", the
            // format that describeShortcut parses back.
            String strokeText = String.valueOf( newKeyStroke.getKeyCode() + "_" + newKeyStroke.getModifiers() );
            KeyCommandAction newAction = new KeyCommandAction( strokeText, symbol.charAt( 0 ), actionName );
            aReg.register( newAction, newKeyStroke );
        }
        Dialogs.saveBounds( ( Component ) this, "ShortcutPanel" );
        dispose();
    }

    private static KeyStroke findKeyStroke( char symbol ) {
        ActionRegistry aReg = Main.getApp().getActionManager();
        // keys() lists only this map's own bindings, not a parent's, and may return null when the
        // map is empty.
        KeyStroke[] keys = aReg.getInputMap().keys();
        Action act;
        if ( keys != null ) {
            for ( int i = 0; i < keys.length; i++ ) {
                // The input map value serves as the action's name in the registry; the first
                // KeyCommandAction whose key matches the symbol wins.
                act = aReg.getAction( ( String ) aReg.getInputMap().get( keys[i] ) );
                if ( act instanceof KeyCommandAction ) {
                    if ( symbol == ( ( KeyCommandAction ) act ).getKey() ) {
                        return keys[i];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findKeyStroke, but it returns the matching action rather than its stroke.
     */
    private static KeyCommandAction findAction( char symbol ) {
        ActionRegistry aReg = Main.getApp().getActionManager();
        KeyStroke[] keys = aReg.getInputMap().keys();
        Action act;
        if ( keys != null ) {
            for ( int i = 0; i < keys.length; i++ ) {
                act = aReg.getAction( ( String ) aReg.getInputMap().get( keys[i] ) );
                if ( act instanceof KeyCommandAction ) {
                    KeyCommandAction kAct = ( KeyCommandAction ) act;
                    if ( symbol == kAct.getKey() ) {
                        return kAct;
                    }
                }
            }
        }
        return null;
    }

    private static String describeShortcut( char symbol ) {
        KeyCommandAction act = findAction( symbol );
        if ( act != null ) {
            String strokeText = act.getName();
            // Splits at the first underscore: "75_2" gives key code 75 and modifiers 2, shown as
            // "Ctrl K".
            int delimiter = strokeText.indexOf( '_' );
            int keyCode =
                    ValueConverter.toInt( strokeText.substring( 0, delimiter ) );
            int modifiers =
                    ValueConverter.toInt( strokeText.substring( delimiter + 1 ) );
            return KeyEvent.getKeyModifiersText( modifiers ) + " " +
                    KeyEvent.getKeyText( keyCode );
        }
        // The field starts empty when no action is bound to the symbol.
        return "";
    }
}
