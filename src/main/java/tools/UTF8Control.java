/*
 * A resource bundle control that reads each locale's .properties file as UTF-8 text instead of the
 * ISO-8859-1 decoding the default loader uses.
 */
package tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

//A .properties nyelvi fájlokat UTF-8 kódolással olvassa be
public class UTF8Control extends ResourceBundle.Control {

	@Override
	public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
			throws IllegalAccessException, InstantiationException, IOException {
		// For example, base "msg" with locale hu_HU gives "msg_hu_HU.properties"; the format
		// argument is ignored.
		String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
		InputStream is = loader.getResourceAsStream(resourceName);
		// Returning null lets ResourceBundle try the next candidate locale.
		if (is == null)
			return null;
		// The try block closes the reader, and with it the underlying stream, once the bundle has
		// been read.
		try (InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
			return new PropertyResourceBundle(reader);
		}
	}
}
