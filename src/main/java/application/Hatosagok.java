/*
 * Holds one list, shared program-wide, of sixteen kinds of authority case number, each wrapped in
 * a Hatosag. Because the list is observable, JavaFX controls bound to it can display it and follow
 * any change made to it.
 */
package application;

import entities.Hatosag;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * An interface field is implicitly public static final, so only the reference is fixed; the list's
 * contents can still be changed, and every user sees the same list.
 */
public interface Hatosagok {
	/**********************************************
	 * A hatóságok listája
	 **********************************************/
	public final ObservableList<Hatosag> LISTA = FXCollections.observableArrayList(
			new Hatosag("Járásbírósági szám"),
			new Hatosag("Törvényszéki szám"),
			new Hatosag("Ítélőtáblai szám"),
			
			new Hatosag("Kúriai szám"),
			new Hatosag("Járási ügyészi szám"),
			new Hatosag("Főügyészségi szám"),
			
			new Hatosag("Legfőbb Ügyészségi szám"),
			new Hatosag("Rendőrségi szám"),
			new Hatosag("Végrehajtói szám"),
			
			new Hatosag("Földhivatali szám"),
			new Hatosag("NAV iktatószám"),
			new Hatosag("Büntetés-végrehajtási szám"),
			
			new Hatosag("E-PAPIR azonosító"),
			new Hatosag("KR iktatási szám"),
			new Hatosag("Egyéb iktatási szám"),
			
			new Hatosag("Kormányhivatali szám")
	);
}
