/*
 * Passes alignment code 0 to the shared AlignCenterAction helper, then has the main frame reapply
 * its settings to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class AlignLeftAction extends ResourceAction {
	public AlignLeftAction() {
		super("AlignLeft");
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		alignLeft();
		Main.getMainFrame().applyToActiveDocument();
	}
	
	public void alignLeft() {
		AlignCenterAction.applyAlignment(0);
	}  
}
