/*
 * Relays the button action to the texture dialog's accept, which builds the texture from the
 * selected file.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener4 implements ActionListener
{

    final TexturePanel owner;

    OkListener4(TexturePanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        owner.accept();
    }
}
