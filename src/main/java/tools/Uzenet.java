/*
 * Static helpers for modal JavaFX dialogs: error and information alerts, a text prompt and several
 * confirmation dialogs. Each method blocks in showAndWait until the user answers, so it must run
 * on the FX application thread. The confirmation variants build fresh button types per call and
 * map the clicked one to a boolean or a small numeric code.
 */
package tools;

import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextInputDialog;

public final class Uzenet {
	
	private Uzenet() { }
	
	public static void hiba(String felso, String also) {
		Alert alert = new Alert(AlertType.ERROR);
		alert.setTitle("HIBA!");
		alert.setHeaderText(felso);
		alert.setContentText(also);
		// Double.NEGATIVE_INFINITY is JavaFX's USE_PREF_SIZE, so the pane never shrinks below the
		// height its text needs and long messages are not cut off.
		alert.getDialogPane().setMinHeight(Double.NEGATIVE_INFINITY);
		alert.showAndWait();
	}
	
	public static void informacio(String felso, String also) {
		Alert alert = new Alert(AlertType.INFORMATION);
		alert.setTitle("INFORM\u00c1CI\u00d3");
		alert.setHeaderText(felso);
		alert.setContentText(also);
		alert.getDialogPane().setMinHeight(Double.NEGATIVE_INFINITY);
		alert.showAndWait();
	}
	
	/**
	 * Only builds the dialog; the caller decides when to show it.
	 */
	private static TextInputDialog adatBekeres(String title, String header, String content) {
		TextInputDialog tid = new TextInputDialog();
		tid.setTitle(title);
		tid.setHeaderText(header);
		tid.setContentText(content);
		return tid;	
	}
	
	public static String stringBekeres(String title, String header, String content) {
		TextInputDialog tid = adatBekeres(title, header, content);
		
		Optional<String> ertek = tid.showAndWait();
		// Cancelling returns "", so callers cannot tell a cancel from an empty entry.
		if(ertek.isPresent()) 
			return ertek.get();
		else
			return "";
	}		
	
	/**
	 * Argument order is title, content, then header, which differs from the two-argument overload.
	 */
	public static boolean megerosites(String cim, String also, String felso) {
		ButtonType btOK = new ButtonType("OK", ButtonData.OK_DONE);
		ButtonType btMegse = new ButtonType("M\u00e9gse", ButtonData.CANCEL_CLOSE);
		Alert alert = new Alert(AlertType.CONFIRMATION, also, btOK, btMegse);
		alert.setTitle(cim);
		alert.setHeaderText(felso);
		alert.getDialogPane().setMinHeight(Double.NEGATIVE_INFINITY);
		Optional<ButtonType> result = alert.showAndWait();
		
		// Closing the window counts as the cancel button, so it yields false; the button types are
		// compared by identity.
		return result.get() == btOK;	    
	}
	
	// 1 = yes, 2 = no, 3 = cancel
	public static byte megerosites(String felso, String also) {
		ButtonType btIgen = new ButtonType("Igen", ButtonData.YES);
		ButtonType btNem = new ButtonType("Nem", ButtonData.NO);
		ButtonType btMegse = new ButtonType("M\u00e9gse", ButtonData.CANCEL_CLOSE);
		
		Alert alert = new Alert(AlertType.CONFIRMATION, also, btIgen, btNem, btMegse);
		alert.setTitle("Meger\u0151s\u00edt\u00e9s k\u00e9r\u00e9se...");
		alert.setHeaderText(felso);
		alert.getDialogPane().setMinHeight(Double.NEGATIVE_INFINITY);
		Optional<ButtonType> result = alert.showAndWait();
		
		// Example: clicking "Nem" fails the first test, matches the second and returns 2; closing
		// the window picks the cancel button and returns 3.
		if (result.get() == btIgen) return 1;
		else if (result.get() == btNem) return 2;
		 return 3;	    
	}
	
	// 1 = left, 2 = middle, 3 = right button
	public static byte megerosites(String felso, String also, String gomb1,  String gomb2,  String gomb3) {
		// These buttons carry no button data, so the ButtonBar arranges them by its default rules
		// for that data.
		ButtonType btBal = new ButtonType(gomb1);
		ButtonType btKozep = new ButtonType(gomb2);
		ButtonType btJobb = new ButtonType(gomb3);
		
		Alert alert = new Alert(AlertType.CONFIRMATION, also, btBal, btKozep, btJobb);
		alert.setTitle("Meger\u0151s\u00edt\u00e9s k\u00e9r\u00e9se...");
		alert.setHeaderText(felso);
		alert.getDialogPane().setMinHeight(Double.NEGATIVE_INFINITY);
		Optional<ButtonType> result = alert.showAndWait();
		
		// Any result other than the left or middle button, including the right one, falls through
		// to 3.
		if (result.get() == btBal) return 1;
		else if (result.get() == btKozep) return 2;
		 return 3;	    
	}
	
	// 1 = half-ready document, 2 = finished document, 0 = cancel
	public static byte iratmegerosites() {
		// YES and NO data are reused only to give the two save modes their standard positions in
		// the button bar.
		ButtonType btFelkesz = new ButtonType("F\u00e9lk\u00e9sz irat", ButtonData.YES);
		ButtonType btKesz = new ButtonType("K\u00e9sz irat", ButtonData.NO);
		ButtonType btMegse = new ButtonType("M\u00e9gse", ButtonData.CANCEL_CLOSE);
		
		Alert alert = new Alert(AlertType.CONFIRMATION, "Amennyiben az irat szerkeszt\u00e9s\u00e9t m\u00e9g nem fejezte be, \u00e9s szeretn\u00e9, hogy a program jelezze, hogy az irat f\u00e9lk\u00e9sz, \u00fagy v\u00e1lassza a [F\u00e9lk\u00e9sz irat] lehet\u0151s\u00e9get.\n Ha az iratot nem k\u00edv\u00e1nja friss\u00edteni az adatb\u00e1zisban,  v\u00e1lassza a [M\u00e9gse] gombot!", btFelkesz, btKesz, btMegse);
		alert.setTitle("Irat ment\u00e9si m\u00f3dj\u00e1nak kiv\u00e1laszt\u00e1sa...");
		alert.setHeaderText("V\u00e1lasszon az al\u00e1bbi lehet\u0151s\u00e9gek k\u00f6z\u00fcl!");
		alert.getDialogPane().setMinHeight(Double.NEGATIVE_INFINITY);
		Optional<ButtonType> result = alert.showAndWait();
		
		if (result.get() == btFelkesz) return 1;
		else if (result.get() == btKesz) return 2;
		 // The cancel button, and closing the window, land here as 0, unlike the other overloads,
		 // which use 3.
		 return 0;	    
	}
}
