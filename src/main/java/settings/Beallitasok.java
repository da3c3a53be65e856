/*
 * Static holder for database connection settings that the whole program reads and writes: a
 * local-mode flag, server address, database name, port, user name and password. Fields start at
 * the Java defaults (false, null, 0) until a setter runs.
 */
package settings;

public final class Beallitasok {

	private static boolean helyi;
	private static String szerverCim;
	private static String adatbazisNev;
	private static int port;
	private static String felhasznaloNev;
	private static String jelszo;
	
	public static boolean isHelyi() {
		return helyi;
	}
	public static void setHelyi(boolean helyi) {
		Beallitasok.helyi = helyi;
	}
	/**
	 * In local mode this returns "localhost" whatever address was stored, so the stored address
	 * takes effect only while the flag is false.
	 */
	public static String getSzerverCim() {
		if (helyi)
			return "localhost";
	    else
	    	return szerverCim;
	}
	public static void setSzerverCim(String szerverCim) {
		Beallitasok.szerverCim = szerverCim;
	}
	public static String getAdatbazisNev() {
		return adatbazisNev;
	}
	public static void setAdatbazisNev(String adatbazisNev) {
		Beallitasok.adatbazisNev = adatbazisNev;
	}
	public static int getPort() {
		return port;
	}
	public static void setPort(int port) {
		Beallitasok.port = port;
	}
	public static String getFelhasznaloNev() {
		return felhasznaloNev;
	}
	public static void setFelhasznaloNev(String felhasznaloNev) {
		Beallitasok.felhasznaloNev = felhasznaloNev;
	}
	public static String getJelszo() {
		return jelszo;
	}
	public static void setJelszo(String jelszo) {
		Beallitasok.jelszo = jelszo;
	}
}
