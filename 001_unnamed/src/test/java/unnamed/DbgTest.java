package unnamed;
import org.junit.jupiter.api.Test;
class DbgTest {
    @Test
    void t() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.run("AddLastPage");
        Editor.run("AddLastPage");
        Editor.run("GotoLast");
        PageSequence2 ps = f.getDocument().getPageSequence();
        System.out.println("DBG fill " + ps.getFillMode() + " scale " + f.getScale() + " zoommode " + f.getZoomMode() + " view " + f.getViewport().getViewRect() + " canvas " + f.getCanvas().getSize() + " off3 " + ps.getPageOffset(3) + " inner " + ps.getInnerOffset(3) + " frame " + f.getSize() + " main " + Editor.frame.getSize() + " " + Editor.frame.isShowing());
    }
}
