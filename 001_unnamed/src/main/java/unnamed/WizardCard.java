/*
 * Fixed description of one card in a CardWizardDialog: its name, title, panel and which buttons it
 * enables. It also holds a changeable link to the card shown before it.
 */
package unnamed;

import javax.swing.JPanel;

public class WizardCard {
    private String name;
    private String title;
    private JPanel panel;
    private boolean previousEnabled;
    private boolean nextEnabled;
    private boolean finishEnabled;
    private WizardCard previousCard;
    final CardWizardDialog owner;

    public WizardCard(CardWizardDialog dialog, String name, String title, JPanel panel, boolean previousEnabled, boolean nextEnabled, boolean finishEnabled) {
        this.owner = dialog;
        this.name = name;
        this.title = title;
        this.panel = panel;
        this.previousEnabled = previousEnabled;
        this.nextEnabled = nextEnabled;
        this.finishEnabled = finishEnabled;
        // Starting with itself as the previous card means goPrevious on a card never entered
        // through goNext shows that same card instead of failing on null.
        this.previousCard = this;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public JPanel getPanel() {
        return this.panel;
    }

    public boolean isFinishEnabled() {
        return this.finishEnabled;
    }

    public boolean isNextEnabled() {
        return this.nextEnabled;
    }

    public boolean isPreviousEnabled() {
        return this.previousEnabled;
    }

    /**
     * Overwritten each time goNext enters this card, so only the latest path back is kept.
     */
    public void setPreviousCard(WizardCard card) {
        this.previousCard = card;
    }

    public WizardCard getPreviousCard() {
        return this.previousCard;
    }
}
