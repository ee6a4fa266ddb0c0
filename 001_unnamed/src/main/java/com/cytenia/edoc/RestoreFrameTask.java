package com.cytenia.edoc;

import javax.swing.JFrame;

class RestoreFrameTask implements Runnable {
    final ShowFrameTask owner;

    RestoreFrameTask(ShowFrameTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Does nothing if this runs before FrameInitTask has created the frame.
        if (owner.app.mainFrame != null) {
            owner.app.mainFrame.setVisible(true);
            int state = owner.app.mainFrame.getExtendedState();
            // Only the iconified bit is cleared, so a maximized window comes back maximized.
            state &= ~JFrame.ICONIFIED;
            owner.app.mainFrame.setExtendedState(state);
            owner.app.mainFrame.toFront();
        }
    }
}
