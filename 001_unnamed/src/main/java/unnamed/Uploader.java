/*
 * Sends one file plus string fields as a multipart HTTP POST through Commons HttpClient, and reads
 * the server's reply as properties. The constructor builds the whole request once: a UTF-8 string
 * part for each property, including an added UploadSize entry, then the file part last. These are
 * wrapped in a ProgressRequestEntity that reports bytes sent to the listener. upload runs the POST
 * and notifies the listener at the start and, from its finally block, at the end; abort cancels a
 * running request.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.ProxyHost;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Uploader {

	static final Logger LOG = LoggerFactory.getLogger(Uploader.class);
	private TransferListener listener;
	private PostMethod postMethod;
	private ProgressRequestEntity requestEntity;
	private ProxyHost proxy;
	private int responseCode;
	private String responseBody;
	private Properties responseProperties;
	HttpMethodRetryHandler retryHandler;

	public Uploader(File file, String uploadUrl, ProxyHost proxy, Properties props,
					TransferListener listener) throws FileNotFoundException {
		this.retryHandler = new UploadRetryHandler(this);
		// Added to the caller's Properties before the parts array is sized, so it is sent as a
		// field and also stays in the caller's object.
		props.put("UploadSize", String.valueOf(file.length()));

		this.proxy = proxy;
		this.listener = listener;
		this.postMethod = new PostMethod(uploadUrl);

		// Expect: 100-continue lets the server refuse the request before the file body is sent.
		postMethod.getParams().setBooleanParameter(HttpMethodParams.USE_EXPECT_CONTINUE, true);
		postMethod.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, retryHandler);

		// Example: three caller properties plus UploadSize give four string parts at indices 0 to
		// 3, and the file takes index 4.
		Part[] parts = new Part[props.size() + 1];
		int i = 0;
		for (Iterator it = props.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			parts[i] = new StringPart((String) entry.getKey(), (String) entry.getValue());
			((StringPart) parts[i]).setCharSet("UTF-8");
			i++;
		}

		// The part is named after the file's own name.
		parts[parts.length - 1] = new FilePart(file.getName(), file);
		requestEntity = new ProgressRequestEntity(parts, postMethod.getParams(), listener);
		postMethod.setRequestEntity(requestEntity);
	}

	public long getContentLength() {
		// Total multipart size as the entity computes it, available before upload runs.
		return requestEntity.getContentLength();
	}

	public int getResponseCode() {
		return responseCode;
	}

	public Properties getResponseProperties() {
		return responseProperties;
	}

	public void abort() {
		if (postMethod != null) {
			LOG.info("Stop Upload...");
			// Aborting and then releasing frees the connection held by the running request.
			postMethod.abort();
			postMethod.releaseConnection();
		}
	}

	public void upload() throws IOException {
		LOG.info("Start Upload...");
		// Cleared so that a failed run does not leave the reply from an earlier run.
		responseBody = null;
		responseProperties = null;

		try {
			HttpClient client = new HttpClient();
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
			if (proxy != null) {
				client.getHostConfiguration().setProxyHost(proxy);
			}

			// Sent before the request executes, so a failed connection still produces onStarted
			// followed by onFinished.
			listener.onStarted(this);
			responseCode = client.executeMethod(postMethod);
			// Set before parsing, so a completed request whose reply is five characters or fewer
			// leaves an empty Properties; it stays null if executeMethod throws.
			responseProperties = new Properties();
			responseBody = postMethod.getResponseBodyAsString();
			// Closing sends a final progress notice with the total count. It also closes the
			// connection, so it comes after the reply is read.
			requestEntity.closeStreams();
			if (responseBody != null && responseBody.length() > 5) {
				PropertiesLoader.load(responseProperties, new StringReader(responseBody));
			}

		} finally {
			// Runs whether or not the request succeeded, so the listener always gets onFinished.
			postMethod.releaseConnection();
			LOG.info("Finish Upload...");
			listener.onFinished(this);
		}

	}
}
