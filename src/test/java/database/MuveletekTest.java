/*
 * Tests connection settings and the database operations against a live MariaDB, with settings
 * loaded once from the stub file. Templates are tagged by fixed names so that rows from
 * interrupted runs can be found and deleted. One test rewrites the settings file and restores it
 * in a finally block. The error test uses the dialog helper because failures open message boxes.
 */
package database;

import static application.TesztKornyezet.valasz;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.TesztKornyezet;

import entities.Sablon;
import entities.UgyTipus;
import entities.UgyTipusValtozo;
import entities.Valtozo;

import java.nio.file.Files;

import javafx.scene.control.ButtonType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import settings.Beallitasok;
import settings.CBeallitasok;

//2. és 7. feladat: a kapcsolat adatai és az adatbázis-műveletek a valódi MariaDB-vel
class MuveletekTest {
	/**
	 * A JPQL query over the entity alias s; the tests expect null when no such template exists.
	 */
	private static final String AZONOSITO = "SELECT s.id FROM Sablon s WHERE s.nev = 'Műveletek teszt'";

	@BeforeAll
	static void beallitasok() throws Exception {
		TesztKornyezet.beallitasok();
		// Loads the copied stub into the static settings before any operation builds a URL.
		new CBeallitasok().loadSettings();
	}

	@Test
	void kapcsolatABeallitasokbol() throws Exception {
		Muveletek m = new Muveletek();
		assertEquals("jdbc:mariadb://localhost/aktakukac", m.adatbazisUtvonal());
		// Keeps the stored dbpass line so the rewritten file can reuse it.
		String dbpass = Files.readAllLines(TesztKornyezet.BEALLITASFAJL).stream().filter(s -> s.startsWith("dbpass=")).findFirst().orElseThrow();
		try {
			// localdb=false: a szerver és a port kerül az URL-be; a hiányzó kulcsok alapértéket kapnak
			Files.writeString(TesztKornyezet.BEALLITASFAJL, "localdb=false\nserver=dbszerver\ndatabaseport=3307\n" + dbpass + "\n");
			new CBeallitasok().loadSettings();
			// Worked example: server dbszerver and port 3307 come from the file. The database name
			// is missing and falls back to "----", and the user falls back to root.
			assertEquals("jdbc:mariadb://dbszerver:3307/----", m.adatbazisUtvonal());
			assertEquals("root", Beallitasok.getFelhasznaloNev());
			// dbpass nélkül is az alapértékek érvényesek
			Files.writeString(TesztKornyezet.BEALLITASFAJL, "");
			new CBeallitasok().loadSettings();
			assertTrue(Beallitasok.isHelyi());
			assertEquals(3306, Beallitasok.getPort());
			assertEquals("----", Beallitasok.getJelszo());
		} finally {
			// Restores the stub even after a failed assertion, so the other tests see the original
			// settings.
			beallitasok();
		}
	}

	@Test
	void mentesLekerdezesFrissitesTorles() {
		// egy korábbi, félbeszakadt futás sorai
		new Muveletek().executeSQL("DELETE FROM Sablon s WHERE s.nev = 'Műveletek teszt'");
		Sablon s = new Sablon("Műveletek teszt", "teszt.docx", "Teszt");
		assertTrue(new Muveletek().save(s));
		// The id is read back by query because the entity has no id getter.
		Long id = (Long) new Muveletek().getOneBySQL(AZONOSITO);
		assertNotNull(id);
		s.setSablonTartalom(new byte[] { 1, 2, 3 });
		// The update is addressed by the id found above and stores the new bytes.
		assertTrue(new Muveletek().update(s, id));
		assertArrayEquals(new byte[] { 1, 2, 3 },
				(byte[]) new Muveletek().getOneBySQL("SELECT s.sablonTartalom FROM Sablon s WHERE s.nev = 'Műveletek teszt'"));
		assertTrue(new Muveletek().delete(s, id));
		assertNull(new Muveletek().getOneBySQL(AZONOSITO));
		assertTrue(new Muveletek().save(new Sablon("Műveletek teszt", "teszt.docx", "Teszt")));
		// executeSQL takes a bulk JPQL delete; the query afterwards proves it ran.
		new Muveletek().executeSQL("DELETE FROM Sablon s WHERE s.nev = 'Műveletek teszt'");
		assertNull(new Muveletek().getOneBySQL(AZONOSITO));
		new Muveletek().close();
	}

	@Test
	void hozzarendelesMindketVegevelMentodik() {
		UgyTipus ut = new UgyTipus("", "Hozzárendelés teszt", 10);
		Valtozo v = new Valtozo("Hozzárendelés teszt", "hozzarendelesteszt");
		// Both ends are saved before the link, so the link refers to persisted rows.
		assertTrue(new Muveletek().save(ut));
		assertTrue(new Muveletek().save(v));
		UgyTipusValtozo utv = new UgyTipusValtozo();
		utv.setUgyTipus(ut);
		utv.setValtozo(v);
		assertTrue(new Muveletek().save(utv));
		// MAX(id) picks the link saved just above.
		UgyTipusValtozo mentett = (UgyTipusValtozo) new Muveletek()
				.getOneBySQL("SELECT k FROM UgyTipusValtozo k WHERE k.id = (SELECT MAX(m.id) FROM UgyTipusValtozo m)");
		assertEquals("Hozzárendelés teszt", mentett.getUgyTipus().getMegnevezes());
		assertEquals("Hozzárendelés teszt", mentett.getValtozo().getValtozoNev());
	}

	// egy sikertelen művelet után a tranzakció visszagörgetődik, így a példány tovább használható
	@Test
	void hibaUtanAPeldanyHasznalhatoMarad() throws Exception {
		TesztKornyezet.javaFX();
		Muveletek m = new Muveletek();
		// A 300-character name is expected to fail on save. valasz runs the call on the FX thread,
		// waits for the error dialog with the given header, presses OK and returns the result.
		String ok = ButtonType.OK.getText(), hosszu = "x".repeat(300);
		assertEquals(false, valasz(() -> m.save(new Sablon(hosszu, "teszt.docx", "Teszt")), "Hiba az adat mentése során!", ok));
		Sablon s = new Sablon("Hiba teszt", "teszt.docx", "Teszt");
		assertTrue(m.save(s));
		Long id = (Long) m.getOneBySQL("SELECT MAX(s.id) FROM Sablon s WHERE s.nev = 'Hiba teszt'");
		// Deleting with id -1 is expected to fail in the same way.
		assertEquals(false, valasz(() -> m.delete(s, -1L), "Hiba az adat törlése során!", ok));
		// After the failure no transaction is left open.
		assertFalse(m.emanager.getTransaction().isActive());
		// The failing statement opens its own error dialog, which is dismissed next.
		m.executeSQL("UPDATE Sablon s SET s.nev = '" + hosszu + "' WHERE s.id = " + id);
		TesztKornyezet.gomb(TesztKornyezet.parbeszed("Hiba az SQL parancs futtatása során!"), ok);
		assertFalse(m.emanager.getTransaction().isActive());
		// a frissítés a már aktív tranzakciót használja
		m.initTransaction();
		assertTrue(m.update(s, id));
		// Removes the row created above so the test leaves nothing behind.
		assertTrue(m.delete(s, id));
	}
}
