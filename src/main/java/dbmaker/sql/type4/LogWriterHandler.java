package dbmaker.sql.type4;

import java.io.PrintWriter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * Writes the driver logger's records to the PrintWriter that Driver hands it:
 * DriverManager's log writer, or the file that DMJDBC_TRACE names.
 */
public class LogWriterHandler extends Handler {
    private final PrintWriter writer;

    public LogWriterHandler(PrintWriter writer) {
        this.writer = writer;
        setFormatter(new SimpleFormatter());
    }

    @Override
    public void publish(LogRecord record) {
        if (!isLoggable(record))
            return;
        writer.print(getFormatter().format(record));
        writer.flush();
    }

    @Override
    public void flush() {
        writer.flush();
    }

    @Override
    public void close() {
        writer.flush();
    }
}
