package unnamed;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.Timer;

/**
 * A button that repeats its action while held down.
 */
public class ArrowButton extends JButton {
    
    /**
     * A repeat fires only once repeatCount exceeds this. Counting from 0, the first repeat comes
     * on the sixth armed tick, about 360 ms at 60 ms.
     */
    protected int repeatThreshold = 4;// timeouts to wait before starting repeat
    
    protected int repeatCount;// count how many timeouts since the press.
    
    protected Timer repeatTimer = new Timer(60, new RepeatTimerListener2(this));// delay of 60ms
    
    public ArrowButton() {
        initButton();
    }
    
    public ArrowButton(Action action) {
        super(action);
        initButton();
    }
    
    public ArrowButton(Icon icon) {
        super(icon);
        initButton();
    }
    
    public ArrowButton(String text) {
        super(text);
        initButton();
    }
    
    public ArrowButton(String text, Icon icon) {
        super(text, icon);
        initButton();
    }
    
    /** set button essentials. */
    private void initButton() {
        
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));//no border
        
        addMouseListener(new RepeatPressListener(this));//starts the repeat timer when pressed.
    }
    
    /**
     * Changes the spacing of later ticks only. The timer's initial delay stays as it was set at
     * construction.
     */
    public void setRepeatDelay(int millis) {
        repeatTimer.setDelay(millis);
    }
    
    /** stops the repeat timer. */
    public void stopRepeat() {
        repeatTimer.stop();
    }
}
