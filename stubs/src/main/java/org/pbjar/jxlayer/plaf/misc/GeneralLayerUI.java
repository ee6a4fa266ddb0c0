/*
 * Stand-in for the GeneralLayerUI extension of JXLayer (org.pbjar), which no registry serves.
 * Written from its caller (MagnifierLayerUI): a layer UI keeping one state object per layer,
 * created on demand by createStateObject and released through cleanupStateObject.
 */
package org.pbjar.jxlayer.plaf.misc;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public abstract class GeneralLayerUI<V extends JComponent, S> extends AbstractLayerUI<V> {
    private final Map<JXLayer<? extends V>, S> states = new WeakHashMap<>();

    protected S getStateObject(JXLayer<? extends V> layer) {
        S state = states.get(layer);
        if (state == null) {
            state = createStateObject(layer);
            states.put(layer, state);
        }
        return state;
    }

    protected abstract S createStateObject(JXLayer<? extends V> layer);

    protected void cleanupStateObject(S state) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uninstallUI(JComponent c) {
        S state = states.remove((JXLayer<? extends V>) c);
        if (state != null) {
            cleanupStateObject(state);
        }
        super.uninstallUI(c);
    }
}
