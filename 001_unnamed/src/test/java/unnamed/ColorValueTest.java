/*
 * Checks that colours survive three round trips: a colour written as hex text and parsed back,
 * named swatches written to an XML file by ColorsWriter and read back by ListParser in the same
 * order, and a CMYK ICC profile picked from the user's profiles and stored in the preferences.
 * Each test stands alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.color.ColorSpace;
import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ColorValueTest {

    /**
     * JUnit supplies a fresh folder for each test, so the exported swatch file never collides with
     * an earlier run.
     */
    @TempDir
    File dir;

    @Test
    void hexTextSurvives() {
        ColorValue c = new ColorValue(new Color(0x12, 0xab, 0xef));
        assertEquals("#12abef", c.toHex());
        assertEquals(c, ColorValue.parse(c.toHex()));
        // A half-transparent colour must keep its alpha of 128 through the hex text and still
        // parse back equal.
        ColorValue t = new ColorValue(new Color(1, 2, 3, 128));
        assertEquals(128, ColorValue.parse(t.toHex()).getAlpha());
        assertEquals(t, ColorValue.parse(t.toHex()));
    }

    @Test
    void swatchesSurviveExportAndImport() {
        // Names holding & and < must come back unchanged from the XML file, and one swatch is
        // built from CMYK components.
        ColorValue[] swatches = { new ColorValue(Color.red, "Red"), new ColorValue(new Color(10, 20, 30, 40), "Dark & <thin>"),
                ColorValue.fromCmyk("Ink", 0.1f, 0.2f, 0.3f, 0.4f) };
        String path = new File(dir, "colors.xml").getPath();
        assertTrue(new ColorsWriter(swatches).saveColors(path));
        ArrayList back = new ListParser().parse(path);
        assertEquals(swatches.length, back.size());
        for (int i = 0; i < swatches.length; i++) {
            assertEquals(swatches[i], back.get(i));
            // The name is asserted apart from the equality check above.
            assertEquals(swatches[i].getName(), ((ColorValue) back.get(i)).getName());
        }
    }

    @Test
    void cmykProfileListedAndAccepted() {
        IccProfile cmyk = null;
        IccProfile[] profiles = IccProfileManager.listUserProfiles();
        // The last CMYK profile in the list wins; if there is none, the assertion below fails.
        for (int i = 0; i < profiles.length; i++) {
            if (profiles[i].getProfile().getColorSpaceType() == ColorSpace.TYPE_CMYK) {
                cmyk = profiles[i];
            }
        }
        assertNotNull(cmyk);
        IccProfileManager.setCmykProfile(cmyk);
        // The chosen profile is kept by its path under this preference key.
        assertEquals(cmyk.getPath(), Preferences.getString("IccProfile.CmykPath"));
        assertEquals(ColorSpace.TYPE_CMYK, IccProfileManager.getCmykProfile().getProfile().getColorSpaceType());
    }
}
