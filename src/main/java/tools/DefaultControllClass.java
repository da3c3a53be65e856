/*
 * Base for windows built from an FXML file: the constructor loads the layout named by the GUI
 * value with a localized resource bundle, binds this object as its controller and wires the stage.
 * Subclasses then show it modally through showAndWait and shut it with close.
 */
package tools;

import application.GUI;
import application.Icons;

import java.io.IOException;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class DefaultControllClass {
	protected Stage window;
	protected ResourceBundle rbLocal;

	public DefaultControllClass(String language, GUI gui, String title) {
		window = new Stage();
		rbLocal = FXMLTools.setLanguage(language);

		FXMLLoader loader = new FXMLLoader(getClass().getResource(gui.toString()), rbLocal);
		// The controller must be set before load, since the FXML's handlers and fields are bound
		// to this instance.
		loader.setController(this);

		try {
			Parent root = loader.load();
			Scene scene = new Scene(root);
			window.setScene(scene);
			// every window except the main one can be closed with ESC
			if (gui != GUI.MAIN)
				scene.addEventFilter(KeyEvent.KEY_PRESSED, event -> {
					if (event.getCode().equals(KeyCode.ESCAPE))
						close();
				});

			window.setTitle(rbLocal.getString(title));
			window.getIcons().add(new Image(Icons.LOGO));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAndWait() {
		// JavaFX allows modality to be set only before a stage is first shown, so each instance
		// supports one showAndWait.
		window.initModality(Modality.APPLICATION_MODAL);
		window.showAndWait();
	}

	protected void close() {
		window.close();
	}

	public void setTitle(String title) {
		window.setTitle(title);
	}
}
