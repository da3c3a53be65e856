/*
 * Runs the whole wizard against the real database and checks that Finish saves only what is still
 * checked. The test counts matching rows before and after finishing and compares the increase.
 * This way rows left by earlier runs do not matter. It also checks the stored template bytes and
 * the copied template file.
 */
package application;

import static application.TesztKornyezet.ROBOT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.Sablon;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javafx.scene.control.ListView;

import org.controlsfx.control.CheckListView;
import org.junit.jupiter.api.Test;

import settings.Beallitasok;

//6. feladat: a Befejezés a bejelölt elemeket és a két végükön bejelölt hozzárendeléseket menti
class BefejezesTest {
	/**
	 * Counts links between the case type named by the first parameter and the variable named by
	 * the second, by joining the link table's two foreign key columns.
	 */
	private static final String HOZZARENDELES = "SELECT COUNT(*) FROM UgyTipusValtozo k JOIN UgyTipus t ON k.ugyTipus_id = t.id"
			+ " JOIN Valtozo v ON k.valtozo_id = v.id WHERE t.megnevezes = ? AND v.valtozoNev = ?";

	/**
	 * Opens a new connection for each query, using the database, user and password from the loaded
	 * settings. It binds the values to the parameters from 1 upward and returns the first column
	 * of the first row, or null when there is no row.
	 */
	private static Object lekerdezes(String sql, Object... ertekek) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost/" + Beallitasok.getAdatbazisNev(),
				Beallitasok.getFelhasznaloNev(), Beallitasok.getJelszo());
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < ertekek.length; i++)
				ps.setObject(i + 1, ertekek[i]);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	/**
	 * Needs five names in this order: authority, case type, first variable, second variable,
	 * template. It returns seven counts: the four entities, the type's link to each variable, then
	 * the template. The casts expect COUNT(*) to come back as Long.
	 */
	private static long[] darabok(Object... nevek) throws Exception {
		return new long[] {
				(Long) lekerdezes("SELECT COUNT(*) FROM Hatosag WHERE nev = ?", nevek[0]),
				(Long) lekerdezes("SELECT COUNT(*) FROM UgyTipus WHERE megnevezes = ?", nevek[1]),
				(Long) lekerdezes("SELECT COUNT(*) FROM Valtozo WHERE valtozoNev = ?", nevek[2]),
				(Long) lekerdezes("SELECT COUNT(*) FROM Valtozo WHERE valtozoNev = ?", nevek[3]),
				(Long) lekerdezes(HOZZARENDELES, nevek[1], nevek[2]),
				(Long) lekerdezes(HOZZARENDELES, nevek[1], nevek[3]),
				(Long) lekerdezes("SELECT COUNT(*) FROM Sablon WHERE nev = ?", nevek[4]) };
	}

	@Test
	void befejezesMentiAKijeloltElemeket() throws Exception {
		// The settings file must be in place before the app starts.
		TesztKornyezet.beallitasok();
		TesztKornyezet.inditas();
		CheckListView<?> hatosagok = TesztKornyezet.nezet("#lvAuthorities");
		CheckListView<?> tipusok = TesztKornyezet.nezet("#lvCaseTypes");
		CheckListView<?> valtozok = TesztKornyezet.nezet("#lvVariables");
		CheckListView<Sablon> sablonok = TesztKornyezet.nezet("#lvTemplates");
		// Check-model changes touch the UI, so they run on the FX thread.
		ROBOT.interact(() -> {
			hatosagok.getCheckModel().check(0);
			tipusok.getCheckModel().check(0);
			valtozok.getCheckModel().check(0);
			valtozok.getCheckModel().check(1);
			sablonok.getCheckModel().check(0);
		});
		Sablon sablon = sablonok.getItems().get(0);
		// The names are captured now because later clicks change what the lists show.
		Object[] nevek = { hatosagok.getItems().get(0).toString(), tipusok.getItems().get(0).toString(),
				valtozok.getItems().get(0).toString(), valtozok.getItems().get(1).toString(), sablon.getNev() };
		// mindkét változó az egyetlen bejelölt ügytípushoz kerül
		for (int i = 0; i < 4; i++)
			ROBOT.clickOn("#btNext");
		// Four Next clicks move from page 0 to page 4, where the checked variables are listed.
		ListView<?> bejeloltValtozok = TesztKornyezet.nezet("#lvCheckedVariables");
		for (int i = 0; i < 2; i++) {
			// The lambda needs an effectively final copy of the loop index.
			int index = i;
			ROBOT.interact(() -> bejeloltValtozok.getSelectionModel().select(index));
			ROBOT.clickOn("#btAdd");
		}
		// a második változó végül nem kerül mentésre, így a hozzárendelése sem
		ROBOT.interact(() -> valtozok.getCheckModel().clearCheck(1));
		long[] elotte = darabok(nevek);
		// One more Next reaches page 5, the only page where Finish is visible.
		ROBOT.clickOn("#btNext").clickOn("#btFinish");
		// a záró üzenet nyitva marad, mert a bezárása után a program kilép (System.exit)
		TesztKornyezet.parbeszed("A kiválasztott elemek telepítése sikerült!");
		long[] utana = darabok(nevek);
		// Worked example: authority, case type and first variable each gain one row. The second
		// variable gains none, the link with the first variable gains one, the link with the
		// second gains none, and the template gains one.
		long[] novekmeny = { 1, 1, 1, 0, 1, 0, 1 };
		for (int i = 0; i < novekmeny.length; i++)
			assertEquals(elotte[i] + novekmeny[i], utana[i], "a(z) " + i + ". darabszám");
		byte[] tartalom = getClass().getResourceAsStream("/templates/" + sablon.getSablonUtvonal()).readAllBytes();
		// The newest row with that name is compared, since earlier runs may have saved the same
		// template.
		assertArrayEquals(tartalom, (byte[]) lekerdezes("SELECT sablonTartalom FROM Sablon WHERE nev = ? ORDER BY id DESC LIMIT 1", nevek[4]));
		// The path is relative to the working directory.
		assertTrue(Files.exists(Paths.get("tmpstart", sablon.getSablonUtvonal())));
	}
}
