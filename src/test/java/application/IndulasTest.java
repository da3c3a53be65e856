package application;

import static application.TesztKornyezet.BEALLITASFAJL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;

import javafx.application.Platform;
import javafx.scene.control.TabPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import settings.Beallitasok;

//1. feladat: a program indítása a beállításfájllal és nélküle
class IndulasTest {

	@Test
	void aBeallitasokkalMegnyilikAVarazslo() throws Exception {
		TesztKornyezet.beallitasok();
		TabPane tabPane = TesztKornyezet.inditas();
		Stage ablak = (Stage) tabPane.getScene().getWindow();
		assertEquals("AktaKukac Kezdő Csomag v1.2", ablak.getTitle());
		assertFalse(ablak.getIcons().isEmpty());
		// a dbpass a Jasypt-tel visszafejtve kerül a beállítások közé
		assertEquals("kezdocsomag", Beallitasok.getJelszo());
		// The wizard must open on its first tab.
		assertEquals(0, tabPane.getSelectionModel().getSelectedIndex());
		TextFlow tfStart = TesztKornyezet.nezet("#tfStart");
		assertEquals("Üdvözöljük!", ((Text) tfStart.getChildren().get(0)).getText());
	}

	@Test
	void beallitasokNelkulHibauzenet() throws Exception {
		// Removing the file sends the start down the missing-settings path; other tests copy it
		// back through beallitasok.
		Files.deleteIfExists(BEALLITASFAJL);
		TesztKornyezet.javaFX();
		// Started with a null stage, just as TesztKornyezet.inditas does.
		Platform.runLater(() -> new App().start(null));
		// a párbeszédablak nyitva marad, mert a bezárása után a program kilép (System.exit)
		assertNotNull(TesztKornyezet.parbeszed("Az AktaKukac beállítások nem találhatók!"));
	}
}
