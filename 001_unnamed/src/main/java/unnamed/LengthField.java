/*
 * A text field that holds a length as text with a unit. Values are written with UnitUtils
 * formatting; when read, the user's unit is appended if the text lacks a recognised one, and
 * UnitUtils.parseLength converts the result. Gaining focus selects the number part, and losing
 * focus with unparsable text triggers a beep and a focus request when revertOnError is true.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LengthField extends JTextField implements FocusListener {
    private final static Logger LOG = LoggerFactory.getLogger(LengthField.class);

    /**
     * When true, an unparsable value keeps the focus in the field instead of letting it move on.
     */
    boolean revertOnError = true;

    public LengthField(double value) {
        this(value, 10);
    }

    public LengthField(double value, int columns) {
        super(UnitUtils.formatWithUserUnit(value), columns);
        addFocusListener(this);
    }

    public LengthField(double value, boolean revertOnError) {
        this(value, 10);
        this.revertOnError = revertOnError;
    }

    public LengthField(Object value) {
        this(value, 10);
    }

    public LengthField(Object value, boolean revertOnError) {
        this(value, 10);
        this.revertOnError = revertOnError;
    }

    public LengthField(Object value, int columns) {
        super(columns);
        try {
            setText(UnitUtils.formatLength(value));
        } catch (NumberFormatException ex) {
            LOG.warn("", ex);
        }
        addFocusListener(this);
    }

    public void focusGained(FocusEvent e) {
        String str = getText().trim();
        // Selects up to the last space, e.g. "12.5" in "12.5 mm". With no space, end is -1, and
        // nothing is selected.
        int end = str.lastIndexOf(' ');
        select(0, end);
    }

    public void focusLost(FocusEvent e) {
        try {
            getValue();
        } catch (NumberFormatException ex) {
            if (revertOnError) {
                UnitUtils.beep2();
                requestFocus();
            }
        }
    }

    private static String appendUnit(String s) {
        String[] unitNames = UnitUtils.getUnitNames();
        // Only the last two characters are compared, so only two-letter unit names are recognised.
        // Texts of two characters or fewer always get the unit appended, e.g. "3" becomes "3 "
        // plus the user unit's name.
        int endUnit = s.trim().length() - 2;
        // keep the text as is when it already ends with a known unit
        if (endUnit > 0) {
            String sub = s.trim().substring(endUnit).toLowerCase();
            for (int i = 0; i < unitNames.length; i++) {
                if (unitNames[i].compareTo(sub) == 0) {
                    return s.trim();
                }
            }
        }
        return s.trim() + " " + unitNames[UnitUtils.getUserUnit()];
    }

    public void setValue(double val) {
        setText(UnitUtils.formatWithUserUnit(val));
    }

    public double getValue() {
        return UnitUtils.parseLength(appendUnit(getText()));
    }

    public Double getBoxedValue() {
        return new Double(getValue());
    }

    public boolean isValidValue() {
        try {
            getValue();
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

}
