package unnamed;

/**
 * Told when a progress dialog is closed by its Cancel button or window close.
 */
public interface CompletionListener
{
    void onCancel(ProgressDialog source);
}
