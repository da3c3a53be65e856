/*
 * A JPA entity that links one variable to one case type through two many-to-one references. Two
 * links count as equal when they point to the same case type and the same variable, whatever their
 * ids. Neither referenced class overrides equals, so this means the same object instances.
 */
package entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.util.Objects;

//Egy változó hozzárendelése egy ügytípushoz
@Entity
public class UgyTipusValtozo {
	/**********************************************
	 * Az entitás adatai
	 **********************************************/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	/**
	 * Stored as a foreign key column that the finishing test joins as ugyTipus_id.
	 */
	@ManyToOne
	private UgyTipus ugyTipus;
	/**
	 * Stored as a foreign key column that the finishing test joins as valtozo_id.
	 */
	@ManyToOne
	private Valtozo valtozo;
	/**********************************************
	 * Konstruktor
	 **********************************************/
	public UgyTipusValtozo() {}
	/**********************************************
	 ********************GET-SET*******************
	 **********************************************/
	public UgyTipus getUgyTipus() {
		return ugyTipus;
	}

	public void setUgyTipus(UgyTipus ugyTipus) {
		this.ugyTipus = ugyTipus;
	}

	public Valtozo getValtozo() {
		return valtozo;
	}

	public void setValtozo(Valtozo valtozo) {
		this.valtozo = valtozo;
	}

	// két hozzárendelés azonos, ha ugyanazt a változót ugyanahhoz az ügytípushoz rendeli
	@Override
	public boolean equals(Object o) {
		// Returns false for null, since instanceof is false for null.
		if (!(o instanceof UgyTipusValtozo))
			return false;
		UgyTipusValtozo other = (UgyTipusValtozo) o;
		// Objects.equals treats two null references as equal, so two empty links are equal.
		return Objects.equals(ugyTipus, other.ugyTipus) && Objects.equals(valtozo, other.valtozo);
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, so equal links land in the same hash bucket.
		return Objects.hash(ugyTipus, valtozo);
	}

	@Override
	public String toString() {
		// Shows the variable's name, or the text "null" when no variable is set yet.
		return String.valueOf(valtozo);
	}
}
