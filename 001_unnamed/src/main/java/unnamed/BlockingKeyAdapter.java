package unnamed;

import java.awt.event.KeyAdapter;

/**
* Adapter for receiving keyboard events.
*/
final class BlockingKeyAdapter extends KeyAdapter {
}
