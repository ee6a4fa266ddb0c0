/*
 * Hosts the page-thumbnail menu in a scroll pane that scrolls along one axis, chosen by the
 * ThumbArea.Position preference. When AppInfo.isFull() holds, previous and next buttons flank the
 * scroll pane, and both scroll bars are hidden unless Display.PageThumbScroll is set. refresh()
 * and reloadThumbs() forward to the menu's reload and cancel.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ThumbAreaPanel extends JPanel {

    private DocumentFrame documentFrame;
    private PageMenuPanel pageMenu;
    private JScrollPane scrollPane;

    public ThumbAreaPanel(DocumentFrame owner) {

        documentFrame = owner;
        setLayout(new BorderLayout(0, 0));
        setBorder(BorderFactory.createEmptyBorder());

        int position = Preferences.getInt("ThumbArea.Position", 0);
        pageMenu = new PageMenuPanel(documentFrame, position);
        pageMenu.setBorder(BorderFactory.createEmptyBorder());
        scrollPane = new JScrollPane(pageMenu);

        // Position 1 scrolls horizontally and any other value vertically, 16 px per unit step.
        if (position == 1) {
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
        } else {
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        }

        if (AppInfo.isFull()) {
            ActionRegistry reg = Main.getApp().getActionManager();

            JButton nextBtn = new JButton(reg.getAction("GotoNext"));
            nextBtn.setToolTipText(Messages2.get("GotoNext.tip"));
            // Clearing the text drops the action's name from the button face; the tooltip set
            // above still describes it.
            nextBtn.setText(null);
            nextBtn.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));

            JButton prevBtn = new ArrowButton(reg.getAction("GotoPrev"));
            prevBtn.setToolTipText(Messages2.get("GotoPrev.tip"));
            prevBtn.setText(null);
            prevBtn.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));

            if (!Preferences.getBoolean("Display.PageThumbScroll", false)) {
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            }

            add(prevBtn, BorderLayout.WEST);
            add(scrollPane, BorderLayout.CENTER);
            add(nextBtn, BorderLayout.EAST);

        } else {
            add(scrollPane, BorderLayout.CENTER);
        }
    }

    public int getPreferredThickness() {
        // Approximate thickness in pixels
        int sbThickness = (Preferences.getBoolean("Display.PageThumbScroll", false)) ? 16 : 0;
        // The 16 px scroll bar allowance applies only when Display.PageThumbScroll is on: a slot
        // width of 110 gives 126, otherwise 110.
        return (pageMenu.getSlotWidth() + sbThickness);
    }

    public void refresh() {
        // Loading is skipped while hidden; a later refresh while visible reloads the menu.
        if (isVisible()) {
            pageMenu.reload();
        }
    }

    public void reloadThumbs() {
        // Delegates to cancel(), which stops any thumbnail build in progress at its next check.
        pageMenu.cancel();
    }
}
