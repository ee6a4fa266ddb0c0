/*
 * Provides the single DateTimeOriginalTag and overrides toDate so a stored text value becomes a
 * Date, with null for anything unusable.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateTimeOriginalTag extends Tag
{
    private static final Logger LOG = LoggerFactory.getLogger( DateTimeOriginalTag.class );
    
    public static final DateTimeOriginalTag DATE_TIME_ORIGINAL = new DateTimeOriginalTag();

    private DateTimeOriginalTag()
    {
        super(6, 36867, "Date Time Original");
    }
    
    @Override
    public Date toDate(Object value) {
        try {
            // Any non-string value, including null, yields null rather than an exception.
            if (!(value instanceof String))
                return null;
            String trimmedValue = ((String) value).trim();
            // Whitespace-only text is treated as absent instead of reaching the parser.
            if (trimmedValue.length() <= 0)
                return null;
            // A fresh formatter per call uses the default time zone; parse reads from the start
            // and may ignore trailing text.
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(trimmedValue);
        } catch (ParseException e) {
            // Parse failures are logged with the raw value and mapped to null, matching the absent
            // case.
            LOG.warn( e.getMessage() + " - " + value);
            return null;
        }
    }
}
