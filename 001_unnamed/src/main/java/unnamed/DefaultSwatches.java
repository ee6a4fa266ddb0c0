package unnamed;

import com.cytenia.edoc.MainApp;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The colour swatches offered by the colour menus, combos and the palette dialog. They are kept in
 * colors.xml of the user data directory (ColorsWriter / ListParser); without that file the
 * default swatches are used.
 */
public class DefaultSwatches {

    private static final String colorsFile = MainApp.userDataDir + "colors.xml";
    private List colors;

    public DefaultSwatches() {
        if (new File(colorsFile).exists()) {
            colors = new ListParser().parse(colorsFile);
        }
        if (colors == null || colors.isEmpty()) {
            colors = new ArrayList(Arrays.asList(defaults()));
        }
    }

    /**
     * The live list of ColorValue; changes to it are what save writes.
     */
    public List getColors() {
        return colors;
    }

    public boolean save() {
        return new ColorsWriter(colors.toArray()).saveColors(colorsFile);
    }

    public static ColorValue[] defaults() {
        return new ColorValue[]{
            new ColorValue(Color.black, "Black"),
            new ColorValue(Color.white, "White"),
            new ColorValue(Color.gray, "Gray"),
            new ColorValue(Color.red, "Red"),
            new ColorValue(Color.green, "Green"),
            new ColorValue(Color.blue, "Blue"),
            new ColorValue(Color.cyan, "Cyan"),
            new ColorValue(Color.magenta, "Magenta"),
            new ColorValue(Color.yellow, "Yellow"),
            new ColorValue(Color.orange, "Orange")
        };
    }
}
