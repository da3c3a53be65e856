package application;

import java.io.Serializable;

//A programban levő ablakok rendszere
public enum GUI implements Serializable{
	/**
	 * The value is a classpath path to the FXML layout and is what toString returns, so the
	 * constant can be passed wherever the view's path is expected.
	 */
	MAIN("/application/View_Main.fxml");
	/**********************************************
	 * Az enumhoz tartozó adatok
	 **********************************************/
	private final String nev;
	/**********************************************
	 * Az enum konstruktora
	 **********************************************/
	GUI(String nev){
		this.nev=nev;
	}
	/**********************************************
	 ********************GET-SET*******************
	 **********************************************/
	@Override
	public String toString() {
		return nev;
	}
}
