package application;

import static java.util.concurrent.TimeUnit.SECONDS;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;

import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

//A tesztek közös segédje: beállításfájl a munkakönyvtárban, a program indítása, a párbeszédablakok
public final class TesztKornyezet {
	/**
	 * Relative path, so it resolves against the working directory.
	 */
	public static final Path BEALLITASFAJL = Paths.get(Programadatok.BEALLITASFAJL);
	public static final FxRobot ROBOT = new FxRobot();

	private TesztKornyezet() {}

	// a stubs/beallitasok.ini a munkakönyvtárba kerül, ahol a program keresi
	public static void beallitasok() throws IOException {
		// Needs the basedir system property; without it Paths.get throws NullPointerException.
		Files.copy(Paths.get(System.getProperty("basedir"), "stubs", "beallitasok.ini"), BEALLITASFAJL,
				StandardCopyOption.REPLACE_EXISTING);
	}

	public static void javaFX() throws TimeoutException {
		FxToolkit.registerPrimaryStage();
	}

	// az App úgy indul, mint a programban; a start a varázsló bezárásáig nem tér vissza
	public static TabPane inditas() throws TimeoutException {
		javaFX();
		Platform.runLater(() -> new App().start(null));
		// Waits at most 30 seconds for the wizard, otherwise a TimeoutException ends the test.
		WaitForAsyncUtils.waitFor(30, SECONDS, () -> ROBOT.lookup("#tabPane").tryQuery().isPresent());
		return ROBOT.lookup("#tabPane").queryAs(TabPane.class);
	}

	// a TabPane a lapok tartalmát csak az első megjelenítésükkor teszi a jelenetbe, ezért a keresés a lapokban történik
	@SuppressWarnings("unchecked")
	public static <T extends Node> T nezet(String id) {
		TabPane tabPane = ROBOT.lookup("#tabPane").queryAs(TabPane.class);
		// The first tab holding the id wins; NoSuchElementException when no tab holds it.
		return (T) tabPane.getTabs().stream().map(t -> t.getContent().lookup(id)).filter(Objects::nonNull).findFirst().orElseThrow();
	}

	// a megnyílt párbeszédablak, amelynek a fejléce a megadott szöveg
	public static DialogPane parbeszed(String fejlec) throws TimeoutException {
		Supplier<Optional<DialogPane>> keresett = () -> ROBOT.lookup(".dialog-pane")
				.match(p -> fejlec.equals(((DialogPane) p).getHeaderText())).tryQuery();
		WaitForAsyncUtils.waitFor(30, SECONDS, () -> keresett.get().isPresent());
		// Lets pending FX events run so the dialog is fully built before its buttons are looked
		// up.
		WaitForAsyncUtils.waitForFxEvents();
		return keresett.get().orElseThrow();
	}

	// a párbeszédablak adott szövegű gombját nyomja meg
	public static void gomb(DialogPane pane, String szoveg) {
		// Matches by button text, so the expected text must follow the ButtonType labels;
		// NoSuchElementException when none matches.
		Button gomb = (Button) pane.getButtonTypes().stream().filter(b -> b.getText().equals(szoveg))
				.map(pane::lookupButton).findFirst().orElseThrow();
		ROBOT.interact(gomb::fire);
	}

	// megnyitja a párbeszédablakot, a megadott gombra kattint, és visszaadja az eredményt
	public static <T> T valasz(Callable<T> parbeszed, String fejlec, String gomb) throws Exception {
		CompletableFuture<T> eredmeny = new CompletableFuture<>();
		// The dialog is opened on the FX thread and its result is handed back through the future.
		Platform.runLater(() -> {
			try {
				eredmeny.complete(parbeszed.call());
			} catch (Exception e) {
				eredmeny.completeExceptionally(e);
			}
		});
		DialogPane pane = parbeszed(fejlec);
		// Text-input dialogs get a fixed name filled in; UzenetTest expects it back.
		if (pane.lookup(".text-field") != null)
			ROBOT.interact(() -> ((TextField) pane.lookup(".text-field")).setText("Kovács Anna"));
		gomb(pane, gomb);
		// Waits at most 30 seconds; an exception from the callable comes back wrapped in
		// ExecutionException.
		return eredmeny.get(30, SECONDS);
	}
}
