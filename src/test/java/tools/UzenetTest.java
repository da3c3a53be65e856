/*
 * Checks what each message dialog returns by opening it through valasz. That helper finds the
 * dialog by header text, fills any text field with a fixed name and presses the named button.
 */
package tools;

import static application.TesztKornyezet.valasz;
import static org.junit.jupiter.api.Assertions.assertEquals;

import application.TesztKornyezet;

import javafx.scene.control.ButtonType;

import org.junit.jupiter.api.Test;

//8. feladat: az üzenetablakok azt adják vissza, amit a megjegyzéseik mondanak
class UzenetTest {

	@Test
	void visszateresiErtekek() throws Exception {
		TesztKornyezet.javaFX();
		String ok = ButtonType.OK.getText();
		// hiba and informacio return nothing, so the lambda returns true only to show the dialog
		// closed after OK.
		assertEquals(Boolean.TRUE, valasz(() -> { Uzenet.hiba("Hiba", "le"); return true; }, "Hiba", ok));
		assertEquals(Boolean.TRUE, valasz(() -> { Uzenet.informacio("Info", "le"); return true; }, "Info", ok));
		assertEquals("Kovács Anna", valasz(() -> Uzenet.stringBekeres("Cím", "Név", "Adja meg!"), "Név", ok));
		// Cancel yields an empty string rather than null.
		assertEquals("", valasz(() -> Uzenet.stringBekeres("Cím", "Név", "Adja meg!"), "Név", ButtonType.CANCEL.getText()));
		assertEquals(true, valasz(() -> Uzenet.megerosites("Cím", "le", "Biztos?"), "Biztos?", "OK"));
		assertEquals(false, valasz(() -> Uzenet.megerosites("Cím", "le", "Biztos?"), "Biztos?", "Mégse"));
		// The three-button form maps Igen, Nem and Mégse to 1, 2 and 3.
		assertEquals((byte) 1, valasz(() -> Uzenet.megerosites("Mentsük?", "le"), "Mentsük?", "Igen"));
		assertEquals((byte) 2, valasz(() -> Uzenet.megerosites("Mentsük?", "le"), "Mentsük?", "Nem"));
		assertEquals((byte) 3, valasz(() -> Uzenet.megerosites("Mentsük?", "le"), "Mentsük?", "Mégse"));
		// Custom buttons are numbered from 1 by position, so B gives 2 and C gives 3.
		assertEquals((byte) 2, valasz(() -> Uzenet.megerosites("Melyik?", "le", "A", "B", "C"), "Melyik?", "B"));
		assertEquals((byte) 3, valasz(() -> Uzenet.megerosites("Melyik?", "le", "A", "B", "C"), "Melyik?", "C"));
		String irat = "Válasszon az alábbi lehetőségek közül!";
		// Here the options give Félkész irat 1, Kész irat 2 and Mégse 0.
		assertEquals((byte) 1, valasz(() -> Uzenet.iratmegerosites(), irat, "Félkész irat"));
		assertEquals((byte) 2, valasz(() -> Uzenet.iratmegerosites(), irat, "Kész irat"));
		assertEquals((byte) 0, valasz(() -> Uzenet.iratmegerosites(), irat, "Mégse"));
	}
}
