/*
 * Action under the resource key "AlignJustified" that applies alignment code 3 through
 * AlignCenterAction, then pushes the result to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class AlignJustifiedAction
    extends ResourceAction {

  public AlignJustifiedAction() {
    super("AlignJustified");
  }

  public void actionPerformed(ActionEvent e) {
    alignJustified();
    Main.getMainFrame().applyToActiveDocument();
  }

  public void alignJustified() {
    AlignCenterAction.applyAlignment(3);
  }
}
