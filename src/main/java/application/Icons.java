package application;

//Az ikonok elérési útjai
public final class Icons{
	/**********************************************
	 * Az osztályban lévő konstansok initializálása
	 **********************************************/
	public static final String OK = "/icons/ok.png";
	/**
	 * Every path starts with a slash, so it is resolved from the classpath root rather than
	 * relative to this package.
	 */
	public static final String CANCEL = "/icons/cancel.png";
	public static final String LOGO = "/icons/logo.png";
	public static final String RIGHTARROW = "/icons/rightarrow.png";
	public static final String LEFTARROW = "/icons/leftarrow.png";
	/**********************************************
	 * Konstruktor - privát, nem hozható létre objektum
	 **********************************************/
	private Icons() {}
}
