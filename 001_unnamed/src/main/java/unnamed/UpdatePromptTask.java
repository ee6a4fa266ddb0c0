/*
 * Runs on the Swing event thread after a download and, if the user confirms the update dialog,
 * hands the file to the checker's executeInstaller.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.io.File;

class UpdatePromptTask implements Runnable {

    final File file;
    final UpdateChecker checker;

    UpdatePromptTask(UpdateChecker checker, File file) {
        this.checker = checker;
        this.file = file;
    }

    @Override
    public void run() {
        if (Dialogs.confirm(Main.getMainFrame(), Messages2.get("AutoUpdater.Title"), Messages2.get("AutoUpdater.Text"), 400)) {
            checker.executeInstaller(file);
        }
    }
}
