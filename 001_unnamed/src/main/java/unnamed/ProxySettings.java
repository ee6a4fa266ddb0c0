/*
 * Immutable host and port pair describing an HTTP proxy; Downloader turns it into an HttpClient
 * ProxyHost.
 */
package unnamed;

public class ProxySettings {

    private String host;
    private int port;

    public ProxySettings(String host, int port) {
        this.host = host;
        this.port = port;
    }
    
    public String getHost() {
        return host;
    }
    
    public int getPort() {
        return port;
    }
    
    @Override
    public String toString() {
        return "XProxy{" + "host=" + host + "port=" + port + '}';
    }

}
