package tools;

import static application.TesztKornyezet.ROBOT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import application.TesztKornyezet;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

//8. feladat: az üzenetablakok azt adják vissza, amit a megjegyzéseik mondanak
class UzenetTest {

	// megnyitja a párbeszédablakot, a megadott gombra kattint, és visszaadja az eredményt
	private static <T> T valasz(Callable<T> parbeszed, String fejlec, String gomb) throws Exception {
		CompletableFuture<T> eredmeny = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				eredmeny.complete(parbeszed.call());
			} catch (Exception e) {
				eredmeny.completeExceptionally(e);
			}
		});
		DialogPane pane = TesztKornyezet.parbeszed(fejlec);
		if (pane.lookup(".text-field") != null)
			ROBOT.interact(() -> ((TextField) pane.lookup(".text-field")).setText("Kovács Anna"));
		TesztKornyezet.gomb(pane, gomb);
		return eredmeny.get(30, TimeUnit.SECONDS);
	}

	@Test
	void visszateresiErtekek() throws Exception {
		TesztKornyezet.javaFX();
		String ok = ButtonType.OK.getText();
		assertEquals(Boolean.TRUE, valasz(() -> { Uzenet.hiba("Hiba", "le"); return true; }, "Hiba", ok));
		assertEquals(Boolean.TRUE, valasz(() -> { Uzenet.informacio("Info", "le"); return true; }, "Info", ok));
		assertEquals("Kovács Anna", valasz(() -> Uzenet.stringBekeres("Cím", "Név", "Adja meg!"), "Név", ok));
		assertEquals("", valasz(() -> Uzenet.stringBekeres("Cím", "Név", "Adja meg!"), "Név", ButtonType.CANCEL.getText()));
		assertEquals(true, valasz(() -> Uzenet.megerosites("Cím", "le", "Biztos?"), "Biztos?", "OK"));
		assertEquals(false, valasz(() -> Uzenet.megerosites("Cím", "le", "Biztos?"), "Biztos?", "Mégse"));
		assertEquals((byte) 1, valasz(() -> Uzenet.megerosites("Mentsük?", "le"), "Mentsük?", "Igen"));
		assertEquals((byte) 2, valasz(() -> Uzenet.megerosites("Mentsük?", "le"), "Mentsük?", "Nem"));
		assertEquals((byte) 3, valasz(() -> Uzenet.megerosites("Mentsük?", "le"), "Mentsük?", "Mégse"));
		assertEquals((byte) 2, valasz(() -> Uzenet.megerosites("Melyik?", "le", "A", "B", "C"), "Melyik?", "B"));
		assertEquals((byte) 3, valasz(() -> Uzenet.megerosites("Melyik?", "le", "A", "B", "C"), "Melyik?", "C"));
		String irat = "Válasszon az alábbi lehetőségek közül!";
		assertEquals((byte) 1, valasz(() -> Uzenet.iratmegerosites(), irat, "Félkész irat"));
		assertEquals((byte) 2, valasz(() -> Uzenet.iratmegerosites(), irat, "Kész irat"));
		assertEquals((byte) 0, valasz(() -> Uzenet.iratmegerosites(), irat, "Mégse"));
	}
}
