package com.cytenia.edoc;

import unnamed.OpenDocumentAction;
import unnamed.OpenModelAction;
import unnamed.OpenWizardAction;
import unnamed.UpdateChecker;
import unnamed.UpdateModelsAction;
import unnamed.Preferences;

class StartupTask implements Runnable {
    final MainApp app;

    StartupTask(MainApp app) {
        this.app = app;
    }

    @Override
    public void run() {

        // Check if model's update is required
        if (Preferences.getBoolean("ModelsUpdate.Enabled", true)) {
            UpdateModelsAction.updateModels();
        }
        // Check if it is required a new version application
        if (Preferences.getBoolean("AppUpdate.Enabled", true)) {
            String filename = "update_" + MainApp.appendPlatformSuffix("PhotohomeDesigner") + ".xml";
            UpdateChecker checker = new UpdateChecker("PhotohomeDesigner", filename);
            checker.addUrl(Preferences.getString("Update.Url.Core"));
            checker.start();
        }

        if (MainApp.startupArgs.isEmpty()) {
            // The default here is false, but the professional settings store true when the key is
            // absent.
            if (Preferences.getBoolean("General.WizardCheck", false)) {
                OpenWizardAction.perform();
            }
        } else {

            for (int i = 0; i < MainApp.startupArgs.size(); i++) {
                String arg = (String) MainApp.startupArgs.get(i);
                // Arguments ending in .mdz, in any case, open a new document from that model.
                // Anything else is opened as a document.
                if (arg.toLowerCase().endsWith(".mdz")) {
                    OpenModelAction.openModelFile(null, arg);
                } else {
                    OpenDocumentAction.openFile(arg);
                }
            }
            // Frames are arranged once, after all arguments have been opened.
            app.mainFrame.getDesktop().cascadeFrames();
        }
    }
}
