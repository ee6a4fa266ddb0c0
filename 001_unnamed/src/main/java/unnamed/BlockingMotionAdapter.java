package unnamed;

import java.awt.event.MouseMotionAdapter;

/**
* Adapter for receiving mouse motion events.
*/
final class BlockingMotionAdapter extends MouseMotionAdapter {
 
}
