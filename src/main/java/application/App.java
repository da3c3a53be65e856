/*
 * Starts the JavaFX program. If the settings file exists in the working directory, it loads the
 * settings and ends the process when loading reports an error; otherwise it shows an error and
 * ends. It then builds the MAIN window, titles it with name and version, and shows it, waiting
 * until it closes.
 */
package application;

import java.io.File;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.stage.Stage;

import settings.CBeallitasok;

import tools.Uzenet;

//A program induláskori beállítása
public class App extends Application {
	@Override
	public void start(Stage primaryStage) {
		//Beállítások betöltése
		if (new File("beallitasok.ini").exists()) {
			CBeallitasok cBeallitasok = new CBeallitasok();
			cBeallitasok.loadSettings();
			if (cBeallitasok.hasError) {
				// Platform.exit alone would not stop this method, so the main window would still
				// be built; System.exit ends the process at once.
				Platform.exit();
				System.exit(-1);
			}
		}
		else {
			Uzenet.hiba("Az AktaKukac beállítások nem találhatók!",
					"A program használata előtt indítsa el az AktaKukac Ügyvédi Ügyvitelt, és végezze el a beállításokat!");
			Platform.exit();
			System.exit(-1);
		}
		//A főablak létrehozása és megjelenítése
		Main main = new Main("resources.text", GUI.MAIN, "main_title");
		main.setTitle(Programadatok.PROGRAMNEV + " v" + Programadatok.VERZIO);
		main.showAndWait();
	}
}
