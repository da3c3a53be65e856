/*
 * Loads the resource bundle with the given base name for the window texts.
 */
package tools;

import java.util.Locale;
import java.util.ResourceBundle;

public class FXMLTools {
	
	private FXMLTools() {}
	
	public static ResourceBundle setLanguage(String language) {
		ResourceBundle rb;
		Locale currentLocale = Locale.getDefault();
		// A default-locale country of "en" uses the default locale; every other locale goes
		// through UTF8Control.
		if(currentLocale.getCountry().equalsIgnoreCase("en"))
			rb = ResourceBundle.getBundle(language, currentLocale);
		 else
			rb = ResourceBundle.getBundle(language, new UTF8Control());
		return rb;
	}
}
