/*
 * Saves the keyboard shortcuts currently held by the application's action manager as a UTF-8 XML
 * bindings file, in the property form that KeyBindingsHandler reads back. It walks the manager's
 * input map and resolves each bound action. It writes only KeyCommandAction instances and returns
 * true once the file is written and closed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyBindingsWriter {

    private static final Logger logger = LoggerFactory.getLogger(KeyBindingsWriter.class);

    public static boolean saveKeyBindings(String path) {
        StringBuffer buffer = new StringBuffer(256);
        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        buffer.append("<!-- Last save: ").append(new Date()).append(" -->\n");
        buffer.append("<!-- eDoc - Key Bindings File -->\n");
        buffer.append("<bindings>\n");

        ActionRegistry registry = Main.getApp().getActionManager();
        InputMap inputMap = registry.getInputMap();

        // keys() covers only this map's own bindings, not a parent map's, and returns null when
        // there are none, hence the check.
        KeyStroke[] keys = inputMap.keys();

        if (keys != null) {
            KeyCommandAction action;
            String key;

            for (int i = 0; i < keys.length; i++) {
                // Input map values must be Strings naming actions in the registry; any other type
                // throws ClassCastException here.
                key = (String) inputMap.get(keys[i]);
                Action act = registry.getAction(key);
                if (act instanceof KeyCommandAction) {
                    action = (KeyCommandAction) act;
                    buffer.append("  <property key=\"");
                    UnitUtils.appendXmlEscaped(buffer, key);
                    buffer.append("\" char=\"");
                    // Character and font go under the same attribute names the handler reads, so a
                    // saved file reloads into matching actions.
                    UnitUtils.appendXmlEscaped(buffer, String.valueOf(action.getKey()));
                    buffer.append("\" font=\"");
                    UnitUtils.appendXmlEscaped(buffer, String.valueOf(action.getValue2()));
                    buffer.append("\" /> \n");
                }
            }
        }

        buffer.append("</bindings>");

        BufferedWriter writer = null;
        try {
            // FileWriter mise en tampon et en UTF-8
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "UTF-8"));
            writer.write(buffer.toString());
            writer.close();
            return true;
        } catch (Exception ex) {
            IOUtils.closeQuietly(writer);
            logger.warn("", ex);
        }

        return false;
    }
}
