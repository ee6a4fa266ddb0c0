/*
 * A modal dialog listing text styles from a map shared with its caller, with buttons that add,
 * copy, edit, delete, export and import styles. Each button listener reads the table selection and
 * the map through this dialog's fields. After a change, a listener calls refreshFrames so every
 * open document is laid out again. The constructor builds, sizes and shows the dialog, so it
 * returns only after the dialog closes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class StyleManagerDialog extends JDialog {
   /**
    * Wraps the same map as styleSheets. Listeners fire its change events after they alter the map.
    */
   StyleSheetTableModel tableModel;
   JTable table;
   /**
    * Template copied by the add button. When null, add starts from a new TextStyle.
    */
   TextStyle styleSheet;
   /**
    * Map shared with the caller and edited in place by the listeners, so changes are visible to
    * the caller without being returned.
    */
   HashMap styleSheets;

   public StyleManagerDialog(HashMap styleSheets, TextStyle styleSheet) {
      super(Main.getMainFrame(), Messages2.get("StyleManagerPanel.Title"));
      this.setModal(true);
      this.styleSheets = styleSheets;
      this.styleSheet = styleSheet;
      // 2 is DISPOSE_ON_CLOSE, which matches what the close button does.
      this.setDefaultCloseOperation(2);
      this.getContentPane().add(this.buildTablePanel(), "Center");
      this.getContentPane().add(this.buildButtonPanel(), "South");
      this.pack();
      // Runs after pack, so any restored bounds are applied to the packed dialog.
      Dialogs.restoreBounds(this, "StyleManagerPanel");
      // The dialog is modal, so this call blocks until it is closed.
      this.setVisible(true);
   }

   private JPanel buildButtonPanel() {
      JButton closeButton = new JButton(Messages2.get("Close"));
      closeButton.addActionListener(new CloseDialogListener2(this));
      // Alignment 2 is FlowLayout.RIGHT, with gaps of 10 horizontally and 5 vertically.
      JPanel buttonPanel = new JPanel(new FlowLayout(2, 10, 5));
      buttonPanel.add(closeButton);
      return buttonPanel;
   }

   private JPanel buildTablePanel() {
      this.tableModel = new StyleSheetTableModel(this.styleSheets);
      this.table = new JTable(this.tableModel);
      // 0 is SINGLE_SELECTION. The listeners read only getSelectedRow.
      this.table.setSelectionMode(0);
      JScrollPane scrollPane = new JScrollPane(this.table);
      scrollPane.setPreferredSize(new Dimension(150, 300));
      JButton addButton = new JButton(Messages2.get("StyleManagerPanel.Add"));
      addButton.addActionListener(new AddStyleListener(this));
      JButton copyButton = new JButton(Messages2.get("StyleManagerPanel.Copy"));
      copyButton.addActionListener(new CopyStyleListener(this));
      JButton editButton = new JButton(Messages2.get("StyleManagerPanel.Edit"));
      editButton.addActionListener(new EditStyleListener(this));
      JButton deleteButton = new JButton(Messages2.get("StyleManagerPanel.Delete"));
      deleteButton.addActionListener(new DeleteStyleListener(this));
      JButton exportButton = new JButton(Messages2.get("StyleManagerPanel.Export"));
      exportButton.addActionListener(new ExportStyleListener(this));
      JButton importButton = new JButton(Messages2.get("StyleManagerPanel.Import"));
      importButton.addActionListener(new ImportStyleListener(this));
      // Odd columns are gaps. Column 2 holds the buttons and column 4 holds the table.
      int[] colSpec = new int[]{10, 0, 10, 0, 10};
      // Row 10 is the tall gap that separates the four edit buttons from export and import.
      int[] rowSpec = new int[]{10, 0, 5, 0, 5, 0, 5, 0, 5, 150, 5, 0, 5, 0, 5};
      HIGLayout layout = new HIGLayout(colSpec, rowSpec);
      HIGConstraints c = new HIGConstraints();
      // Extra width goes to the table column and extra height to the gap row, so the buttons keep
      // their size.
      layout.setColumnWeight(4, 2);
      layout.setRowWeight(10, 1);
      JPanel tablePanel = new JPanel(layout);
      tablePanel.add(addButton, c.xy(2, 2));
      tablePanel.add(copyButton, c.xy(2, 4));
      tablePanel.add(editButton, c.xy(2, 6));
      tablePanel.add(deleteButton, c.xy(2, 8));
      tablePanel.add(exportButton, c.xy(2, 12));
      tablePanel.add(importButton, c.xy(2, 14));
      // The table spans 13 rows, from row 2 to row 14, so it runs alongside every button.
      tablePanel.add(scrollPane, c.xywh(4, 2, 1, 13));
      return tablePanel;
   }

   /**
    * Casts every internal frame to DocumentFrame. For each document, pages are laid out again
    * before they are redrawn, and the frame's view is refreshed last.
    */
   final void refreshFrames() {
      JInternalFrame[] frames = Main.getMainFrame().getDocumentFrames();

      for(int i = 0; i < frames.length; ++i) {
         DocumentFrame frame = (DocumentFrame)frames[i];
         Document2 document = frame.getDocument();
         document.relayoutPages();
         document.refreshAllPages();
         frame.refreshView();
      }

   }

   /**
    * Returns true at the first open document that uses the style. It returns false when none does,
    * including when no frames are open.
    */
   final boolean isStyleInUse(TextStyle textStyle) {
      JInternalFrame[] iframes = Main.getMainFrame().getDocumentFrames();

      for(int i = 0; i < iframes.length; ++i) {
         DocumentFrame frame = (DocumentFrame)iframes[i];
         Document2 document = frame.getDocument();
         if(document.usesStyle(textStyle)) {
            return true;
         }
      }

      return false;
   }
}
