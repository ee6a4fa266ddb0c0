package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes any action to the target's onOk(). The event itself is ignored.
 */
class ForwardingListener implements ActionListener {

    final ArticleExporter target;

    ForwardingListener(ArticleExporter target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onOk();
    }
}
