/*
 * Shows a font's name beside a sample word and chooses which sample variant to display. The three
 * extra variants are built once by shifting every character of "Sample" by a fixed offset.
 * showFontSample tests the font with one probe character per variant and uses the first variant
 * whose probe the font can display. If none passes, the sample is left empty.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class FontSamplePanel extends JPanel {

    private static String sampleText = "Sample";
    private static String secondarySample = shiftChars(848, sampleText);
    private static String tertiarySample = shiftChars(9920, sampleText);
    private static String symbolSample = shiftChars(61440, sampleText);
    private JLabel nameLabel;
    private JLabel fontSampleLabel;

    public FontSamplePanel() {
        super();
        nameLabel = new JLabel();
        fontSampleLabel = new JLabel();
        int[] columns = {2, 0, 5, 0, 2};
        int[] rows = {1, 0, 1};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        this.setLayout(layout);
        // Gives any extra width to the name column.
        layout.setColumnWeight(2, 1);

        this.add(nameLabel, constraints.xy(2, 2, "lt"));
        this.add(fontSampleLabel, constraints.xy(4, 2, ""));
    }

    public void showFontSample(Font font) {
        char originChar = sampleText.charAt(0);

        fontSampleLabel.setFont(font);
        // Each probe is the sample's first character plus a fixed offset, tested in order from
        // plain to symbol.
        if (font.canDisplay((char) (32 + originChar)))
            fontSampleLabel.setText(sampleText);
        else if (font.canDisplay((char) (913 + originChar)))
            fontSampleLabel.setText(secondarySample);
        else if (font.canDisplay((char) (9985 + originChar)))
            fontSampleLabel.setText(tertiarySample);
        else if (font.canDisplay((char) (61472 + originChar)))
            fontSampleLabel.setText(symbolSample);
        else
            fontSampleLabel.setText(null);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension nd = nameLabel.getPreferredSize();
        Dimension fd = fontSampleLabel.getPreferredSize();
        // The 9 added to the width is the 2 + 5 + 2 pixel gap columns. The 2 added to the height
        // is the two 1-pixel gap rows around the name.
        return new Dimension(nd.width + fd.width + 9, nd.height + 2);
    }

    public void setNameText(String text) {
        nameLabel.setText(text);
    }

    /**
     * Adds the offset to each char, and the cast wraps the result to 16 bits. For example,
     * shiftChars(1, "ab") returns "bc".
     */
    public static String shiftChars(int add, String value) {
        StringBuffer sfb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            sfb.append((char) (value.charAt(i) + add));
        }
        return sfb.toString();
    }
}
