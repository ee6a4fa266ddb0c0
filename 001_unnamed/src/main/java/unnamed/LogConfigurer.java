package unnamed;

import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Resets the root logger to a console handler at INFO plus, when a short name is given, a rotating
 * file handler.
 */
public class LogConfigurer {
    public static void configureLogging(AppInfo info) {
        Level defaultLevel = Level.INFO;
        Logger root = Logger.getLogger("");
        root.setLevel(defaultLevel);

        // remove existing handlers
        Handler[] handlers = root.getHandlers();
        // Dropping existing handlers first keeps repeated calls from printing each record twice.
        for (int i = 0; i < handlers.length; i++) {
            root.removeHandler(handlers[i]);
        }

        // formatter shared by the console and file handlers
        FilterModel useLogger = new FilterModel(false, true);

        // create a console handler and add it to the Root Logger
        ConsoleHandler logHandler = new ConsoleHandler();
        logHandler.setLevel(defaultLevel);
        logHandler.setFormatter(useLogger);
        root.addHandler(logHandler);

        if (info.getShortName() != null) {
            try {
                java.io.File dir = new java.io.File(info.getShortName());
                if (!dir.exists())
                    dir.mkdirs();

                // create a file handler and add it to the Root Logger
                String pattern = info.getShortName() + '/' + info.getHelpUrl() + "_%g.log";
                // Rotates over 20 files of 1 MB each, numbered by %g, e.g. name_0.log to
                // name_19.log.
                FileHandler fileHandler = new FileHandler(pattern, 1048576, 20); // 1 MB
                // The root level stays INFO, so finer records reach this handler only from loggers
                // given a lower level.
                fileHandler.setLevel(Level.ALL);
                fileHandler.setFormatter(useLogger);
                root.addHandler(fileHandler);
            } catch(Exception e) {
                // On failure only console logging remains.
                e.printStackTrace();
            }
        }
    }
}
