package kd.bos.xdb.exception;

/**
 * Turns checked exceptions into unchecked ones, so that callers need not declare them.
 */
public class ExceptionUtil {

	/**
	 * Returns an unchecked exception whose cause is e.
	 */
	public static RuntimeException wrap(Throwable e) {
		return new RuntimeException(e);
	}
}
