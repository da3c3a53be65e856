/*
 * Drives one wizard instance through ordered tests that share its state: paging, list contents and
 * select-all, assigning variables, then Cancel. Order matters. The list test checks every item,
 * which the assignment test relies on for its counts of 16 and 15. Paging must end on page 0, and
 * Cancel closes the window, so it runs last.
 */
package application;

import static application.TesztKornyezet.ROBOT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.UgyTipusValtozo;

import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.scene.control.ButtonType;
import javafx.scene.control.ListView;
import javafx.scene.control.TabPane;
import javafx.stage.Window;

import org.controlsfx.control.CheckListView;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.testfx.util.WaitForAsyncUtils;

//3-5. feladat: lapozás, a listák és a változók hozzárendelése; a Mégsem a végén zárja az ablakot
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class VarazsloTest {
	/**
	 * Set once before all tests and shared by them, because the app starts only once.
	 */
	private static TabPane tabPane;

	@BeforeAll
	static void inditas() throws Exception {
		TesztKornyezet.beallitasok();
		// Starting here instead of per test keeps one window for the whole ordered sequence.
		tabPane = TesztKornyezet.inditas();
	}

	private static int lap() {
		return tabPane.getSelectionModel().getSelectedIndex();
	}

	/**
	 * Looks up the first node with that id and reports whether it is visible.
	 */
	private static boolean lathato(String id) {
		return ROBOT.lookup(id).query().isVisible();
	}

	@Test
	@Order(1)
	void lapozas() {
		assertFalse(lathato("#btPrev"));
		// Pages are numbered 0 to 5; after the i-th Next the index is i, and Finish stays hidden
		// until the last click.
		for (int i = 1; i <= 5; i++) {
			assertFalse(lathato("#btFinish"));
			ROBOT.clickOn("#btNext");
			assertEquals(i, lap());
			assertTrue(lathato("#btPrev"));
		}
		assertTrue(lathato("#btFinish"));
		// Leaving the last page hides Finish again.
		ROBOT.clickOn("#btPrev");
		assertEquals(4, lap());
		assertFalse(lathato("#btFinish"));
		// Four more Previous clicks go from page 4 to page 0, where Previous is hidden.
		for (int i = 0; i < 4; i++)
			ROBOT.clickOn("#btPrev");
		assertEquals(0, lap());
		assertFalse(lathato("#btPrev"));
	}

	@Test
	@Order(2)
	void listakMagyarSorrendbenEsOsszesKijelolese() {
		// The arguments are the expected counts and the page that holds each list's select-all
		// button: 16 authorities on page 1, 16 case types on page 2, 15 variables on page 3 and 38
		// templates on page 5.
		lista("#lvAuthorities", Hatosagok.LISTA.stream().map(h -> h.getNev()), 16, 1, "#btAuthSelectAll");
		lista("#lvCaseTypes", Ugytipusok.LISTA.stream().map(u -> u.getMegnevezes()), 16, 2, "#btCaseTypeSelectAll");
		lista("#lvVariables", Valtozok.LISTA.stream().map(v -> v.getValtozoNev()), 15, 3, "#btVariablesSelectAll");
		lista("#lvTemplates", Sablonok.LISTA.stream().map(s -> s.getNev()), 38, 5, "#btTemplatesSelectAll");
	}

	// a lista a nevek magyar ábécérendjében áll, és a lapja "összes kijelölése" gombja minden sorát bejelöli
	private static void lista(String id, Stream<String> nevek, int darab, int lapszam, String gomb) {
		CheckListView<?> lv = TesztKornyezet.nezet(id);
		// The Hungarian collator orders accented letters by Hungarian rules rather than by
		// character code, which is the order the list must show.
		List<String> rendezett = nevek.sorted(Collator.getInstance(new Locale("hu", "HU"))).collect(Collectors.toList());
		assertEquals(darab, rendezett.size());
		assertEquals(rendezett, lv.getItems().stream().map(Object::toString).collect(Collectors.toList()));
		// The tab is selected first because clickOn moves the mouse onto the button, which has to
		// be on screen.
		ROBOT.interact(() -> tabPane.getSelectionModel().select(lapszam));
		ROBOT.clickOn(gomb);
		assertEquals(darab, lv.getCheckModel().getCheckedIndices().size());
	}

	@Test
	@Order(3)
	void valtozokHozzarendelese() throws Exception {
		// Page 4 holds the assignment lists.
		ROBOT.interact(() -> tabPane.getSelectionModel().select(4));
		ListView<?> tipusok = TesztKornyezet.nezet("#lvCheckedCaseTypes");
		ListView<?> valtozok = TesztKornyezet.nezet("#lvCheckedVariables");
		ListView<UgyTipusValtozo> hozzaadott = TesztKornyezet.nezet("#lvAddedVariables");
		// a bejelölt (itt: mind) ügytípusok és változók, az első ügytípus kijelölve
		assertEquals(16, tipusok.getItems().size());
		assertEquals(15, valtozok.getItems().size());
		assertEquals(0, tipusok.getSelectionModel().getSelectedIndex());
		ROBOT.interact(() -> valtozok.getSelectionModel().select(0));
		ROBOT.clickOn("#btAdd");
		assertEquals(1, hozzaadott.getItems().size());
		assertEquals(valtozok.getItems().get(0), hozzaadott.getItems().get(0).getValtozo());
		// Adding the same variable to the same case type again must show the error dialog and
		// leave the list at one item.
		ROBOT.clickOn("#btAdd");
		TesztKornyezet.gomb(TesztKornyezet.parbeszed("A(z) " + valtozok.getItems().get(0) + " változó már hozzárendelésre került a(z) "
				+ tipusok.getItems().get(0) + " ügytípushoz!"), ButtonType.OK.getText());
		assertEquals(1, hozzaadott.getItems().size());
		// csak a kijelölt ügytípus hozzárendelései látszanak
		ROBOT.interact(() -> tipusok.getSelectionModel().select(1));
		// Waits for the selection change to refresh the assigned list before checking it.
		WaitForAsyncUtils.waitForFxEvents();
		assertTrue(hozzaadott.getItems().isEmpty());
		ROBOT.interact(() -> tipusok.getSelectionModel().select(0));
		WaitForAsyncUtils.waitForFxEvents();
		assertEquals(1, hozzaadott.getItems().size());
		// Remove with nothing selected only shows a prompt, and the item stays.
		ROBOT.clickOn("#btRemove");
		TesztKornyezet.gomb(TesztKornyezet.parbeszed("Változó eltávolításához jelöljön ki egy hozzáadott változót!"), ButtonType.OK.getText());
		assertEquals(1, hozzaadott.getItems().size());
		ROBOT.interact(() -> hozzaadott.getSelectionModel().select(0));
		ROBOT.clickOn("#btRemove");
		assertTrue(hozzaadott.getItems().isEmpty());
	}

	@Test
	@Order(4)
	void megsemBezarjaAzAblakot() {
		Window ablak = tabPane.getScene().getWindow();
		// Cancel closes the shared window, so no test may come after this one.
		ROBOT.clickOn("#btCancel");
		assertFalse(ablak.isShowing());
	}
}
