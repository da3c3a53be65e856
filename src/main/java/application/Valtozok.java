/*
 * Supplies the default template variables as one shared, observable list of Valtozo objects, built
 * once when the interface is initialized.
 */
package application;

import entities.Valtozo;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Ez a fájl tartalmazza az alapértelmezett változók listáját.
 */
public interface Valtozok {
	/**
	 * Each of the 15 entries pairs a readable Hungarian label with a short lowercase key written
	 * without spaces or accented letters. The list is modifiable and shared, so runtime changes
	 * reach every reader.
	 */
	public static final ObservableList<Valtozo> LISTA = FXCollections.observableArrayList(
				new Valtozo("Helyrajzi szám", "hrsz"),
				new Valtozo("Művelési ág", "muvag"),
				new Valtozo("Vételár", "vetelar"),
				new Valtozo("Foglaló", "foglalo"),
				new Valtozo("Ingatlan nagysága", "ingatlannagysag"),
				new Valtozo("Felépítmény mérete", "felepitmenymeret"),
				new Valtozo("Aranykorona érték", "akertek"),
				new Valtozo("Eljáró földhivatal", "eljarofoldhiv"),
				new Valtozo("Btk §", "btkszakasz"),
				new Valtozo("Bűncselekmény neve", "bcsnev"),
				new Valtozo("Perszerep", "perszerep"),
				new Valtozo("Elsőfokú ítélet száma", "efiteletszama"),
				new Valtozo("Pertárgyérték (forintban, számmal)", "ptertekszam"),
				new Valtozo("Pertárgyérték (forintban, betűvel)", "ptertekbetu"),
				new Valtozo("FMH eljárás száma", "fmheljarasszam")
					);

}
