/*
 * Records how an asynchronously run process ended: status stays 0 until a callback arrives,
 * becomes 1 with exitValue set on completion, or becomes 2 with the ExecuteException kept on
 * failure.
 */
package unnamed;

import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.ExecuteResultHandler;

public class ProcessResultHandler implements ExecuteResultHandler {
    private int status = 0;
    private int exitValue;
    private ExecuteException failure;
    
    @Override
    public void onProcessComplete(int exitValue) {
        this.exitValue = exitValue;
        this.status = 1;
    }
    
    @Override
    public void onProcessFailed(ExecuteException ex) {
        this.failure = ex;
        this.status = 2;
    }    
}
