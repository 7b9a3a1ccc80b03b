package kd.bos.bundle;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the platform's resource lookup: reads texts from the ResourceBundle named after
 * the project, for the default locale.
 */
public class BosRes {

	/**
	 * Returns the text of key in the project's bundle, or defaultText where there is none,
	 * formatted with args (MessageFormat) when any are given.
	 */
	public static String get(String project, String key, String defaultText, Object... args) {
		String text;
		try {
			text = ResourceBundle.getBundle(project).getString(key);
		} catch (MissingResourceException e) {
			text = defaultText;
		}
		return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
	}
}
