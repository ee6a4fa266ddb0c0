package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.MainApp;
import com.sun.net.httpserver.HttpServer;

import standin.OrderFtpServer;
import standin.OrderServer;
import standin.UpdateServer;

/**
 * Jobs that talk to a server (N1..N6), against the stand-in servers of stubs/ started here on this
 * machine, the settings pointed at them. Runs on a display.
 */
class NetworkJobsTest {

    @BeforeEach
    void settle() throws Exception {
        Editor.settle();
    }

    /** The start-up check finds a newer version, downloads it with its checksum and the user saves it. */
    @Test
    void updateOfferedAndSaved() throws Exception {
        File packages = Files.createTempDirectory("packages").toFile();
        File setup = new File(packages, "7.01/setup.bin");
        setup.getParentFile().mkdirs();
        Files.write(setup.toPath(), "new version".getBytes());
        HttpServer server = new UpdateServer(packages, packages).start(0);
        try {
            Preferences.setString("Update.Url.Core", "http://127.0.0.1:" + server.getAddress().getPort() + "/update/");
            Preferences.setLong("Update.Last", 0);
            checkForUpdate();
            File saved = Editor.temp("setup.bin");
            pane(JOptionPane.YES_OPTION); // download it now?
            Editor.answer(d -> Editor.find(d, javax.swing.JButton.class, b -> b.getText().equals(Messages2.get("Save") + "...")).doClick());
            Editor.answer(Editor.choose(saved));
            pane(JOptionPane.NO_OPTION); // quit now? no
            Editor.waitFor(() -> saved.exists());
            assertEquals("new version", new String(Files.readAllBytes(saved.toPath())));
        } finally {
            server.stop(0);
        }
    }

    /** A package whose checksum does not match what arrives is refused and removed. */
    @Test
    void wrongChecksumRefused() throws Exception {
        File dir = Files.createTempDirectory("packages").toFile();
        Files.write(new File(dir, "p.bin").toPath(), "payload".getBytes());
        HttpServer server = new UpdateServer(dir, dir).start(0);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/update/files/p.bin";
            UpdatePackage pkg = new UpdatePackage(0, 9, "p.bin", url, 7, 12345);
            assertThrows(java.io.IOException.class, pkg::update);
            assertFalse(new File(MainApp.updatesDir, "p.bin").exists());
        } finally {
            server.stop(0);
        }
    }

    /** With the update server unreachable the check ends quietly, offering nothing. */
    @Test
    void updateServerUnreachable() throws Exception {
        Preferences.setString("Update.Url.Core", "http://127.0.0.1:1/update/");
        Preferences.setLong("Update.Last", 0);
        checkForUpdate().join();
        assertTrue(Preferences.getLong("Update.Last", 0) > 0);
        assertNull(Editor.window(JDialog.class) == null ? null : Editor.find(Editor.window(JDialog.class), JOptionPane.class, p -> true));
    }

    /** File > Update models replaces the models by the newer set of the server. */
    @Test
    void modelsUpdated() throws Exception {
        File models = serverModels(2, true);
        HttpServer server = new UpdateServer(models, models).start(0);
        try {
            Preferences.setString("Update.Url.Models", "http://127.0.0.1:" + server.getAddress().getPort() + "/models/");
            Editor.run("UpdateModels");
            File doc = new File(MainApp.modelsDir, "documents/new.edz");
            Editor.waitFor(() -> doc.exists() && !updating());
            assertEquals(2.0, ModelUpdater.readVersion(new File(MainApp.modelsDir, AppInfo.getAppName() + "_models.version"), 0));
        } finally {
            server.stop(0);
        }
    }

    /** A newer version whose models cannot be downloaded leaves the models as they were. */
    @Test
    void modelsRolledBack() throws Exception {
        File mine = new File(MainApp.modelsDir, "mine.txt");
        mine.getParentFile().mkdirs();
        Files.write(mine.toPath(), "kept".getBytes());
        File models = serverModels(99, false);
        HttpServer server = new UpdateServer(models, models).start(0);
        try {
            Preferences.setString("Update.Url.Models", "http://127.0.0.1:" + server.getAddress().getPort() + "/models/");
            Editor.run("UpdateModels");
            Editor.waitFor(() -> !updating());
            assertTrue(mine.exists());
            assertFalse(new File(MainApp.userDataDir, AppInfo.getAppName() + "_rollback.zip").exists());
        } finally {
            server.stop(0);
        }
    }

    /** Models left half-updated are restored from the rollback copy at the next start, which then ends. */
    @Test
    void modelsRestoredAtStart() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        File models = new File(home, "." + AppInfo.getAppName() + "/models");
        models.mkdirs();
        Files.write(new File(models, "mine.txt").toPath(), "kept".getBytes());
        ZipUtils.zipFile(models, new File(models.getParentFile(), AppInfo.getAppName() + "_rollback.zip"));
        new File(models, "mine.txt").delete();
        Files.write(new File(models, "half.txt").toPath(), "broken".getBytes());
        ShellJobsTest.runEditor(home, 1);
        assertEquals("kept", new String(Files.readAllBytes(new File(models, "mine.txt").toPath())));
        assertFalse(new File(models, "half.txt").exists());
    }

    /** File > Order, HTTP: login, password, the order file uploaded to the order server. */
    @Test
    void orderUploadedOverHttp() throws Exception {
        File data = Files.createTempDirectory("orders").toFile();
        Files.write(new File(data, "accounts.properties").toPath(), "ann@example.org=pw".getBytes());
        HttpServer server = new OrderServer(data).start(0);
        try {
            Preferences.setString("Purchase.Url.Send", "http://127.0.0.1:" + server.getAddress().getPort() + "/purchase/login");
            Preferences.setInt("Purchase.Type", 1);
            ExportWizardPanel wizard = openWizard();
            next(wizard);
            next(wizard, "ann@example.org");
            next(wizard, "pw");
            File orders = new File(data, "orders");
            Editor.waitFor(() -> orders.list() != null && orders.listFiles()[0].list().length == 2);
            File order = orders.listFiles()[0];
            assertTrue(new File(order, "order.properties").exists());
            assertTrue(new String(Files.readAllBytes(order.listFiles((d, n) -> n.endsWith(".fdc"))[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
            SwingUtilities.invokeAndWait(wizard::dispose);
        } finally {
            server.stop(0);
        }
    }

    /** An unknown login is refused with the server's comment, and the wizard stays on the login. */
    @Test
    void loginRefused() throws Exception {
        File data = Files.createTempDirectory("orders").toFile();
        HttpServer server = new OrderServer(data).start(0);
        try {
            Preferences.setString("Purchase.Url.Send", "http://127.0.0.1:" + server.getAddress().getPort() + "/purchase/login");
            Preferences.setInt("Purchase.Type", 1);
            ExportWizardPanel wizard = openWizard();
            next(wizard);
            next(wizard, "bob@example.org");
            assertTrue(pane(JOptionPane.OK_OPTION).contains("Unknown login"));
            assertFalse(new File(data, "orders").exists());
            SwingUtilities.invokeAndWait(wizard::dispose);
        } finally {
            server.stop(0);
        }
    }

    /** File > Order, FTP: customer details, then the order file put on the order FTP server. */
    @Test
    void orderUploadedOverFtp() throws Exception {
        File home = Files.createTempDirectory("ftp").toFile();
        FtpServer server = OrderFtpServer.start(home, "shop", "secret", "in", 21);
        try {
            Preferences.setString("Purchase.Ftp.Host", "127.0.0.1");
            Preferences.setString("Purchase.Ftp.User", "shop");
            Preferences.setString("Purchase.Ftp.Passwd", "secret");
            Preferences.setString("Purchase.Ftp.Dir", "in");
            Preferences.setInt("Purchase.Type", 6);
            ExportWizardPanel wizard = openWizard();
            next(wizard);
            next(wizard, "Ann", "Lee", "1 Road", "12345", "Town", "Land", "123", "ann@example.org");
            assertEquals(Messages2.get("ExportWizardPanel.FtpSuccess"), pane(JOptionPane.OK_OPTION));
            assertEquals(1, new File(home, "in").list().length);
            assertTrue(new File(home, "in").listFiles()[0].length() > 0);
        } finally {
            server.stop();
        }
    }

    /** File > Order, to disk: type choice, customer details, the order file written where chosen. */
    @Test
    void orderSavedToDisk() throws Exception {
        Preferences.setInt("Purchase.Type", 0);
        ExportWizardPanel wizard = openWizard();
        next(wizard);
        SwingUtilities.invokeAndWait(() -> Editor.find(wizard, javax.swing.JRadioButton.class,
                b -> b.getText().equals(Messages2.get("ExportWizardPanel.DiskChoice"))).setSelected(true));
        next(wizard);
        next(wizard, "Ann", "Lee", "1 Road", "12345", "Town", "Land", "123", "ann@example.org");
        File fdc = Editor.temp("order.fdc");
        Editor.answer(Editor.choose(fdc));
        Editor.waitFor(() -> fdc.exists() && Editor.window(ProgressDialog.class) == null);
        assertTrue(new String(Files.readAllBytes(fdc.toPath()), "ISO-8859-1").startsWith("%PDF"));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** File > Order, external program: the program of the settings launched and a window shown until it ends. */
    @Test
    void externalProgramWatched() throws Exception {
        String type = Preferences.getString("Purchase.Type");
        String bin = Preferences.getString("Purchase.Bin");
        File dir = Files.createTempDirectory("bin").toFile();
        File done = new File(dir, "done");
        File script = new File(dir, "order.sh");
        Files.write(script.toPath(), ("#!/bin/sh\nwhile [ ! -e '" + done + "' ]; do sleep 0.1; done\n").getBytes());
        script.setExecutable(true);
        try {
            Preferences.setInt("Purchase.Type", 4);
            Preferences.setString("Purchase.Bin", new File(AppPaths.workDir).toPath().relativize(script.toPath()).toString());
            next(openWizard());
            Editor.waitFor(() -> running());
        } finally {
            done.createNewFile();
            Preferences.setString("Purchase.Type", type);
            Preferences.setString("Purchase.Bin", bin);
        }
        Editor.waitFor(() -> !running());
    }

    /** The network settings of the order wizard are stored and read back by the connection. */
    @Test
    void proxySetting() throws Exception {
        Preferences.setInt("Purchase.Type", 1);
        ExportWizardPanel wizard = openWizard();
        next(wizard);
        SwingUtilities.invokeLater(() -> Editor.click(wizard, "ExportWizardPanel.NetworkConfig"));
        Editor.answer(d -> {
            Editor.find(d, JCheckBox.class, b -> b.getText().equals(Messages2.get("NetworkProxyDialog.ProxyManualCheck"))).doClick();
            fillShowing(d, "proxy.test", "3128");
            Editor.click(d, "Ok");
        });
        Editor.waitFor(() -> ProxySettings2.isManualProxy());
        ProxySettings proxy = ProxySettings2.getProxy();
        assertEquals("proxy.test", proxy.getHost());
        assertEquals(3128, proxy.getPort());
        ProxySettings2.setDirectConnection();
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** Help > Register licence shows the registration message and demo mode stays on. */
    @Test
    void registerLicenceKeepsDemo() throws Exception {
        Editor.run("RegisterLicense");
        assertEquals(Messages2.get("DemoMode.Message"), pane(JOptionPane.OK_OPTION));
        assertTrue(DemoMode.isDemo());
    }

    /** Help > Home page hands the page of the settings to the browser; without one an error says so. */
    @Test
    void linkToHome() throws Exception {
        Preferences.setString("Purchase.Url.Home", "http://127.0.0.1:1/");
        Editor.run("LinkToHome");
        assertEquals(Messages2.get("UnableToLaunchBrowser"), pane(JOptionPane.OK_OPTION));
    }

    /** File > Order, the password card's "Forgot your password?" link has the page of the settings to hand to the browser. */
    @Test
    void linkToPassword() throws Exception {
        ExportWizardPanel wizard = openWizard();
        java.lang.reflect.Field url = LinkLabel.class.getDeclaredField("url");
        url.setAccessible(true);
        assertNotNull(url.get(Editor.find(wizard, LinkLabel.class, l -> true)));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    /** Waits for a message or question box, answers it with this option and returns its message. */
    static String pane(int option) throws Exception {
        JOptionPane[] pane = new JOptionPane[1];
        Editor.waitFor(() -> {
            JDialog d = Editor.window(JDialog.class);
            return d != null && (pane[0] = Editor.find(d, JOptionPane.class, p -> true)) != null;
        });
        SwingUtilities.invokeAndWait(() -> pane[0].setValue(option));
        return String.valueOf(pane[0].getMessage());
    }

    /** Whether the models update dialog shows. */
    private static boolean updating() throws Exception {
        JDialog d = Editor.window(JDialog.class);
        return d != null && Messages2.get("DirUpdateListener.Title").equals(d.getTitle());
    }

    /** Whether the window of a running external program shows. */
    private static boolean running() throws Exception {
        JDialog d = Editor.window(JDialog.class);
        return d != null && Messages2.get("ExecListener.Title").equals(d.getTitle());
    }

    /** Runs the update check as the start-up does. */
    private static Thread checkForUpdate() {
        UpdateChecker checker = new UpdateChecker("PhotohomeDesigner", "update_" + MainApp.appendPlatformSuffix("PhotohomeDesigner") + ".xml");
        checker.addUrl(Preferences.getString("Update.Url.Core"));
        checker.start();
        return checker;
    }

    /** A models folder of the server: the version file and, if wanted, the models zip. */
    private static File serverModels(int version, boolean zip) throws Exception {
        File dir = Files.createTempDirectory("models").toFile();
        String name = AppInfo.getAppName() + "_models.version";
        Files.write(new File(dir, name).toPath(), (version + "\n").getBytes());
        if (zip) {
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, AppInfo.getAppName() + "_models.zip")))) {
                out.putNextEntry(new ZipEntry("models/" + name));
                out.write((version + "\n").getBytes());
                out.putNextEntry(new ZipEntry("models/documents/new.edz"));
                out.write(1);
            }
        }
        return dir;
    }

    /** File > Order on a saved one-page document with text; returns the wizard. */
    private static ExportWizardPanel openWizard() throws Exception {
        DocumentFrame f = Editor.newDocument();
        Editor.textBox(f, 100, 100, "Hello");
        Editor.run("SaveAsDocument", Editor.choose(Editor.temp("order.edz")));
        Editor.run("Purchase");
        Editor.waitFor(() -> Editor.window(ExportWizardPanel.class) != null);
        return Editor.window(ExportWizardPanel.class);
    }

    /** Types the values into the fields of the wizard's current card and presses Next. */
    private static void next(ExportWizardPanel wizard, String... values) throws Exception {
        SwingUtilities.invokeAndWait(() -> fillShowing(wizard, values));
        SwingUtilities.invokeLater(() -> Editor.click(wizard, "Next"));
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static void fillShowing(java.awt.Container c, String... values) {
        java.util.List<JTextComponent> fields = new java.util.ArrayList<>();
        Editor.find(c, JTextComponent.class, t -> t.isShowing() && t.isEditable() && !fields.add(t));
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }
}
