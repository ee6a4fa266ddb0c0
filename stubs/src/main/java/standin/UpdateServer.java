/*
 * Stand-in for the publisher's update and models server, which cannot be had. Written from its
 * callers (UpdateChecker, UpdateListHandler, UpdatePackage, ModelUpdater). It serves:
 *   /update/<any name>.xml   the update list, built from the packages folder: every file in a
 *                            sub-folder named after a version (e.g. packages/7.01/setup.bin) is
 *                            one package for the versions below that one, with its size and
 *                            Adler-32 checksum computed from the file; newest version first;
 *   /update/files/<version>/<name>   that file;
 *   /models/<name>           a file of the models folder (<AppName>_models.version, _models.zip).
 * Package URLs are built from the Host the client asked for.
 * Start: java standin.UpdateServer <port> <packagesDir> <modelsDir>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.Adler32;

public class UpdateServer {

    private final File packagesDir;
    private final File modelsDir;

    public UpdateServer(File packagesDir, File modelsDir) {
        this.packagesDir = packagesDir;
        this.modelsDir = modelsDir;
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/update/", this::update);
        server.createContext("/models/", ex -> sendFile(ex, new File(modelsDir, name(ex, "/models/"))));
        server.start();
        return server;
    }

    private void update(HttpExchange ex) throws IOException {
        String name = name(ex, "/update/");
        if (name.startsWith("files/")) {
            sendFile(ex, new File(packagesDir, name.substring(6)));
        } else if (name.endsWith(".xml")) {
            send(ex, 200, "text/xml", updateList("http://" + ex.getRequestHeaders().getFirst("Host") + "/update/files/").getBytes("UTF-8"));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** The package list of the packages folder. */
    String updateList(String filesUrl) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<updates>\n");
        File[] versions = packagesDir.listFiles(File::isDirectory);
        if (versions != null) {
            Arrays.sort(versions, (a, b) -> Double.compare(version(b), version(a)));
            for (File dir : versions) {
                File[] files = dir.listFiles(File::isFile);
                Arrays.sort(files);
                for (File f : files) {
                    xml.append("  <package min-version=\"0\" max-version=\"").append(dir.getName())
                       .append("\" name=\"").append(f.getName())
                       .append("\" url=\"").append(filesUrl).append(dir.getName()).append('/').append(f.getName())
                       .append("\" size=\"").append(f.length())
                       .append("\" checksum=\"").append(adler32(f)).append("\"/>\n");
                }
            }
        }
        return xml.append("</updates>\n").toString();
    }

    private static double version(File dir) {
        try {
            return Double.parseDouble(dir.getName());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long adler32(File f) throws IOException {
        Adler32 a = new Adler32();
        a.update(Files.readAllBytes(f.toPath()));
        return a.getValue();
    }

    private static String name(HttpExchange ex, String prefix) {
        return ex.getRequestURI().getPath().substring(prefix.length());
    }

    static void sendFile(HttpExchange ex, File f) throws IOException {
        if (f.isFile() && !f.getPath().contains("..")) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new UpdateServer(new File(args[1]), new File(args[2])).start(Integer.parseInt(args[0]));
        System.out.println("Update server on port " + args[0]);
    }
}
