/*
 * A JPA entity that stores a single name, with an identifier the database assigns on insert
 * through an identity column; the name is also its text form.
 */
package entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

//Egy hatóság, amelynek a számát az ügyekben nyilván lehet tartani
@Entity
public class Hatosag {
	/**********************************************
	 * Az entitás adatai
	 **********************************************/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	/**
	 * The only data besides the id; it is set once by the constructor and has no setter.
	 */
	private String nev;
	/**********************************************
	 * Konstruktorok
	 **********************************************/
	protected Hatosag() {}

	/**
	 * The id stays null until the entity is persisted.
	 */
	public Hatosag(String nev) {
		this.nev = nev;
	}
	/**********************************************
	 ********************GET-SET*******************
	 **********************************************/
	public String getNev() {
		return nev;
	}

	/**
	 * Lists that display the object show this name.
	 */
	@Override
	public String toString() {
		return nev;
	}
}
