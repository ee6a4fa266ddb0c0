/*
 * An empty mouse adapter: once registered, a component takes in mouse events and does nothing with
 * them.
 */
package unnamed;

import java.awt.event.MouseAdapter;

final class BlockingMouseAdapter extends MouseAdapter {
}
