package database;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.NoResultException;
import jakarta.persistence.Persistence;
import jakarta.persistence.Query;

import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;

import settings.Beallitasok;

import tools.Uzenet;

/**
 * Ez az osztály biztosítja a metódusokat az adatbázis-műveletekhez.
 * 
 */
public class Muveletek {
	/**
	 * The factory is created once per process by the first instance and reused afterwards. As a
	 * result, settings changed later do not reach it until it is recreated.
	 */
	protected static EntityManagerFactory factory;
	protected final EntityManager emanager;

	/**
	 * Each instance owns its own entity manager, which only close releases.
	 */
	public Muveletek() {
		if (factory == null) {
			Map<String,String> properties = new HashMap<>();
			properties.put("jakarta.persistence.jdbc.driver","org.mariadb.jdbc.Driver");
			properties.put("jakarta.persistence.jdbc.url",adatbazisUtvonal());
			properties.put("jakarta.persistence.jdbc.user",Beallitasok.getFelhasznaloNev());
			properties.put("jakarta.persistence.jdbc.password",Beallitasok.getJelszo());
			factory = Persistence.createEntityManagerFactory("aktakukacPU",properties);
		}
		emanager = factory.createEntityManager();
	}
	
	/**
	 * Ez a metódus biztosítja az adatbáziskapcsolat URL-jének a létrehozását,
	 * a beállítások alapjan.
	 * @return Az URL szöveges formában
	 */
	protected String adatbazisUtvonal() {
		StringBuilder sb=new StringBuilder();
			sb.append("jdbc:mariadb://");	
		
		if (Beallitasok.isHelyi()) {
			sb.append("localhost");
		} else {
			sb.append(Beallitasok.getSzerverCim()).append(":").append(Beallitasok.getPort());
		}
		sb.append("/");		
		sb.append(Beallitasok.getAdatbazisNev());
		return sb.toString();
	}
	
	/**
	 * Ez a metódus elindít egy tranzakciót, ha még nincs aktív.
	 */
	public void initTransaction() {
		if (!emanager.getTransaction().isActive()) emanager.getTransaction().begin();
	}
	
	/**
	 * A metódus bejegyet (rekordot) szúr be az adatbázisba.
	 * @param o - A beszúrandó objektum
	 * @return Igaz, ha a művelet sikeres volt, ellenkező esetben hamis.
	 */
	public boolean save(Object o) {
		// The transaction is reused if it is already active. Persisting is flushed before the
		// commit so that constraint errors surface inside the try block, roll back and return false.
		initTransaction();
		try {
			emanager.persist(o);
			emanager.flush();
			emanager.getTransaction().commit();
			return true;
		} catch (Exception x) {
			if (emanager.getTransaction().isActive()) emanager.getTransaction().rollback();
			Uzenet.hiba("Hiba az adat mentése során!",x.getMessage());
			return false;
		}
		
	}
	
	/**
	 * Ez a metódus frissíti egy korábban létező bejegy adatait.
	 * @param o - A frissítés adatait tartalmazó objektum
	 * @param id - A bejegy egyedi azonosítója
	 * @return Igaz, ha a művelet sikeres volt, ellenkező esetben hamis.
	 */
	public boolean update(Object o, Long id) {
		try {
			Object other=emanager.find(o.getClass(),id);
			other=o;
			initTransaction();
			emanager.merge(other);
			emanager.getTransaction().commit();
			return true;
		} catch (Exception e) {
			if (emanager.getTransaction().isActive()) emanager.getTransaction().rollback();
			Uzenet.hiba("Hiba az adat frissítése során!",e.getMessage());
			return false;
		}

	}
	
	/**
	 * Ez a metódus törli az adatbázisból a kiválasztott bejegyet.
	 * @param o -  Az objektum, ami tartalmazza a törölni kívánt bejeget
	 * @param id - Az objektum egyedi azonosítója
	 * @return Igaz, ha a törlés sikeres volt, ellenkező esetben hamis.
	 */
	public boolean delete(Object o, Long id) {
		try {
			o=emanager.find(o.getClass(),id);
			initTransaction();
			emanager.remove(o);
			emanager.getTransaction().commit();
			return true;
		} catch (Exception e) {
			if (emanager.getTransaction().isActive()) emanager.getTransaction().rollback();
			Uzenet.hiba("Hiba az adat törlése során!",e.getMessage());
			return false;
		}
	}
	
	/**
	 * A metódus végrehajt egy SQL lekérdezést.
	 * @param SQL - A lekérdezés szöveges formája
	 */
	public void executeSQL(String SQL) {
		// The query is created outside the try block, so a malformed query throws to the caller
		// instead of being reported. The entity manager is closed only after a successful run,
		// which makes this instance unusable for later calls.
		initTransaction();
		Query q=emanager.createQuery(SQL);
		try {
			q.executeUpdate();
			emanager.getTransaction().commit();
			emanager.close();
		} catch (Exception e) {
			if (emanager.getTransaction().isActive()) emanager.getTransaction().rollback();
			// The error is posted to the FX thread, so this method may be called from background
			// threads.
			Platform.runLater(()->Uzenet.hiba("Hiba az SQL parancs futtatása során!","Hibakód: SQL-01"));
		}
	}
	
		
	/**
	 * Ez a metódus lezárja az adatbázis-kapcsolatot.
	 */
	public void close() {
		emanager.close();
	}

	/**
	 * Ez a metódus egy SQL-lekérdezés alapján visszaadja az egyetlen objektumot,
	 * amely megfelel a lekérdezés feltételeinek.
	 * Ha nincs találat, a metódus null értékkel tér vissza.
	 * @param sql - A lekérdezés feltételei SQL formájában
	 * @return Az egyetlen eredmény
	 */
	public Object getOneBySQL(String sql) {
		try {
			Query q=emanager.createQuery(sql);
			// More than one match is not caught here and propagates to the caller; only no match
			// yields null.
			return q.getSingleResult();
		}catch(NoResultException nre) {
			return null;
		}
		
	}
}
