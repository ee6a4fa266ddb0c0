/*
 * Builds the "+" drop-down button of the filter panel, with three submenus of color, effect and
 * blur filter editors. A click on the button itself toggles the popup through FilterMenuListener.
 * All menu items share one FilterMenuItemListener. Each item stores its editor instance under the
 * client property "PANEL_FILTER".
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.border.EmptyBorder;

import com.cytenia.edoc.MainApp;

public class FilterMenuButton extends DropDownToggleButton {

    FilterPanel filterPanel;
    private ActionListener menuItemListener = new FilterMenuItemListener(this);

    public FilterMenuButton(FilterPanel filterPanel) {
        this.filterPanel = filterPanel;
        setOpaque(false);
        setFocusPainted(false);
        setBorder(new EmptyBorder(2, 2, 2, 7));
        setText("+");
        setPlainActionListener(new FilterMenuListener(this));

        add(createMenu(Messages2.get("FilterPanel.ColorFilters"), colorFilters()));
        add(createMenu(Messages2.get("FilterPanel.EffectFilters"), effectFilters()));
        add(createMenu(Messages2.get("FilterPanel.BlurFilters"), blurFilters()));
    }

    /**
     * Item labels come from each editor's getName. The editor is attached to its item, so each
     * item keeps the same editor instance for the life of the menu.
     */
    private JMenu createMenu(String title, FilterEditor[] filters) {
        JMenu menu = new JMenu(title);
        for (FilterEditor filter : filters) {
            JMenuItem item = new JMenuItem();
            item.setText(filter.getName());
            item.putClientProperty("PANEL_FILTER", filter);
            item.addActionListener(menuItemListener);
            menu.add(item);
        }
        return (menu);
    }

    /**
     * Every call builds new editor instances. The constructor calls each list method once, so the
     * menus hold their own editors, apart from FilterPanel's static filters array.
     */
    public static FilterEditor[] colorFilters() {
        return new FilterEditor[]{
                new SepiaFilterPanel(),
                new EqualizeFilterPanel(),
                new ExposureFilterPanel(),
                new GrayoutFilterPanel(),
                new InvertFilterPanel(),
                new ArgbMaskFilterPanel(),
                new PerlinContrastFilterPanel(),
                new RescaleFilterPanel(),
                new RGBAdjustFilterPanel(),
                new ThresholdPanel()
        };
    }

    /**
     * Of all editors in the three lists, only the pointillize editor takes a constructor argument:
     * the application's preference store.
     */
    public static FilterEditor[] effectFilters() {
        return new FilterEditor[]{
                new EffectFilterPanel(),
                new ArtisticFilterPanel(),
                new FlipFilterPanel(),
                new PointillizeFilterPanel(MainApp.getPreferenceStore()),
                new SolarizePanel(),
                new TextureFilterPanel(),
                new StylizeFilterPanel(),};
    }

    public static FilterEditor[] blurFilters() {
        return new FilterEditor[]{
                new GaussianFilterPanel(),
                new UnsharpMaskPanel(),
                new MaximumFilterPanel(),
                new MedianFilterPanel(),
                new MinimumFilterPanel(),
                new DespeckleFilterPanel(),
                new ReduceNoiseFilterPanel()
        };
    }

}
