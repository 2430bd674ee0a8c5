package log;

import java.util.logging.Level;

/**
 * Log levels for what the program writes to System.out and System.err.
 */
public class StdOutErrLevel extends Level {

	private static final long serialVersionUID = 1L;

	public static final Level STDOUT = new StdOutErrLevel("STDOUT", Level.INFO.intValue() + 53);
	public static final Level STDERR = new StdOutErrLevel("STDERR", Level.INFO.intValue() + 54);

	private StdOutErrLevel(String name, int value) {
		super(name, value);
	}
}
