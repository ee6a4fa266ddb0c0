package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Start repeat timer on press if not already running. */
class RepeatPressListener extends MouseAdapter {
    
    final ArrowButton button;
    
    RepeatPressListener(ArrowButton button) {
        this.button = button;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        // make sure repeat timer running while button down.
        if (button.getModel().isPressed() && !button.repeatTimer.isRunning()) {
            button.repeatCount = 0;
            button.repeatTimer.start();
        }
    }
}
