/*
 * Modal dialog for picking a directory through an ImageBrowserPanel. showDialog blocks while the
 * dialog is visible and then returns result, which is 1 only after confirm succeeds and 0 after a
 * cancel or window close. The OK and Cancel listeners call back into confirm and dispose.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class DirChooser extends JDialog {
    
    private ImageBrowserPanel chooser;
    private int result = 0; // set to 1 once a directory is confirmed
    
    public DirChooser() {
        super(Main.getMainFrame(), Messages2.get("ImageDirChooser.Title"), true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setContentPane(createContentPanel());
        pack();
        setLocationRelativeTo(Main.getMainFrame());
    }
    
    
    /**
     * HIGLayout grid with 5-pixel edges; column 2 and row 2 get weight 1, so the chooser cell
     * takes the extra space when the dialog is resized.
     */
    public JComponent createContentPanel() {
        
        int c1 = 5;
        int c2 = 0;
        int c3 = 5;
        
        int r1 = 5;
        int r2 = 400;
        int r3 = 10;
        int r4 = 0;
        int r5 = 5;
        
        int[] cols =
                {c1, c2, c3};
        int[] rows =
                {r1, r2, r3, r4, r5};
        
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints cc = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(2, 1);
        
        JPanel panel = new JPanel(layout);
        panel.add(createChooser(), cc.xy(2, 2));
        panel.add(createButtonPanel(), cc.xy(2, 4));
        
        return panel;
    }
    
    
    public JComponent createButtonPanel() {
        
        JButton ok = new JButton(Messages2.get("Ok"));
        // As the default button, OK also responds to Enter.
        getRootPane().setDefaultButton(ok);
        ok.addActionListener(new OkListener8(this));
        
        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new CancelListener13(this));
        
        int c1 = 0;
        int c2 = 5;
        int c3 = -7;
        
        int r1 = 0;
        
        int[] cols =
                {c1, c2, c1, c2, c3, c2, -5};
        int[] rows =
                {r1};
        
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints cc = new HIGConstraints();
        // Weight on the empty column 3 pushes Cancel and OK to the right end of the row.
        layout.setColumnWeight(3, 1);
        
        JPanel panel = new JPanel(layout);
        panel.add(cancel, cc.xy(5, 1));
        panel.add(ok, cc.xy(7, 1));
        
        return panel;
    }
    
    
    public JComponent createChooser() {
        
        chooser = new ImageBrowserPanel();
        return chooser;
    }
    
    
    /**
     * Returns only after the modal dialog has closed.
     */
    public int showDialog() {
        setVisible(true);
        return result;
    }
    
    
    public File getSelectedDirectory() {
        return chooser.getCurrentDirectory();
    }
    
    
    /**
     * When no directory is current, the dialog stays open with a beep and an error, so result
     * stays 0.
     */
    final void confirm() {
        
        if (chooser.getCurrentDirectory() == null) {
            UnitUtils.beep2();
            Dialogs.showError("Vous devez sélectionner un répertoire!");
        } else {
            result = 1;
            dispose();
        }
    }
}
