/*
 * Stand-in for the publisher's order service (sign-in and upload of the order file), which cannot
 * be had. Written from its callers (ExportWizardPanel login steps, Uploader): replies are
 * <property key value/> XML, the form PropertiesLoader reads.
 *   POST /purchase/login    form fields Login [, Password]. The accounts are the lines
 *                           "login=password" of <dataDir>/accounts.properties. Unknown login:
 *                           Error 1. Login alone: Error 0 and State PASSWORD. Right password:
 *                           State CONNECTED with a new Purchase_id, Http_upload_url, Ordering_url.
 *   POST /purchase/upload   multipart: the string parts go to <dataDir>/orders/<Purchase_id>/
 *                           order.properties, the file part to that folder under its own name.
 *                           An id this server did not issue is refused (403).
 *   GET  /purchase/order?id=<Purchase_id>   the order page: what arrived, and that it is unpaid.
 * No payment is taken or granted. URLs are built from the Host the client asked for.
 * Start: java standin.OrderServer <port> <dataDir>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OrderServer {

    private final File dataDir;
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    public OrderServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/purchase/login", this::login);
        server.createContext("/purchase/upload", this::upload);
        server.createContext("/purchase/order", this::order);
        server.start();
        return server;
    }

    private void login(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "ISO-8859-1"), URLDecoder.decode(pair.substring(eq + 1), "ISO-8859-1"));
            }
        }
        Properties accounts = new Properties();
        File file = new File(dataDir, "accounts.properties");
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                accounts.load(in);
            }
        }
        String login = form.get("Login");
        String password = form.get("Password");
        Map<String, String> reply = new LinkedHashMap<>();
        if (login == null || accounts.getProperty(login) == null) {
            reply.put("Error", "1");
            reply.put("Comment", "Unknown login");
        } else if (password == null) {
            reply.put("Error", "0");
            reply.put("State", "PASSWORD");
        } else if (!password.equals(accounts.getProperty(login))) {
            reply.put("Error", "2");
            reply.put("Comment", "Wrong password");
        } else {
            String id = String.valueOf(nextId.incrementAndGet());
            issued.add(id);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/purchase/";
            reply.put("Error", "0");
            reply.put("State", "CONNECTED");
            reply.put("Purchase_id", id);
            reply.put("Http_upload_url", base + "upload");
            reply.put("Ordering_url", base + "order?id=" + id);
        }
        sendProperties(ex, 200, reply);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Properties fields = new Properties();
        String fileName = null;
        byte[] fileData = null;
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (file != null) {
                fileName = new File(file).getName();
                fileData = content;
            } else if (name != null) {
                fields.setProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        String id = fields.getProperty("Purchase_id");
        Map<String, String> reply = new LinkedHashMap<>();
        if (id == null || !issued.contains(id) || fileData == null) {
            reply.put("Error", "1");
            reply.put("Comment", "Unknown order");
            sendProperties(ex, 403, reply);
            return;
        }
        File dir = new File(dataDir, "orders/" + id);
        dir.mkdirs();
        Files.write(new File(dir, fileName).toPath(), fileData);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "order.properties"))) {
            fields.store(out, null);
        }
        reply.put("Error", "0");
        reply.put("Comment", "Order " + id + ": " + fileName + " received (" + fileData.length + " bytes). Not paid.");
        sendProperties(ex, 200, reply);
    }

    private void order(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        File dir = new File(dataDir, "orders/" + id);
        String[] files = issued.contains(id) && dir.isDirectory() ? dir.list() : new String[0];
        String html = "<html><body><h1>Order " + id + "</h1><p>Files received: " + String.join(", ", files)
                + "</p><p>Payment: unpaid.</p></body></html>";
        UpdateServer.send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String attribute(String headers, String key) {
        String marker = "; " + key + "=\"";
        int i = headers.indexOf(marker);
        return i < 0 ? null : headers.substring(i + marker.length(), headers.indexOf('"', i + marker.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void sendProperties(HttpExchange ex, int code, Map<String, String> reply) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<properties>\n");
        for (Map.Entry<String, String> e : reply.entrySet()) {
            xml.append("  <property key=\"").append(e.getKey()).append("\" value=\"")
               .append(e.getValue().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append("\"/>\n");
        }
        UpdateServer.send(ex, code, "text/xml; charset=UTF-8", xml.append("</properties>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        new OrderServer(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Order server on port " + args[0]);
    }
}
