/*
 * Runs on the Swing event thread from MainApp.startUi, building the MainFrame, storing it on the
 * app, then applying saved preferences to it.
 */
package com.cytenia.edoc;

import unnamed.MainFrame;

class FrameInitTask implements Runnable {

    final MainApp app;

    FrameInitTask(MainApp app) {
        this.app = app;
    }

    @Override
    public void run() {

        MainApp.logger.info("ENTRY");

        app.mainFrame = new MainFrame(app);
        app.mainFrame.applyPreferences();

        MainApp.logger.info("RETURN");
    }
}
