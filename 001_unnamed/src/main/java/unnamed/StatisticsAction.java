/*
 * Action that opens a StatsDialog for the active document, or does nothing when none is open. It
 * then calls applyToActiveDocument on the main frame either way.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class StatisticsAction extends ResourceAction {

    public StatisticsAction() {
        super("Statistics");
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        showStatistics();
        Main.getMainFrame().applyToActiveDocument();
    }


    public static void showStatistics() {
        DocumentFrame doc = Main.getMainFrame().getActiveDocument();
        if (doc != null) {
            new  StatsDialog(doc);
        }

    }

}
