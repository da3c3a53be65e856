/*
 * Holds the built-in document templates as one shared, observable list of Sablon objects, created
 * once when the interface is first initialized. Each entry pairs a readable Hungarian title with
 * the name of a .docx file and a third text value. All code in the program that uses this
 * interface constant reads and can change the same list instance.
 */
package application;

import entities.Sablon;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Ez az interfész tárolja az alapértelmezett dokumentumsablonok listáját.
 */
public interface Sablonok {
	/**
	 * The 38 entries fall into three parallel groups of twelve, whose file names start with alap_,
	 * dekor_ and aktakukac_. Each group covers the same document kinds in the same order: blank
	 * headed paper, letters, powers of attorney, a notice, a statement of claim, a cover sheet, a
	 * signature sample and client identification. Two standalone templates follow.
	 * FXCollections.observableArrayList returns a modifiable list, so adding or removing items at
	 * runtime changes it for every reader and notifies any attached listeners. The final modifier
	 * fixes only the reference, not the contents. The list keeps the order the entries have in the
	 * source.
	 */
	public static final ObservableList<Sablon> LISTA = FXCollections.observableArrayList(
        
	        new Sablon("Alap üres, fejléces papír", "alap_ures_fejleces.docx", "Példa Zrt."),
	        new Sablon("Alap levél természetes személynek", "alap_level_tsz.docx", "Példa Zrt."),
	        new Sablon("Alap levél jogi személynek", "alap_level_jsz.docx", "Példa Zrt."),
	        new Sablon("Alap meghatalmazás természetes személy", "alap_meghatalmazas_tsz.docx", "Példa Zrt."),
	        new Sablon("Alap meghatalamzás jogi személy", "alap_meghatalmazas_jsz.docx", "Példa Zrt."),
	        new Sablon("Alap helyettesítési meghatalmazás", "alap_helyettesitesi_meghatalmazas.docx", "Példa Zrt."),
	        new Sablon("Alap értesítés védői kirendelésről", "alap_ertesites_vedoi_kirendelesrol.docx", "Példa Zrt."),
	        new Sablon("Alap keresetlevél 1 felperes, max 5 alperes, mind természetes személy", "alap_keresetlevel_tsz_vs_tsz.docx", "Példa Zrt."),
	        new Sablon("Alap iratborító", "alap_iratborito.docx", "Példa Zrt."),
	        new Sablon("Alap aláírásminta", "alap_alairasminta.docx", "Minta Eszter"),
	        new Sablon("Alap ügyfélazonosítás, jogi személy", "alap_ugyfelazonositas_jsz.docx", "Minta Eszter"),
	        new Sablon("Alap ügyfélazonosítás, természetes személy", "alap_ugyfelazonositas_tsz.docx", "Minta Eszter"),
	        
	        new Sablon("Dekor üres, fejléces papír", "dekor_ures_fejleces.docx", "Példa Zrt."),
	        new Sablon("Dekor levél természetes személynek", "dekor_level_tsz.docx", "Példa Zrt."),
	        new Sablon("Dekor levél jogi személynek", "dekor_level_jsz.docx", "Példa Zrt."),
	        new Sablon("Dekor meghatalmazás természetes személy", "dekor_meghatalmazas_tsz.docx", "Példa Zrt."),
	        new Sablon("Dekor meghatalamzás jogi személy", "dekor_meghatalmazas_jsz.docx", "Példa Zrt."),
	        new Sablon("Dekor helyettesítési meghatalmazás", "dekor_helyettesitesi_meghatalmazas.docx", "Példa Zrt."),
	        new Sablon("Dekor értesítés védői kirendelésről", "dekor_ertesites_vedoi_kirendelesrol.docx", "Példa Zrt."),
	        new Sablon("Dekor keresetlevél 1 felperes, max 5 alperes, mind természetes személy", "dekor_keresetlevel_tsz_vs_tsz.docx", "Példa Zrt."),
	        new Sablon("Dekor iratborító", "dekor_iratborito.docx", "Példa Zrt."),
	        new Sablon("Dekor aláírásminta", "dekor_alairasminta.docx", "Minta Eszter"),
	        new Sablon("Dekor ügyfélazonosítás, jogi személy", "dekor_ugyfelazonositas_jsz.docx", "Minta Eszter"),
	        new Sablon("Dekor ügyfélazonosítás, természetes személy", "dekor_ugyfelazonositas_tsz.docx", "Minta Eszter"),
	        
	        new Sablon("AktaKukac logós üres, fejléces papír", "aktakukac_ures_fejleces.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós levél természetes személynek", "aktakukac_level_tsz.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós levél jogi személynek", "aktakukac_level_jsz.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós meghatalmazás, természetes személy", "aktakukac_meghatalmazas_tsz.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós meghatalamzás, jogi személy", "aktakukac_meghatalmazas_jsz.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós helyettesítési meghatalmazás", "aktakukac_helyettesitesi_meghatalmazas.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós értesítés védői kirendelésről", "aktakukac_ertesites_vedoi_kirendelesrol.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós keresetlevél 1 felperes, max 5 alperes, mind természetes személy", "aktakukac_kerestlevel_tsz_vs_tsz.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós iratborító", "aktakukac_iratborito.docx", "Példa Zrt."),
	        new Sablon("AktaKukac logós aláírásminta", "aktakukac_alairasminta.docx", "Minta Eszter"),
	        new Sablon("AktaKukac logós ügyfélazonosítás, jogi személy", "aktakukac_ugyfelazonositas_jsz.docx", "Minta Eszter"),
	        new Sablon("AktaKukac logós ügyfélazonosítás, természetes személy", "aktakukac_ugyfelazonositas_tsz.docx", "Minta Eszter"),
	        
	        new Sablon("Perköltség felszámítása", "perkoltseg_felszamitasa.docx", "Példa Zrt."),
	        new Sablon("Ingatlan-nyilvántartási kérelem", "ingatlan_nyilvantartasi_kerelem.docx", "Példa Zrt.")
	        
			
				);
	
}
