package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One-line log format: optional time, level, optional logger name, message, and the stack trace
 * of a thrown exception.
 */
public class FilterModel extends Formatter {

    private boolean showTime;
    private boolean showLogger;
    private SimpleDateFormat dateFormat;

    public FilterModel(boolean showTime, boolean showLogger) {
        this.showTime = showTime;
        this.showLogger = showLogger;
        refresh();
    }

    /**
     * Rebuilds the time format, picking up the current default locale and time zone.
     */
    public synchronized void refresh() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    @Override
    public synchronized String format(LogRecord record) {
        StringBuffer sb = new StringBuffer();
        if (showTime) {
            sb.append(dateFormat.format(new Date(record.getMillis()))).append(' ');
        }
        sb.append(record.getLevel().getName());
        if (showLogger && record.getLoggerName() != null) {
            sb.append(" [").append(record.getLoggerName()).append(']');
        }
        sb.append(": ").append(formatMessage(record)).append('\n');
        if (record.getThrown() != null) {
            StringWriter sw = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(sw));
            sb.append(sw);
        }
        return sb.toString();
    }
}
