package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listener for repeat timer to watch state and fire events. */
class RepeatTimerListener2 implements ActionListener {
    
    final ArrowButton button;
    
    RepeatTimerListener2(ArrowButton button) {
        this.button = button;
    }
    
    
    /**
     * Releasing the button stops the timer. Ticks that arrive while the pointer is off the button
     * are ignored and do not advance the count. Past the threshold, every tick sends a new event
     * from the button to all of its action listeners.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        //if button no longer pressed, stop timer
        if (!button.getModel().isPressed()) {
            button.repeatTimer.stop();
            
        } else {
            //continue only while button over.
            if (!button.getModel().isArmed()) {
                return;
            }
            
            // if pressed long enough, send out the message.
            if (button.repeatCount > button.repeatThreshold) {
                ActionEvent action = new ActionEvent(button, e.getID(), e.getActionCommand());
                
                ActionListener[] listeners = button.getActionListeners();
                for (int i = 0; i < listeners.length; i++) {
                    (listeners[i]).actionPerformed(action);
                }
                
            } else {
                button.repeatCount++;
            }
            
        }
    }
}
