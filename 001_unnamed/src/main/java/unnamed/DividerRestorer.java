/*
 * Applies the saved divider positions to both split panes of a MainPanel;
 * MainPanel.restoreDividers queues it on the event thread.
 */
package unnamed;

class DividerRestorer implements Runnable {

    final MainPanel panel;

    DividerRestorer(MainPanel mainPanel) {
        this.panel = mainPanel;
    }

    @Override
    public void run() {
        panel.innerSplit.setDividerLocation(Preferences.getInt("Desktop.LeftDivider", 200));
        // Without a saved value the right divider sits 200 px from the right edge, but never below
        // 10: a width of 150 gives max(10, -50) = 10.
        panel.outerSplit.setDividerLocation(Preferences.getInt("Desktop.RightDivider", Math.max(10, panel.getWidth() - 200)));
    }
}
