/*
 * Pairs a preferences panel with an internal name and a display label; toString returns the label,
 * so renderers that display toString show the label, not the name.
 */
package unnamed;

import javax.swing.JPanel;

class NamedPanel {

    private final String name;
    private final String label;
    private final JPanel panel;
    final PreferencesDialog owner;

    public NamedPanel(PreferencesDialog owner, String name, String label, JPanel panel) {
        this.owner = owner;
        this.name = name;
        this.label = label;
        this.panel = panel;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return label;
    }

    public JPanel getPanel() {
        return panel;
    }
}
