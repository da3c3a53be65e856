package settings;

import application.Programadatok;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javafx.application.Platform;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

import tools.Uzenet;

public class CBeallitasok {

	private Properties p;
	private final String NB = "----";
	private final StandardPBEStringEncryptor cryptor;
	public boolean hasError = false;
	

	public CBeallitasok() {
		p = new Properties();
		cryptor = new StandardPBEStringEncryptor();
		cryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
	}

	public void loadSettings() {
		try {
			FileInputStream is = new FileInputStream(Programadatok.BEALLITASFAJL);
			p.load(is);
			is.close();
		} catch (IOException i) {
			// the error flag is set on the FX thread, after the message was shown
			Platform.runLater(() -> {
				Uzenet.hiba("Az AktaKukac be\u00e1ll\u00edt\u00e1sainak beolvas\u00e1sa nem siker\u00fclt!",
					"A be\u00e1ll\u00edt\u00e1sok beolvas\u00e1sa n\u00e9lk\u00fcl a program nem haszn\u00e1lhat\u00f3, ez\u00e9rt most kil\u00e9p.\n" +
					"A hiba\u00fczenet:\n" + i.getMessage());
				hasError = true;
			});
		}
		// Missing keys fall back to a local database on port 3306 with user root. A failed read
		// leaves p empty, so all of these defaults apply.
		Beallitasok.setHelyi(Boolean.parseBoolean(p.getProperty("localdb","true")));
		Beallitasok.setSzerverCim(p.getProperty("server", "localhost"));
		Beallitasok.setAdatbazisNev(p.getProperty("database", NB));
		// Integer.parseInt throws NumberFormatException if databaseport is not a plain integer.
		Beallitasok.setPort(Integer.parseInt(p.getProperty("databaseport", "3306")));
		Beallitasok.setFelhasznaloNev(p.getProperty("dbuser", "root"));
		// dbpass must hold text encrypted with this cryptor's password. Jasypt's decrypt throws on
		// anything else. Without dbpass the password keeps its default, which is not decrypted.
		Beallitasok.setJelszo(p.containsKey("dbpass") ? cryptor.decrypt(p.getProperty("dbpass")) : NB);
	}
}
