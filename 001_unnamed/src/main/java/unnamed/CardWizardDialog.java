/*
 * Modal wizard base that stacks the panels of WizardCard objects in a CardLayout and moves between
 * them with Previous, Next and Finish buttons. Subclasses supply the cards, the next card, an
 * optional check box and the finish test, and layoutDialog must be called to build the content.
 * Going forward records the card left behind on the new card, so Previous walks back along the
 * path actually taken rather than the array order. Button enablement and the default button come
 * from the flags of the current card.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class CardWizardDialog extends JDialog {
    private WizardCard currentPage;
    private String title;
    private JPanel cardPanel;
    private JButton previousButton;
    private JButton nextButton;
    private JButton finishButton;

    public CardWizardDialog(String title) {
        super(Main.getMainFrame(), title, true);
        this.title = title;
        this.setDefaultCloseOperation(2);
    }

    /**
     * The button panel must be built before the card panel, because createCardPanel calls
     * updateButtons, which uses the buttons. Swapping these two lines would throw a
     * NullPointerException.
     */
    public void layoutDialog() {
        this.getContentPane().add(this.createSidePanel(), "West");
        this.getContentPane().add(this.createButtonPanel(), "South");
        this.getContentPane().add(this.createCardPanel(), "Center");
    }

    private JPanel createButtonPanel() {
        this.previousButton = new JButton(Messages2.get("Previous"));
        this.previousButton.addActionListener(new BackListener(this));
        this.nextButton = new JButton(Messages2.get("Next"));
        this.nextButton.addActionListener(new ForwardListener(this));
        this.finishButton = new JButton(Messages2.get("Finish"));
        this.finishButton.addActionListener(new FinishCardListener(this));
        // The buttons sit in columns 5, 7 and 9 of row 2, and the optional check box sits in
        // column 2. Column 4 is given weight so it absorbs spare width and pushes the buttons to
        // the right.
        int[] nColAly = new int[]{ 5, 0, 25, 0, -7, 5, -9, 15, -5, 6 };
        int[] nRowAly = new int[]{ 10, 0, 10 };
        HIGLayout layout = new HIGLayout(nColAly, nRowAly);
        HIGConstraints plc = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel dlgBarPanel = new JPanel(layout);
        JCheckBox checkBox = this.createCheckBox();
        if (checkBox != null) {
            dlgBarPanel.add(checkBox, plc.xy(2, 2));
        }
        dlgBarPanel.add(this.previousButton, plc.xy(5, 2));
        dlgBarPanel.add(this.nextButton, plc.xy(7, 2));
        dlgBarPanel.add(this.finishButton, plc.xy(9, 2));
        return dlgBarPanel;
    }

    private JPanel createSidePanel() {
        JPanel sidePanel = new JPanel(new BorderLayout());
        return sidePanel;
    }

    private JPanel createCardPanel() {
        WizardCard[] pages = this.getPages();
        this.cardPanel = new JPanel(new CardLayout());
        for (int i = 0; i < pages.length; i++) {
            this.cardPanel.add(pages[i].getPanel(), pages[i].getName());
        }
        // getPages must return at least one card, otherwise this line throws. The first card is
        // the starting one.
        this.currentPage = pages[0];
        this.updateButtons();
        return this.cardPanel;
    }

    private void updateButtons() {
        this.setButtonStates(this.currentPage.isPreviousEnabled(), this.currentPage.isNextEnabled(), this.currentPage.isFinishEnabled());
    }

    private void setButtonStates(boolean previousEnabled, boolean nextEnabled, boolean finishEnabled) {
        this.previousButton.setEnabled(previousEnabled);
        this.nextButton.setEnabled(nextEnabled);
        this.finishButton.setEnabled(finishEnabled);
        // The default button follows Next, then Finish, then Previous, so Enter triggers the most
        // forward action the card allows.
        if (nextEnabled) {
            this.getRootPane().setDefaultButton(this.nextButton);
        } else if (finishEnabled) {
            this.getRootPane().setDefaultButton(this.finishButton);
        } else {
            this.getRootPane().setDefaultButton(this.previousButton);
        }
    }

    /**
     * When getNextPage returns the current card, nothing changes. Any other card is shown and
     * linked back to the card being left.
     */
    void goNext() {
        WizardCard nextpage = this.getNextPage();
        // No next page closes the dialog
        if (nextpage == null) {
            this.dispose();
        } else if (nextpage != this.currentPage) {
            nextpage.setPreviousCard(this.currentPage);
            this.currentPage = nextpage;
            ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, this.currentPage.getName());
            this.setTitle(this.currentPage.getTitle());
            this.updateButtons();
        }
    }

    /**
     * On a card never reached through goNext, the previous card is the card itself, so nothing
     * visibly changes.
     */
    void goPrevious() {
        this.currentPage = this.currentPage.getPreviousCard();
        ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, this.currentPage.getName());
        this.setTitle(this.currentPage.getTitle());
        this.updateButtons();
    }

    public WizardCard getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Matches by exact name in getPages order and returns the first hit or null. A null name
     * throws a NullPointerException.
     */
    public WizardCard findPage(String name) {
        WizardCard[] pages = this.getPages();
        for (int i = 0; i < pages.length; i++) {
            WizardCard card = pages[i];
            if (!name.equals(card.getName())) continue;
            return card;
        }
        return null;
    }

    abstract JCheckBox createCheckBox();

    public abstract WizardCard[] getPages();

    public abstract WizardCard getNextPage();

    public abstract boolean canFinish();
}
