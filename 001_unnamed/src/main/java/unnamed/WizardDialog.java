/*
 * Modal wizard that shows one WizardPage at a time in the centre of its content pane, with an
 * image label on the left and Help, Previous, Next, Finish and Cancel buttons below. The
 * constructor attaches the pages in array order, and they all share one attribute map. Navigation
 * goes by page name: Next asks the page for a target, where a blank answer means the following
 * page in the array. The page entered remembers where it came from, so Previous can return there.
 * showHelp, showCancel and the extra component must be set before showWizard, which builds the
 * layout, measures the pages and shows the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WizardDialog extends JDialog {
    /**
     * Preferred size for the content pane; null means sizeToPages computes it from the pages.
     */
    private Dimension contentSize;
    protected JLabel imageLabel;
    protected JButton previousButton;
    protected JButton nextButton;
    protected JButton finishButton;
    protected JButton cancelButton;
    protected JButton helpButton;
    protected JComponent extraComponent;
    protected Map<Object, Object> attributes;
    protected WizardPage[] pages;
    /**
     * The page shown before the last move. updatePage compares it with currentPage to decide
     * whether anything must be redone.
     */
    protected WizardPage previousPage;
    protected WizardPage currentPage;
    protected boolean showHelp = false;
    protected boolean showCancel = false;
    protected boolean showFinish = false;

    public WizardDialog(Frame frame, WizardPage[] pages) {
        this(frame, pages, null);
    }

    public WizardDialog(Frame frame, WizardPage[] pages, Dimension size) {
        super(frame, true);
        configurePages(pages, size);
    }

    private void configurePages(WizardPage[] pages, Dimension size) {
        this.pages = pages;
        this.contentSize = size;
        // Closing the window is not automatic. WindowCloseListener sends it through cancel so the
        // current page may refuse.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowCloseListener(this));
        for (int i = 0; i < pages.length; i++) {
            // Pages are attached in array order, so when two pages set the same attribute key, the
            // earlier page's value is kept.
            pages[i].attach(this);
        }
        // pages must not be empty, otherwise this line throws.
        this.currentPage = pages[0];
        this.setContentPane(new JPanel(new BorderLayout()));
    }

    public void showWizard() {
        // Order matters here. The image label must exist before sizeToPages uses it, and the
        // buttons must exist before updatePage enables them. updatePage shows the first page
        // because previousPage is still null.
        this.getContentPane().add(this.createImageLabel(), BorderLayout.WEST);
        this.getContentPane().add(this.createButtonPanel(), BorderLayout.SOUTH);
        this.sizeToPages();
        this.updatePage();
        this.pack();
        this.setLocationRelativeTo(this.getParent());
        this.setVisible(true);
    }

    public void setExtraComponent(JComponent component) {
        this.extraComponent = component;
    }

    protected void sizeToPages() {
        // Each page is measured with its own image in the label, since the image widens the west
        // side. Example: a bare content pane of 100x50 with pages preferring 300x200 and 250x260
        // gives 300x260, so no page is cut off when switching.
        if (this.contentSize == null) {
            // Measure every page in turn and keep the largest preferred size
            this.contentSize = this.getContentPane().getPreferredSize();
            for (int i = 0; i < this.pages.length; i++) {
                this.getContentPane().add(this.pages[i], BorderLayout.CENTER);
                Image image = this.pages[i].getImage();
                this.imageLabel.setIcon((image == null) ? null : new ImageIcon(image));
                Dimension size = this.getContentPane().getPreferredSize();
                if (size.width > this.contentSize.width) {
                    this.contentSize.width = size.width;
                }
                if (size.height > this.contentSize.height) {
                    this.contentSize.height = size.height;
                }
                this.getContentPane().remove(this.pages[i]);
                this.imageLabel.setIcon(null);
            }
        }
        ((JPanel) this.getContentPane()).setPreferredSize(this.contentSize);
    }

    protected JLabel createImageLabel() {
        this.imageLabel = new JLabel();
        return this.imageLabel;
    }

    protected JPanel createButtonPanel() {
        this.helpButton = new JButton(Messages2.get("Help"));
        this.helpButton.addActionListener(new HelpListener(this));
        this.previousButton = new JButton(Messages2.get("Previous"));
        this.previousButton.addActionListener(new PreviousListener(this));
        this.nextButton = new JButton(Messages2.get("Next"));
        this.nextButton.addActionListener(new NextListener(this));
        this.finishButton = new JButton(Messages2.get("Finish"));
        this.finishButton.addActionListener(new FinishListener(this));
        this.cancelButton = new JButton(Messages2.get("Cancel"));
        this.cancelButton.addActionListener(new CancelListener7(this));
        JPanel left = new JPanel();
        // showHelp and extraComponent are read only here, so setting them after showWizard has no
        // effect.
        if (this.showHelp) {
            left.add(this.helpButton);
        }
        if (this.extraComponent != null) {
            left.add(this.extraComponent);
        }
        // The buttons go in one row with any number of columns and a 5-pixel horizontal gap, so
        // they all share one width.
        JPanel buttons = new JPanel(new GridLayout(1, 0, 5, 0));
        buttons.add(this.previousButton);
        buttons.add(this.nextButton);
        buttons.add(this.finishButton);
        if (this.showCancel) {
            buttons.add(this.cancelButton);
        }
        JPanel right = new JPanel();
        right.add(buttons);
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        buttonPanel.add(left, BorderLayout.WEST);
        buttonPanel.add(Box.createHorizontalGlue(), BorderLayout.CENTER);
        buttonPanel.add(right, BorderLayout.EAST);
        return buttonPanel;
    }

    protected WizardPage findPage(String pageName) {
        for (int i = 0; i < this.pages.length; i++) {
            if (this.pages[i].getPageName().equals(pageName)) {
                return this.pages[i];
            }
        }
        return null;
    }

    /**
     * Returns the name of the page after the current one in the array, or null for the last page.
     * Example: with pages A, B, C and current B this gives C; with current C it gives null.
     */
    protected String getNextPageName() {
        String pageName = this.currentPage.getPageName();
        for (int i = 0; i < this.pages.length; i++) {
            if (this.pages[i].getPageName().equals(pageName)) {
                if (i < (this.pages.length - 1)) {
                    return this.pages[i + 1].getPageName();
                }
            }
        }
        return null;
    }

    protected void goBack() {
        String pageName = this.currentPage.getPreviousPageName();
        // A page never entered through goNext has no previous name, so Back does nothing on it.
        if (pageName == null || pageName.equals(this.currentPage.getPageName())) {
            return;
        }
        this.previousPage = this.currentPage;
        this.currentPage = this.findPage(pageName);
        // An unknown name restores the old page. Since previousPage then equals currentPage,
        // updatePage changes nothing.
        if (this.currentPage == null) {
            this.currentPage = this.previousPage;
        }
        this.updatePage();
    }

    protected void goNext() {
        String pageName = this.currentPage.getNextPageName();
        // A blank name means "the page that follows in the array"
        if ((pageName != null) && (pageName.trim().length() == 0)) {
            pageName = this.getNextPageName();
        }
        // A null name leaves the wizard where it is; WizardPage.getNextPageName returns null after
        // showing a validation warning. A name pointing at the current page does the same.
        if ((pageName == null) || pageName.equals(this.currentPage.getPageName())) {
            return;
        }
        this.previousPage = this.currentPage;
        this.currentPage = this.findPage(pageName);
        if (this.currentPage == null) {
            this.currentPage = this.previousPage;
        } else {
            // The entered page records where it came from, which enables its Previous button and
            // gives goBack its target.
            this.currentPage.setPreviousPageName(this.previousPage.getPageName());
        }
        this.updatePage();
    }

    protected void finish() {
        if (this.currentPage.canFinish()) {
            this.dispose();
        }
    }

    protected void cancel() {
        if (this.currentPage.canCancel()) {
            this.dispose();
        }
    }

    protected void help() {
        this.currentPage.onHelp();
    }

    protected void updatePage() {
        // Skipped when nothing changed, so a failed move does not re-run onShow or move focus.
        if (this.previousPage != this.currentPage) {
            this.swapPage();
            this.updateImage();
            this.updateButtons();
            this.setTitle(this.currentPage.getWindowTitle());
            this.validate();
            this.repaint();
        }
    }

    protected void swapPage() {
        // previousPage is null only before the first move, so the first call only adds a page.
        if (this.previousPage != null) {
            this.getContentPane().remove(this.previousPage);
        }
        // onShow runs before the page is added, so a page can prepare its content first.
        this.currentPage.onShow();
        this.getContentPane().add(this.currentPage, BorderLayout.CENTER);
    }

    protected void updateButtons() {
        this.helpButton.setEnabled(this.currentPage.isHelpEnabled());
        this.previousButton.setEnabled(this.currentPage.isPreviousEnabled());
        this.nextButton.setEnabled(this.currentPage.isNextEnabled());
        this.finishButton.setEnabled(this.currentPage.isFinishEnabled());
        this.cancelButton.setEnabled(this.currentPage.isCancelEnabled());
        // The default button and focus go to Next, else Finish, else Cancel, else Previous, so
        // Enter triggers the most forward action the page allows.
        if (this.currentPage.isNextEnabled()) {
            this.getRootPane().setDefaultButton(this.nextButton);
            this.nextButton.requestFocusInWindow();
        } else if (this.currentPage.isFinishEnabled()) {
            this.getRootPane().setDefaultButton(this.finishButton);
            this.finishButton.requestFocusInWindow();
        } else if (this.currentPage.isCancelEnabled()) {
            this.getRootPane().setDefaultButton(this.cancelButton);
            this.cancelButton.requestFocusInWindow();
        } else {
            this.getRootPane().setDefaultButton(this.previousButton);
            this.previousButton.requestFocusInWindow();
        }
    }

    protected void updateImage() {
        Image image = this.currentPage.getImage();
        this.imageLabel.setIcon((image == null) ? null : new ImageIcon(image));
    }

    /**
     * Created lazily, so all pages attached in the constructor receive this same map.
     */
    protected Map<Object, Object> getAttributes() {
        if (this.attributes == null) {
            this.attributes = new HashMap<Object, Object>();
        }
        return this.attributes;
    }
}
