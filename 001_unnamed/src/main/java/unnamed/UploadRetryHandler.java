package unnamed;

import java.io.IOException;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodRetryHandler;
import org.apache.commons.httpclient.NoHttpResponseException;

/**
 * Retry handler for the upload POST; executionCount is logged and no retry is made.
 */
class UploadRetryHandler implements HttpMethodRetryHandler {

	final Uploader uploader;

	UploadRetryHandler(Uploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public boolean retryMethod(HttpMethod method, IOException exception, int executionCount) {
		if (executionCount >= 0) {
			Uploader.LOG.info("RetryHandler : " + executionCount);
			return false;	// Do not retry
		}
		if (exception instanceof NoHttpResponseException) {
			return true;	// Retry if the server dropped connection on us
		}
		if (!method.isRequestSent()) {
			return true;	// Retry if the request has not been sent fully
		}
		return false;	// otherwise do not retry
	}
}
