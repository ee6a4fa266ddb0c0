package unnamed;

/**
 * Predefined paper sizes; the first entry is the user-defined size.
 */
/////////////////////////////////////////////////////////////////////////////
public class PaperSize {

    /**
     * Built when the class loads, so Messages2.get runs then for the first label; that entry
     * carries A4's dimensions as its default.
     */
    private static final PaperSize[] VALUES = new PaperSize[]{
        new PaperSize("USER", Messages2.get("PageSetupPanel.UserDefined"), "210mm", "297mm"),
        new PaperSize("A2", "A2 (420 x 594 mm)", "420mm", "594mm"),
        new PaperSize("A3", "A3 (297 x 420 mm)", "297mm", "420mm"),
        new PaperSize("A4", "A4 (210 x 297 mm)", "210mm", "297mm"),
        new PaperSize("A5", "A5 (148 x 210 mm)", "148mm", "210mm"),
        new PaperSize("A6", "A6 Carte (105 x 148 mm)", "105mm", "148mm"),
        new PaperSize("B5", "B5 (182 x 257 mm)", "182mm", "257mm"),
        new PaperSize("C6", "C6 Enveloppe (114 x 162 mm)", "114mm", "162mm"),
        new PaperSize("LETTER", "Letter (8.5 x 11 in)", "8.5in", "11in"),
        new PaperSize("LEGAL", "Legal (8.5 x 14 in)", "8.5in", "14in"),
        new PaperSize("EXECUTIVE", "Executive (7.25 x 10.5 in)", "7.25in", "10.5in"),
        new PaperSize("CARD1", "Index Card (3 x 5 in)", "3in", "5in"),
        new PaperSize("CARD2", "Index Card (4 x 6 in)", "4in", "6in"),
        new PaperSize("CARD3", "Index Card (5 x 8 in)", "5in", "8in")
    };
    private String id, label;
    private double width, height;

////////////////////////////////////////////////////////////////////////////
    private PaperSize(String id, String label, Object width, Object height) {
        this(id, label, UnitUtils.toDouble(width), UnitUtils.toDouble(height));
    }

////////////////////////////////////////////////////////////////////////////
    private PaperSize(String id, String label, double width, double height) {
        this.id = id;
        this.label = label;
        this.width = width;
        this.height = height;
    }

//////////////////////////////////////////////////////////////////////////////
    public double getWidth() {
        return width;
    }

    //////////////////////////////////////////////////////////////////////////////
    public double getHeight() {
        return height;
    }

    //////////////////////////////////////////////////////////////////////////////
    @Override
    public String toString() {
        return label;
    }

    //////////////////////////////////////////////////////////////////////////////
    public static PaperSize findByDimensions(double width, double height) {

        // Rounding to hundredths lets near-equal values match: 210.004 and 210.0 both become
        // 21000.
        double w = Math.round(width * 100);
        double h = Math.round(height * 100);
        // Skip the user-defined entry; either orientation matches
        for (int i = 1; i < VALUES.length; i++) {
            double cw = Math.round(VALUES[i].getWidth() * 100);
            double ch = Math.round(VALUES[i].getHeight() * 100);
            // Because USER shares A4's size and is skipped, a 210mm by 297mm query returns A4; the
            // first matching entry wins.
            if ((cw == w && ch == h) || (cw == h && ch == w)) {
                return VALUES[i];
            }
        }
        // Returned when no entry matches in either orientation.
        return null;
    }

    //////////////////////////////////////////////////////////////////////
    public static PaperSize[] values() {
        // Returns the shared array rather than a copy, so callers must not replace its elements.
        return VALUES;
    }
}
