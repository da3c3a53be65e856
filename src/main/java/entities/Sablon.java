/*
 * A JPA entity describing a document template by display name, file path and creator, plus the raw
 * .docx bytes in a large-object column. The bytes are not a constructor argument: they are
 * attached later through the setter, so a freshly built template has null content until then.
 */
package entities;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

//Egy dokumentumsablon: a neve, a fájl neve, a készítője és a .docx tartalma
@Entity
public class Sablon {
	/**********************************************
	 * Az entitás adatai
	 **********************************************/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	/**
	 * Display name; the tests look templates up by this value.
	 */
	private String nev;
	/**
	 * Relative file name; the finishing test reads the file from /templates/ plus this value.
	 */
	private String sablonUtvonal;
	private String keszito;
	// egy teljes .docx fájl tartalma
	@Lob
	private byte[] sablonTartalom;
	/**********************************************
	 * Konstruktorok
	 **********************************************/
	protected Sablon() {}

	/**
	 * Leaves the content null; call setSablonTartalom before saving if the bytes should be stored.
	 */
	public Sablon(String nev, String sablonUtvonal, String keszito) {
		this.nev = nev;
		this.sablonUtvonal = sablonUtvonal;
		this.keszito = keszito;
	}
	/**********************************************
	 ********************GET-SET*******************
	 **********************************************/
	public String getNev() {
		return nev;
	}

	public String getSablonUtvonal() {
		return sablonUtvonal;
	}

	/**
	 * Stores the array reference as given.
	 */
	public void setSablonTartalom(byte[] sablonTartalom) {
		this.sablonTartalom = sablonTartalom;
	}

	@Override
	public String toString() {
		return nev;
	}
}
