/*
 * Held as MainApp.visibilityRunner; running it only queues a RestoreFrameTask on the Swing event
 * thread, which shows and raises the frame.
 */
package com.cytenia.edoc;

import javax.swing.SwingUtilities;

class ShowFrameTask implements Runnable {
    final MainApp app;

    ShowFrameTask(MainApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(new RestoreFrameTask(this));
    }
}
