/*
 * HTTP GET client built on Commons HttpClient that either probes a URL or saves its body to a
 * file, using the proxy from ProxySettings2 and 10-second connect and read timeouts. downloadTo
 * streams the body through a CountingOutputStream that shares this object's listener list.
 * Registered TransferListeners therefore get onStarted once the response headers arrive,
 * onProgress as bytes are written, and onFinished from the finally block even when the transfer
 * fails. downloadTo fills in contentLength, which getContentLength returns.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.ProxyHost;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Downloader {

	private static final Logger LOG = LoggerFactory.getLogger(Downloader.class);
	/**
	 * Passed by reference into each CountingOutputStream, so it must hold only TransferListener
	 * objects; duplicates are not filtered here.
	 */
	private ArrayList listeners = new ArrayList();
	/**
	 * Stays -1 until downloadTo runs, and remains -1 afterwards when the response gives no length.
	 */
	private long contentLength = -1;
	private URL url;

	public Downloader(URL url) {
		this.url = url;
	}

	public void addListener(TransferListener listener) {
		listeners.add(listener);
	}

	/**
	 * Convenience form with no listeners that writes to a temporary file.
	 */
	public static File download(URL url) throws IOException {
		Downloader dm = new Downloader(url);
		return dm.downloadToTempFile();
	}

	public File downloadToTempFile() throws IOException {
		File tempFile = File.createTempFile("downloader_", ".tmp");
		// The temp file is removed when the JVM exits, so callers must copy it if they need it for
		// longer.
		tempFile.deleteOnExit();
		return downloadTo(tempFile);
	}

	public long getContentLength() {
		return contentLength;
	}

	public boolean isAvailable() {
		boolean available = false;
		GetMethod method = new GetMethod(url.toString());
		// Redirects are not followed here, so a redirecting URL returns a non-200 status and
		// counts as unavailable.
		method.setFollowRedirects(false);
		method.getParams().setSoTimeout(10000);

		try {
			HttpClient client = new HttpClient();
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
			ProxySettings proxy = ProxySettings2.getProxy();
			if (proxy != null) {
				client.getHostConfiguration().setProxyHost(
								new ProxyHost(proxy.getHost(), proxy.getPort()));
			}

			int result = client.executeMethod(method);
			// available becomes true only for status 200 when the body text, read with a one-byte
			// limit, is empty; an IOException is logged and leaves it false.
			if (result == 200) {
				String text = method.getResponseBodyAsString(1);
				if (text.length() == 0) {
					available = true;
				}
			}
		} catch (IOException e) {
			LOG.warn("Unable to check url: " + url, e);
		} finally {
			method.releaseConnection();
		}

		return available;
	}

	@SneakyThrows
	public File downloadTo(File destFile) {
		CountingOutputStream cos = null;
		InputStream is = null;

		GetMethod method = new GetMethod(url.toString());
		// Unlike isAvailable, redirects are followed here, so the final target's body is saved.
		method.setFollowRedirects(true);
		method.getParams().setSoTimeout(10000);

		try {
			HttpClient client = new HttpClient();
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
			ProxySettings proxy = ProxySettings2.getProxy();
			if (proxy != null) {
				client.getHostConfiguration().setProxyHost(
								new ProxyHost(proxy.getHost(), proxy.getPort()));
			}
			LOG.info("Downloading: " + method.getURI() + " to " + destFile.getPath());

			int statusCode = client.executeMethod(method);

			// Read before notifyStarted so listeners can call getContentLength inside onStarted.
			contentLength = method.getResponseContentLength();
			// Listeners get onStarted even when the status check below then fails.
			notifyStarted();

			if (statusCode != HttpStatus.SC_OK) {
				throw new IOException("Invalid Response from server : " + HttpStatus.getStatusText(statusCode));
			}
			is = method.getResponseBodyAsStream();
			// The byte step is one percent of the length: 250000 bytes gives a notice every 2500
			// bytes, while an unknown length of -1 gives a step of 0 and leaves only the closing
			// notice.
			cos = new CountingOutputStream(new FileOutputStream(destFile),
							(int) (contentLength / 100), listeners);
			
			byte[] buffer = new byte[1024];
			int len = 0;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = is.read(buffer)) > 0) {
				cos.write(buffer, 0, len);
			}

		} finally {
			// Runs on success and failure alike; closing cos sends the final byte total before
			// notifyFinished reports the end.
			method.releaseConnection();
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(cos);
			notifyFinished();
		}

		return destFile;
	}

	private void notifyStarted() {
		for (int i = 0; i < listeners.size(); i++) {
			TransferListener listener = (TransferListener) listeners.get(i);
			listener.onStarted(this);
		}
	}

	private void notifyFinished() {
		for (int i = 0; i < listeners.size(); i++) {
			TransferListener listener = (TransferListener) listeners.get(i);
			listener.onFinished(this);
		}
	}
}
