/*
 * Runnable that asks for keyboard focus on the wizard's login field when run.
 */
package unnamed;

class FocusRequestTask implements Runnable {

    final ExportWizardPanel wizard;

    FocusRequestTask(ExportWizardPanel wizard) {
        this.wizard = wizard;
    }

    @Override
    public void run() {

        wizard.loginField.requestFocusInWindow();
    }
}
