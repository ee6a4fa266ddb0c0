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
            // The bit is cleared only when the state is exactly ICONIFIED. A combined iconified
            // and maximized state is passed back unchanged.
            if (state == JFrame.ICONIFIED) {
                state &= ~JFrame.ICONIFIED;
            }
            owner.app.mainFrame.setExtendedState(state);
            owner.app.mainFrame.toFront();
        }
    }
}
