package application;

import java.io.File;

/**
 * Az AktaKukac program általános adatait tartalmazhatja. 
 */
public interface Programadatok {
    // a beállításfájl elérési útja
    public static final String BEALLITASFAJL = (System.getProperty("user.dir") + File.separator + "beallitasok.ini");
    // encryptor jelszó
    public static final String ENCRYPTORPASS = "CHANGE_ME_ENCRYPTOR_PASSWORD"; 
    // a program neve
    public static final String PROGRAMNEV = "AktaKukac Kezdő Csomag";
    /**
     * Program version string.
     */
    public static final String VERZIO = "1.2";
}
