/*
 * Base class for the pages of WizardDialog: a panel with button flags, an optional side image, a
 * validation hook and an attribute map that becomes the dialog's shared map once attached.
 * Subclasses override getValidationError, onShow, onHelp, and canFinish or canCancel. Next and
 * Finish both show the validation message and refuse when it is not null. Setters update the
 * dialog's buttons or image only after attach.
 */
package unnamed;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class WizardPage extends JPanel {
    private WizardDialog owner;
    protected Map<Object, Object> attributes;
    protected String previousPageName;
    protected Image image;
    protected boolean helpEnabled = true;
    protected boolean previousEnabled = true;
    protected boolean nextEnabled = true;
    protected boolean cancelEnabled = true;
    protected boolean finishEnabled = false;

    protected abstract String getPageName();

    protected final void setPreviousPageName(String pageName) {
        this.previousPageName = pageName;
    }

    protected void onHelp() {
        ;
    }

    protected String getPreviousPageName() {
        return this.previousPageName;
    }

    /**
     * An empty string tells WizardDialog.goNext to use the following page in the array. Null,
     * returned after the warning is shown, stops the move.
     */
    protected String getNextPageName() {
        String errorMessage = this.getValidationError();
        if (errorMessage == null) {
            return "";
        }
        JOptionPane.showMessageDialog(this.owner.getParent(), (Object) errorMessage, Messages2.get("Warning"), 1);
        return null;
    }

    protected boolean canCancel() {
        return true;
    }

    protected boolean canFinish() {
        String errorMessage = this.getValidationError();
        if (errorMessage == null) {
            return true;
        }
        JOptionPane.showMessageDialog(this.owner.getParent(), (Object) errorMessage, Messages2.get("Warning"), 1);
        return false;
    }

    protected String getWindowTitle() {
        return "";
    }

    protected void onShow() {
        ;
    }

    protected String getValidationError() {
        return null;
    }

    protected final void attach(WizardDialog owner) {
        this.owner = owner;
        // Merge this page's own attributes into the shared map without overwriting
        Map ownerAttrs = owner.getAttributes();
        Set<Map.Entry<Object, Object>> attrs = this.getAttributeMap().entrySet();
        for (Map.Entry<Object, Object> entry : attrs) {
            Object key = entry.getKey();
            if (ownerAttrs.containsKey(key)) continue;
            ownerAttrs.put(key, entry.getValue());
        }
        this.attributes = ownerAttrs;
    }

    protected final void setAttribute(Object key, Object value) {
        this.getAttributeMap().put(key, value);
    }

    protected final Object getAttribute(Object key) {
        return this.getAttributeMap().get(key);
    }

    protected final Map<Object, Object> getAttributeMap() {
        // Before attach this creates a page-local map; after attach it returns the shared one.
        if (this.attributes == null) {
            this.attributes = new HashMap<Object, Object>();
        }
        return this.attributes;
    }

    protected final void setImage(Image image) {
        this.image = image;
        if (this.owner != null) {
            this.owner.updateImage();
        }
    }

    protected final Image getImage() {
        return this.image;
    }

    protected final boolean isHelpEnabled() {
        return this.helpEnabled;
    }

    protected final boolean isPreviousEnabled() {
        // Previous is enabled only after goNext has given this page a previous page name, so the
        // first page shown cannot go back.
        return (this.previousPageName != null) && this.previousEnabled;
    }

    protected final boolean isNextEnabled() {
        return this.nextEnabled;
    }

    protected final void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        // Before attach, as in page constructors, only the flag is stored.
        if (this.owner != null) {
            this.owner.updateButtons();
        }
    }

    protected final boolean isCancelEnabled() {
        return this.cancelEnabled;
    }

    protected final boolean isFinishEnabled() {
        return this.finishEnabled;
    }

    protected final void setFinishEnabled(boolean finishEnabled) {
        this.finishEnabled = finishEnabled;
        if (this.owner != null) {
            this.owner.updateButtons();
        }
    }
}
