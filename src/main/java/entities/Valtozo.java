/*
 * A JPA entity for a variable with the name shown to users and a short key. Only the name can be
 * read from outside, and it is also the text form.
 */
package entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

//Egy változó: a felhasználónak mutatott neve és a rövid, kisbetűs kulcsa
@Entity
public class Valtozo {
	/**********************************************
	 * Az entitás adatai
	 **********************************************/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	/**
	 * The finishing test finds variables in SQL by this column.
	 */
	private String valtozoNev;
	/**
	 * Written only by the constructor; there is no getter for it.
	 */
	private String kulcs;
	/**********************************************
	 * Konstruktorok
	 **********************************************/
	protected Valtozo() {}

	/**
	 * Argument order is display name, then key, as in new Valtozo("Hozzárendelés teszt",
	 * "hozzarendelesteszt").
	 */
	public Valtozo(String valtozoNev, String kulcs) {
		this.valtozoNev = valtozoNev;
		this.kulcs = kulcs;
	}
	/**********************************************
	 ********************GET-SET*******************
	 **********************************************/
	public String getValtozoNev() {
		return valtozoNev;
	}

	@Override
	public String toString() {
		return valtozoNev;
	}
}
