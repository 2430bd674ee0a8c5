/*
 * Turns each log record into one line of local time, level name and message.
 */
package log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line a record: time, level and the message.
 */
public class MyCustomFormatter extends Formatter {

	/**
	 * SimpleDateFormat is not thread-safe, so the format method that shares this instance is
	 * synchronized.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public synchronized String format(LogRecord record) {
		return format.format(new Date(record.getMillis())) + " " + record.getLevel() + ": " + formatMessage(record) + System.getProperty("line.separator");
	}
}
