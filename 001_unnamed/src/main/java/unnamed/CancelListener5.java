/*
 * Relays the button action to the texture dialog's cancel, which clears the result and closes the
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener5 implements ActionListener
{

    final TexturePanel owner;

    CancelListener5(TexturePanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        owner.cancel();
    }
}
