/*
 * Builds, on first request, the file list's context menu and a toolbar for switching the view
 * mode, and hands out filters over the list. The submenus come from createMenu. It turns each
 * command string into a radio item whose action command is that string and whose label is looked
 * up under the menu key plus the command. Each listener receives this helper, and through it the
 * shared fileList.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;

/**
 * Builds the popup menu and the view-mode header of a file list.
 */
public class ImageTableHelper
{
    final FileList fileList;
    private JPopupMenu popupMenu;
    private JComponent header;

    public ImageTableHelper(FileList fileList)
    {
        this.fileList = fileList;
    }

    public JPopupMenu getPopupMenu()
    {
        // The menu is built once and cached, so every call returns the same menu with the same
        // listeners attached.
        if (popupMenu == null) {
            popupMenu = new JPopupMenu();
            JMenuItem open = new JMenuItem(Messages.getString("ImageTableHelper.OpenViewer"));
            open.addActionListener(new OpenViewerListener(this));
            popupMenu.add(open);
            popupMenu.addSeparator();
            popupMenu.add(createMenu("ImageTableHelper.View", new String[] { "IconMode", "DetailMode" },
                    new ViewModeListener(this)));
            popupMenu.add(createMenu("ImageTableHelper.IconStyle", new String[] { "0", "1", "2" },
                    new RotateItemListener(this)));
            popupMenu.add(createMenu("ImageTableHelper.ThumbnailSize", new String[] { "48", "64", "96", "128" },
                    new RemoveItemListener(this)));
            popupMenu.add(createMenu("ImageTableHelper.SortBy", new String[] { "0", "1", "2", "3", "4" },
                    new RateItemListener(this)));
        }
        return popupMenu;
    }

    private JMenu createMenu(String key, String[] commands, ActionListener listener)
    {
        JMenu menu = new JMenu(Messages.getString(key));
        ButtonGroup group = new ButtonGroup();
        // The ButtonGroup keeps one item checked per submenu. For the key ImageTableHelper.View
        // and the command IconMode, the label key is ImageTableHelper.View.IconMode.
        for (int i = 0; i < commands.length; i++) {
            JMenuItem item = new JRadioButtonMenuItem(Messages.getString(key + "." + commands[i]));
            item.setActionCommand(commands[i]);
            item.addActionListener(listener);
            group.add(item);
            menu.add(item);
        }
        return menu;
    }

    public JComponent getHeader()
    {
        if (header == null) {
            JToolBar bar = new JToolBar();
            bar.setFloatable(false);
            // The header has its own listener and button group, so choosing a mode here does not
            // change which View item is checked in the popup, and the reverse.
            ViewModeListener listener = new ViewModeListener(this);
            ButtonGroup group = new ButtonGroup();
            String[] commands = { "IconMode", "DetailMode" };
            for (int i = 0; i < commands.length; i++) {
                javax.swing.JToggleButton button = new javax.swing.JToggleButton(
                        Messages.getString("ImageTableHelper.View." + commands[i]));
                button.setActionCommand(commands[i]);
                button.addActionListener(listener);
                group.add(button);
                bar.add(button);
            }
            header = bar;
        }
        return header;
    }

    /**
     * An empty filter that marks no image.
     */
    public ThumbnailFilter createFilter()
    {
        // Each call returns a new ImageListModel over the same fileList.
        return new ImageListModel(fileList);
    }
}
