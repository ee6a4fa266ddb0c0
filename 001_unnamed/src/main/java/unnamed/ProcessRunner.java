/*
 * Starts external programs through Apache Commons Exec and opens paths or links in desktop tools.
 * execute blocks and returns the exit value, while both executeAsync overloads return a
 * ProcessResultHandler at once, which the executor fills in when the process ends. openInExplorer
 * builds on executeAsync and rethrows any failure unchecked, and openInBrowser hands the link to
 * BrowserLauncher.
 */
package unnamed;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import java.io.IOException;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessRunner {

    private static final Logger logger = LoggerFactory.getLogger(ProcessRunner.class);

    public static int execute(String command, String[] args, java.io.File workdir) throws IOException {
        CommandLine cmd = new CommandLine(command);
        // Each array element is added as its own argument.
        cmd.addArguments(args);

        DefaultExecutor exec = new DefaultExecutor();
        if (workdir != null)
            exec.setWorkingDirectory(workdir);
            
        // With a default DefaultExecutor, an exit value other than 0 raises ExecuteException
        // instead of being returned.
        return exec.execute(cmd);
    }

    public static ProcessResultHandler executeAsync(String command) throws IOException {
        CommandLine cmd = new CommandLine(command);
        DefaultExecutor exec = new DefaultExecutor();
        ProcessResultHandler result = new ProcessResultHandler();
        // Returns as soon as the process starts; the handler's fields change later, from the
        // executor's own thread.
        exec.execute(cmd, result);
        return result;
    }

    public static ProcessResultHandler executeAsync(String command, String[] args) throws IOException {
        CommandLine cmd = new CommandLine(command);
        cmd.addArguments(args);
        
        DefaultExecutor exec = new DefaultExecutor();
        ProcessResultHandler result = new ProcessResultHandler();
        exec.execute(cmd, result);
        return result;
    }

    public static void openInExplorer(String path) {
        try {
            if (SystemUtils.IS_OS_WINDOWS) {
                executeAsync("explorer", new String[] { "/select", path });
            } else {
                throw new Exception("Cannot launch Explorer on this plateform");
            }
        } catch (Exception e) {
            // The explicit RuntimeException type argument lets the checked exception escape
            // without a throws clause; this throw is never reached, because sneakyThrow throws
            // first.
            throw ProcessRunner.<RuntimeException>sneakyThrow(e);
        }
    }

    public static void openInBrowser(String url)
            throws BrowserLaunchingInitializingException, UnsupportedOperatingSystemException {
        BrowserLauncher bl = new BrowserLauncher();
        bl.openURLinBrowser(url);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
