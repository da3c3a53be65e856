package database;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.TesztKornyezet;

import entities.Sablon;
import entities.UgyTipus;
import entities.UgyTipusValtozo;
import entities.Valtozo;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import settings.Beallitasok;
import settings.CBeallitasok;

//2. és 7. feladat: a kapcsolat adatai és az adatbázis-műveletek a valódi MariaDB-vel
class MuveletekTest {
	private static final String AZONOSITO = "SELECT s.id FROM Sablon s WHERE s.nev = 'Műveletek teszt'";

	@BeforeAll
	static void beallitasok() throws Exception {
		TesztKornyezet.beallitasok();
		new CBeallitasok().loadSettings();
	}

	@Test
	void kapcsolatABeallitasokbol() throws Exception {
		Muveletek m = new Muveletek();
		assertEquals("jdbc:mariadb://localhost/aktakukac", m.adatbazisUtvonal());
		String dbpass = Files.readAllLines(TesztKornyezet.BEALLITASFAJL).stream().filter(s -> s.startsWith("dbpass=")).findFirst().orElseThrow();
		try {
			// localdb=false: a szerver és a port kerül az URL-be; a hiányzó kulcsok alapértéket kapnak
			Files.writeString(TesztKornyezet.BEALLITASFAJL, "localdb=false\nserver=dbszerver\ndatabaseport=3307\n" + dbpass + "\n");
			new CBeallitasok().loadSettings();
			assertEquals("jdbc:mariadb://dbszerver:3307/----", m.adatbazisUtvonal());
			assertEquals("root", Beallitasok.getFelhasznaloNev());
			// dbpass nélkül is az alapértékek érvényesek
			Files.writeString(TesztKornyezet.BEALLITASFAJL, "");
			new CBeallitasok().loadSettings();
			assertTrue(Beallitasok.isHelyi());
			assertEquals(3306, Beallitasok.getPort());
			assertEquals("----", Beallitasok.getJelszo());
		} finally {
			beallitasok();
		}
	}

	@Test
	void mentesLekerdezesFrissitesTorles() {
		// egy korábbi, félbeszakadt futás sorai
		new Muveletek().executeSQL("DELETE FROM Sablon s WHERE s.nev = 'Műveletek teszt'");
		Sablon s = new Sablon("Műveletek teszt", "teszt.docx", "Teszt");
		assertTrue(new Muveletek().save(s));
		Long id = (Long) new Muveletek().getOneBySQL(AZONOSITO);
		assertNotNull(id);
		s.setSablonTartalom(new byte[] { 1, 2, 3 });
		assertTrue(new Muveletek().update(s, id));
		assertArrayEquals(new byte[] { 1, 2, 3 },
				(byte[]) new Muveletek().getOneBySQL("SELECT s.sablonTartalom FROM Sablon s WHERE s.nev = 'Műveletek teszt'"));
		assertTrue(new Muveletek().delete(s, id));
		assertNull(new Muveletek().getOneBySQL(AZONOSITO));
		assertTrue(new Muveletek().save(new Sablon("Műveletek teszt", "teszt.docx", "Teszt")));
		new Muveletek().executeSQL("DELETE FROM Sablon s WHERE s.nev = 'Műveletek teszt'");
		assertNull(new Muveletek().getOneBySQL(AZONOSITO));
		new Muveletek().close();
	}

	@Test
	void hozzarendelesMindketVegevelMentodik() {
		UgyTipus ut = new UgyTipus("", "Hozzárendelés teszt", 10);
		Valtozo v = new Valtozo("Hozzárendelés teszt", "hozzarendelesteszt");
		assertTrue(new Muveletek().save(ut));
		assertTrue(new Muveletek().save(v));
		UgyTipusValtozo utv = new UgyTipusValtozo();
		utv.setUgyTipus(ut);
		utv.setValtozo(v);
		assertTrue(new Muveletek().save(utv));
		UgyTipusValtozo mentett = (UgyTipusValtozo) new Muveletek()
				.getOneBySQL("SELECT k FROM UgyTipusValtozo k WHERE k.id = (SELECT MAX(m.id) FROM UgyTipusValtozo m)");
		assertEquals("Hozzárendelés teszt", mentett.getUgyTipus().getMegnevezes());
		assertEquals("Hozzárendelés teszt", mentett.getValtozo().getValtozoNev());
	}
}
