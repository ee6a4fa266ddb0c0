/*
 * Stores the HTTP connection mode under the "Proxy.Http.Connection" preference, with 0 for direct,
 * 1 for system proxy and 2 for manual. getProxy builds a ProxySettings for that mode. The mode is
 * read from Preferences on every call rather than cached. getProxy returns null for direct or
 * unknown modes and when no system proxy is found.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxySettings2 {

    private static final Logger log = LoggerFactory.getLogger(ProxySettings2.class);
    private static int connectionMode = 0;

    public static void setDirectConnection() {
        Preferences.setInt("Proxy.Http.Connection", 0);
    }

    public static void setSystemProxy() {
        Preferences.setInt("Proxy.Http.Connection", 1);
    }

    public static void setManualProxy() {
        Preferences.setInt("Proxy.Http.Connection", 2);
    }

    public static boolean isDirectConnection() {
        return getConnectionMode() == 0;
    }

    public static boolean isSystemProxy() {
        return getConnectionMode() == 1;
    }

    public static boolean isManualProxy() {
        return getConnectionMode() == 2;
    }

    /**
     * connectionMode only supplies the default, so an unset preference means a direct connection.
     */
    public static int getConnectionMode() {
        return Preferences.getInt("Proxy.Http.Connection", connectionMode);
    }

    public static ProxySettings getProxy() {

        ProxySettings ps = null;
        switch (getConnectionMode()) {
            case 1:
                ps = createSystemProxy();
                break;
            case 2:
                ps = createManualProxy();
                break;
            default:
                break;
        }

        return ps;
    }

    private static ProxySettings createManualProxy() {
        // Unset preferences fall back to host "proxy" and port 80.
        final String prxAddr = Preferences.getString("Proxy.Http.Host", "proxy");
        final int prxPort = Preferences.getInt("Proxy.Http.Port", 80);
        return new ProxySettings(prxAddr, prxPort);
    }

    private static ProxySettings createSystemProxy() {
        try {
            // The system proxy is chosen for the "Purchase.Url.Send" address. A malformed value is
            // logged and yields null, which means no proxy.
            final URI sendUri = new URI(Preferences.getString("Purchase.Url.Send"));
            return selectSystemProxy(sendUri);
        } catch (URISyntaxException e) {
            log.warn("", e);
            return null;
        }
    }

    private static ProxySettings selectSystemProxy(URI uri) {

        Proxy proxy;
        InetSocketAddress sockAdd;
        ProxySettings ps = null;

        // Asks the JDK to consult the operating system's proxy configuration before the default
        // selector is queried.
        System.setProperty("java.net.useSystemProxies", "true");

        final ProxySelector psl = ProxySelector.getDefault();
        final List pl = psl.select(uri);

        // The first proxy with an address wins. A DIRECT entry has a null address and is skipped,
        // so a list holding only DIRECT yields null.
        for (Iterator it = pl.iterator(); it.hasNext();) {
            proxy = (Proxy) it.next();
            sockAdd = ((InetSocketAddress) proxy.address());
            if (sockAdd != null) {
                ps = new ProxySettings(sockAdd.getHostName(), sockAdd.getPort());
                break;
            }
        }
        return ps;
    }
}
