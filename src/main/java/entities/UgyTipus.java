/*
 * A JPA entity for a case type with a description, a name and an integer retention value. Only the
 * name is readable from outside, and it is also the text form.
 */
package entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

//Egy ügytípus a megnevezésével
@Entity
public class UgyTipus {
	/**********************************************
	 * Az entitás adatai
	 **********************************************/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	/**
	 * May be empty; the database test saves a case type with an empty description.
	 */
	private String leiras;
	private String megnevezes;
	/**
	 * A plain int, so an unset value is 0 rather than null.
	 */
	private int megorzesiIdo;
	/**********************************************
	 * Konstruktorok
	 **********************************************/
	protected UgyTipus() {}

	/**
	 * Argument order is description, name, retention value.
	 */
	public UgyTipus(String leiras, String megnevezes, int megorzesiIdo) {
		this.leiras = leiras;
		this.megnevezes = megnevezes;
		this.megorzesiIdo = megorzesiIdo;
	}
	/**********************************************
	 ********************GET-SET*******************
	 **********************************************/
	public String getMegnevezes() {
		return megnevezes;
	}

	/**
	 * The finishing test matches case types in SQL by this name.
	 */
	@Override
	public String toString() {
		return megnevezes;
	}
}
