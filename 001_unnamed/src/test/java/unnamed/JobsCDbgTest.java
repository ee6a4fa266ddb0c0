package unnamed;
import org.junit.jupiter.api.Test;
import javax.swing.*;
class JobsCDbgTest {
    @Test
    void t() throws Exception {
        OutputJobsTest.twoPages();
        Editor.run("ExportPDF", d -> {
            System.out.println("DBG " + d.getClass() + " " + d.getTitle());
            JOptionPane p = Editor.find(d, JOptionPane.class, x -> true);
            if (p != null) System.out.println("DBG msg " + p.getMessage());
            d.dispose();
        });
    }
}
