package log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An output stream that hands each printed line to a logger at the given level.
 */
public class LoggingOutputStream extends ByteArrayOutputStream {

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private Logger logger;
	private Level level;

	public LoggingOutputStream(Logger logger, Level level) {
		this.logger = logger;
		this.level = level;
	}

	/**
	 * PrintStream with autoflush calls flush after every println; the text gathered so far goes
	 * to the logger as one record, without its line end.
	 */
	@Override
	public synchronized void flush() throws IOException {
		super.flush();
		String record = toString();
		reset();
		if (record.endsWith(LINE_SEPARATOR)) record = record.substring(0, record.length() - LINE_SEPARATOR.length());
		if (record.length() == 0) return;
		logger.logp(level, "", "", record);
	}
}
