/*
 * Runs a setup wizard that inserts checked authorities, case types, variables, case-type-variable
 * pairs and templates into the database. Tabs are moved with Prev and Next, and the Finish button
 * shows only on the templates tab. Each check list is filled from a sorted static list. On the
 * case-variable tab the user pairs a checked case type with a checked variable, and the pairs
 * build up in addedCaseVariables. Finish saves the checked items with Muveletek in a fixed order,
 * drops pairs whose case type or variable is no longer checked, and copies each checked template
 * out of the classpath through a tmpstart folder in the working directory. It then shows summary
 * dialogs and ends the JVM.
 */
package application;

import database.Muveletek;

import entities.Hatosag;
import entities.Sablon;
import entities.UgyTipus;
import entities.UgyTipusValtozo;
import entities.Valtozo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Objects;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

import org.controlsfx.control.CheckListView;

import tools.DefaultControllClass;
import tools.Listarendezes;
import tools.Uzenet;

public class Main extends DefaultControllClass implements Initializable {
    //<editor-fold defaultstate="collapsed" desc="Class fields">
    @FXML
    private CheckListView<Hatosag> lvAuthorities;
    @FXML
    private CheckListView<UgyTipus> lvCaseTypes;
    @FXML
    private CheckListView<Valtozo> lvVariables;
    @FXML
    private CheckListView<Sablon> lvTemplates;
    @FXML
    private ListView<UgyTipus> lvCheckedCaseTypes;
    @FXML
    private ListView<Valtozo> lvCheckedVariables;
    @FXML
    private ListView<UgyTipusValtozo> lvAddedVariables;
    @FXML
    private Button btAdd;
    @FXML
    private ImageView imAdd;
    @FXML
    private Button btRemove;
    @FXML
    private ImageView imRemove;
    /**
     * Holds every pair made on the case-variable tab, for all case types together, while
     * lvAddedVariables shows only the pairs of the case type that is selected. It is created in
     * initialize, so it is null until then.
     */
    private ArrayList<UgyTipusValtozo> addedCaseVariables;
    @FXML
    private Button btPrev;
    @FXML
    private Button btCancel;
    @FXML
    private Button btNext;
    @FXML
    private ImageView imCancel;
    @FXML
    private ImageView imNext;
    @FXML
    private ImageView imPrev;
    @FXML
    private Button btFinish;
    @FXML
    private ImageView imFinish;
    @FXML
    private TabPane tabPane;
    @FXML
    private Tab tabStart;
    @FXML
    private TextFlow tfStart;
    @FXML
    private Tab tabAuthorities;
    @FXML
    private Button btAuthSelectAll;
    @FXML
    private Tab tabCaseTypes;
    @FXML
    private Button btCaseTypeSelectAll;
    @FXML
    private Tab tabVariables;
    @FXML
    private Button btVariablesSelectAll;
    @FXML
    private Tab tabCaseVariables;
    @FXML
    private Tab tabTemplates;
    @FXML
    private Button btTemplatesSelectAll;
    //</editor-fold>
    public Main(String language, GUI gui, String title) {
        super(language, gui, title);
    }

    /**
     * Order matters: icons and button handlers come first, then the lists are filled, then tab
     * listeners are added, and addedCaseVariables is created before any path can call
     * showingCaseVariables.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // A missing icon leaves its button without an image instead of failing the window (see
        // setImage).
        setImage(imCancel, Icons.CANCEL);
        setImage(imPrev, Icons.LEFTARROW);
        setImage(imNext, Icons.RIGHTARROW);
        setImage(imFinish, Icons.OK);
        setImage(imAdd, Icons.RIGHTARROW);
        setImage(imRemove, Icons.LEFTARROW);
        btCancel.setOnAction(e -> close());
        btPrev.setOnAction(e -> prevTab());
        btNext.setOnAction(e -> nextTab());
        btFinish.setOnAction(e -> finish());
        btAdd.setOnAction(e -> addCaseVariable());
        btRemove.setOnAction(e -> removeCaseVariable());
        btAuthSelectAll.setOnAction(e -> selectAllAuth());
        btCaseTypeSelectAll.setOnAction(e -> selectAllCaseType());
        btVariablesSelectAll.setOnAction(e -> selectAllVariables());
        btTemplatesSelectAll.setOnAction(e -> selectAllTemplates());
        // The wizard opens on the start tab, so both buttons start hidden, and the tab listeners
        // and prevTab/nextTab switch them from then on.
        btFinish.setVisible(false);
        btPrev.setVisible(false);
        //<editor-fold defaultstate="collapsed" desc="Táblák feltöltése">
        // Only Hatosag instances from the sorted list are shown. Any other element type is skipped
        // silently.
        for (Object o : Listarendezes.sortBy(Hatosagok.LISTA)) {
            if (o instanceof Hatosag h) {
                lvAuthorities.getItems().add(h);
            }
        }
        for (Object o : Listarendezes.sortBy(Ugytipusok.LISTA)) {
            if (o instanceof UgyTipus ut) {
                lvCaseTypes.getItems().add(ut);
            }
        }
        for (Object o : Listarendezes.sortBy(Valtozok.LISTA)) {
            if (o instanceof Valtozo v) {
                lvVariables.getItems().add(v);
            }
        }
        for (Object o : Listarendezes.sortBy(Sablonok.LISTA)) {
            if (o instanceof Sablon s) {
                lvTemplates.getItems().add(s);
            }
        }
        //</editor-fold>
        tabTemplates.setOnSelectionChanged(e -> btFinish.setVisible(tabTemplates.isSelected()));
        // Fires on every selection change of this tab, both entering and leaving it. It rebuilds
        // the checked lists from the current checks, so changes made on earlier tabs show up,
        // while the pairs already in addedCaseVariables are kept.
        tabCaseVariables.setOnSelectionChanged(e -> startingCaseVariables());
        tabStart.setOnSelectionChanged(e -> btPrev.setVisible(!tabStart.isSelected()));
        // The refresh is queued with runLater instead of being run inside the listener, so it runs
        // after the current selection change has finished.
        lvCheckedCaseTypes.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> Platform.runLater(() -> showingCaseVariables()));
        addedCaseVariables = new ArrayList<>();
        welcomeMessage();
    }

    private void selectAllTemplates() {
        selectAll(lvTemplates);
    }

    private void selectAllVariables() {
        selectAll(lvVariables);
    }

    private void selectAllCaseType() {
        selectAll(lvCaseTypes);
    }

    private void selectAllAuth() {
        selectAll(lvAuthorities);
    }

    /**
     * Raw type so one helper serves all four lists. It checks every index, and items already
     * checked stay checked.
     */
    private void selectAll(CheckListView clv) {
        for (int i = 0; i < clv.getItems().size(); i++) {
            clv.getCheckModel().check(i);
        }
    }

    /**
     * Class.getResourceAsStream returns null for a resource that is not found, and requireNonNull
     * turns that null into the exception caught below.
     */
    private void setImage(ImageView im, String icon) {
        try {
            im.setImage(new Image(Objects.requireNonNull(this.getClass().getResourceAsStream(icon))));
        } catch (NullPointerException npe) {
            // hiányzó ikon esetén a gomb kép nélkül marad
        }
    }

    /**
     * Nothing here guards the first tab; it relies on Prev being hidden there. After moving back,
     * Prev hides if the start tab was reached, and Finish hides on any tab but the last.
     */
    private void prevTab() {
        tabPane.getSelectionModel().select(tabPane.getSelectionModel().getSelectedIndex() - 1);
        btPrev.setVisible(!tabPane.getSelectionModel().getSelectedItem().equals(tabStart));
        if (tabPane.getSelectionModel().getSelectedIndex() < tabPane.getTabs().size() - 1) {
            btFinish.setVisible(false);
        }
    }

    /**
     * Finish is shown only when the tab reached is the templates tab, and Prev is shown on any tab
     * but the start tab.
     */
    private void nextTab() {
        tabPane.getSelectionModel().select(tabPane.getSelectionModel().getSelectedIndex() + 1);
        btFinish.setVisible(tabPane.getSelectionModel().getSelectedItem().equals(tabTemplates));
        if (!tabPane.getSelectionModel().getSelectedItem().equals(tabStart)) {
            btPrev.setVisible(true);
        }
    }

    /**
     * If no case type or no variable is selected, no pair is made and the list is only refreshed.
     */
    private void addCaseVariable() {
        if (lvCheckedCaseTypes.getSelectionModel().getSelectedItem() != null && lvCheckedVariables.getSelectionModel().getSelectedItem() != null) {
            UgyTipus ut = lvCheckedCaseTypes.getSelectionModel().getSelectedItem();
            Valtozo v = lvCheckedVariables.getSelectionModel().getSelectedItem();
            UgyTipusValtozo utv = new UgyTipusValtozo();
            utv.setValtozo(v);
            utv.setUgyTipus(ut);
            // contains uses UgyTipusValtozo.equals, so what counts as the same pair depends on
            // that method. A duplicate shows an error and leaves the list as it was.
            if (addedCaseVariables.contains(utv)) {
                Uzenet.hiba("A(z) " + v.getValtozoNev() + " változó már hozzárendelésre került a(z) " + ut.getMegnevezes() + " ügytípushoz!", "Kétszer ugyanazt a változót nem lehet hozzárendelni!");
                return;
            }
            addedCaseVariables.add(utv);
        }
        showingCaseVariables();
    }

    /**
     * remove drops the first element equal to the selected pair from the full list, then the
     * filtered view is rebuilt.
     */
    private void removeCaseVariable() {
        if (lvAddedVariables.getSelectionModel().getSelectedItem() == null) {
            Uzenet.hiba("Változó eltávolításához jelöljön ki egy hozzáadott változót!", "");
            return;
        }
        UgyTipusValtozo utv = lvAddedVariables.getSelectionModel().getSelectedItem();
        addedCaseVariables.remove(utv);
        showingCaseVariables();
    }

    /**
     * Both lists keep the order of the sorted source lists and contain only the items checked at
     * the moment this runs.
     */
    private void startingCaseVariables() {
        lvCheckedCaseTypes.getItems().clear();
        for (int i = 0; i < lvCaseTypes.getItems().size(); i++) {
            if (lvCaseTypes.getCheckModel().isChecked(i)) {
                UgyTipus ut = lvCaseTypes.getItems().get(i);
                lvCheckedCaseTypes.getItems().add(ut);
            }
        }
        lvCheckedVariables.getItems().clear();
        for (int i = 0; i < lvVariables.getItems().size(); i++) {
            if (lvVariables.getCheckModel().isChecked(i)) {
                Valtozo v = lvVariables.getItems().get(i);
                lvCheckedVariables.getItems().add(v);
            }
        }
        // Selecting the first checked case type makes the right-hand list show its pairs at once;
        // the selection listener also queues a second refresh.
        lvCheckedCaseTypes.getSelectionModel().select(0);
        showingCaseVariables();
    }

    /**
     * If no case type is selected, getSelectedItem is null. Under the equals contract no pair
     * matches null, so the list ends up empty.
     */
    private void showingCaseVariables() {
        lvAddedVariables.getItems().clear();
        ArrayList<UgyTipusValtozo> tmpList = new ArrayList<>();
        for (UgyTipusValtozo utv : addedCaseVariables) {
            if (utv.getUgyTipus().equals(lvCheckedCaseTypes.getSelectionModel().getSelectedItem())) {
                tmpList.add(utv);
            }
        }
        // setItems replaces the backing list with a new one, so the clear above acts only on the
        // old list.
        lvAddedVariables.setItems(FXCollections.observableArrayList(tmpList));
    }

    /**
     * Builds the start page from Text nodes, with two line separators between paragraphs. The two
     * headings use the current font family, bold at size 20, and the warning heading is crimson.
     */
    private void welcomeMessage() {
        Text t1 = new Text("Üdvözöljük!");
        Font f1 = t1.getFont();
        t1.setFont(Font.font(f1.getFamily(), FontWeight.BOLD, 20));
        Text t2 = new Text("A jelen program az AktaKukac Ügyvédi Ügyvitel használatba vételét hivatott elősegíteni.");
        Text t3 = new Text("Ennek megfelelően olyan adatok adatbázisba történő beszúrását teszi lehetővé, amelyek később kifejezetten hasznosak lehetnek a program használata során.");
        Text t4 = new Text("Kérjük, hogy a következő oldalakon válassza ki, hogy milyen adatokat akar beszúrni az adatbázisba, majd kattintson az utolsó oldalon megjelenő Befejezés gombra.");
        Text t5 = new Text("Az alkalmazásból bármikor kiléphet a Mégsem gomb megnyomásával, vagy az ablak bezárásával. Ebben az esetben a kiválasztott tételek nem kerülnek hozzáadásra az Ön adatbázisához.");
        Text t6 = new Text("FONTOS!");
        t6.setFont(Font.font(f1.getFamily(), FontWeight.BOLD, 20));
        t6.setFill(Color.CRIMSON);
        Text t7 = new Text("A jelen program használatához elengedhetetlenül szükséges a megfelelő módon telepített és beállított AktaKukac Ügyvédi Ügyvétel legalább 7.2.1.17-es verziója.");

        tfStart.getChildren().add(t1);
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(t2);
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(t3);
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(t4);
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(t5);
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(t6);
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(new Text(System.lineSeparator()));
        tfStart.getChildren().add(t7);
    }

    /**
     * Runs on the FX thread. The per-item error dialogs are only queued with runLater, while the
     * summary dialogs further down are shown directly. Each save uses a new Muveletek instance.
     */
    private void finish() {
        int selectedVariables = 0;
        int savedVariables = 0;
        int selectedTemplates = 0;
        int savedTemplates = 0;
        int selectedAuthorities = 0;
        int savedAuthorities = 0;
        int selectedCaseTypes = 0;
        int savedCaseTypes = 0;
        // These collect every checked case type and variable whether or not its save worked; they
        // are used only to drop pairs below.
        ArrayList<UgyTipus> addedCaseTypes = new ArrayList<>();
        ArrayList<Valtozo> addedVariables = new ArrayList<>();
        // Every counter pair follows the same rule: selected counts checked items, saved counts
        // the ones whose save returned true, and a difference triggers a summary error.
        for (int i = 0; i < lvAuthorities.getItems().size(); i++) {
            if (lvAuthorities.getCheckModel().isChecked(i)) {
                Hatosag h = lvAuthorities.getItems().get(i);
                selectedAuthorities++;
                if (new Muveletek().save(h)) {
                    savedAuthorities++;
                } else {
                    Platform.runLater(() -> Uzenet.hiba("Hiba a hatóság mentése során!", "Nem mentett hatóság: " + h.getNev()));
                }
            }
        }
        for (int i = 0; i < lvCaseTypes.getItems().size(); i++) {
            if (lvCaseTypes.getCheckModel().isChecked(i)) {
                UgyTipus ut = lvCaseTypes.getItems().get(i);
                addedCaseTypes.add(ut);
                selectedCaseTypes++;
                if (new Muveletek().save(ut)) {
                    savedCaseTypes++;
                } else {
                    Platform.runLater(() -> Uzenet.hiba("Hiba az ügytípus mentése során!", "Nem mentett ügytípus: " + ut.getMegnevezes()));
                }
            }
        }
        for (int i = 0; i < lvVariables.getItems().size(); i++) {
            if (lvVariables.getCheckModel().isChecked(i)) {
                Valtozo v = lvVariables.getItems().get(i);
                addedVariables.add(v);
                selectedVariables++;
                if (new Muveletek().save(v)) {
                    savedVariables++;
                } else {
                    Platform.runLater(() -> Uzenet.hiba("Hiba a változó mentése során!", "Nem mentett változó: " + v.getValtozoNev()));
                }
            }
        }
        //<editor-fold defaultstate="collapsed" desc="Felesleges elemek kivétele">
        ArrayList<UgyTipus> removableCaseTypes = new ArrayList<>();
        // Removals are collected first and done after the loop, because removing from
        // addedCaseVariables while iterating it would throw ConcurrentModificationException.
        for (UgyTipusValtozo utv : addedCaseVariables) {
            if (!addedCaseTypes.contains(utv.getUgyTipus())) {
                removableCaseTypes.add(utv.getUgyTipus());
            }
        }
        for (UgyTipus ut : removableCaseTypes) {
            addedCaseVariables.removeIf(n -> n.getUgyTipus().equals(ut));
        }
        ArrayList<Valtozo> removableVariables = new ArrayList<>();
        for (UgyTipusValtozo utv : addedCaseVariables) {
            if (!addedVariables.contains(utv.getValtozo())) {
                removableVariables.add(utv.getValtozo());
            }
        }
        for (Valtozo v : removableVariables) {
            addedCaseVariables.removeIf(n -> n.getValtozo().equals(v));
        }
        //</editor-fold>
        for (UgyTipusValtozo utv : addedCaseVariables) {
            if (!new Muveletek().save(utv)) {
                Platform.runLater(() -> Uzenet.hiba("Hiba az ügytípus-változó mentése során!", "Nem mentett változó: " + utv.getUgyTipus() + " - " + utv.getValtozo()));
            }
        }
        // If the folder cannot be created, the method returns here: templates are not saved, the
        // window stays open, no summary is shown, and items already saved stay in the database.
        String TMPSTART = "tmpstart";
        if (!new File(System.getProperty("user.dir") + File.separator + TMPSTART).exists()) {
            try {
                Files.createDirectory(Paths.get(System.getProperty("user.dir") + File.separator + TMPSTART));
            } catch (IOException io) {
                Platform.runLater(() -> Uzenet.hiba("A sablonok beillesztéséhez szükséges átmeneti könyvtár létrehozása nem sikerült!", "Hibaüzenet:\n" + io.getMessage()));
                return;
            }
        }
        // A template that cannot be copied or read is skipped before it is counted as selected, so
        // only its own message reports it.
        for (int i = 0; i < lvTemplates.getItems().size(); i++) {
            if (lvTemplates.getCheckModel().isChecked(i)) {
                Sablon s = lvTemplates.getItems().get(i);
                // A missing template resource throws a NullPointerException, which is caught below
                // like an I/O error. The resource stream is closed after the copy.
                try (InputStream sablon = Objects.requireNonNull(this.getClass().getResourceAsStream("/templates/" + s.getSablonUtvonal()))) {
                    // The resource path is reused as the file name under tmpstart, and
                    // REPLACE_EXISTING lets a repeated run overwrite an earlier copy.
                    String cel = System.getProperty("user.dir") + File.separator + TMPSTART + File.separator + s.getSablonUtvonal();
                    Path target = Paths.get(cel);
                    Files.copy(sablon, target, StandardCopyOption.REPLACE_EXISTING);
                    s.setSablonTartalom(Files.readAllBytes(target));
                } catch (Exception ioe) {
                    Platform.runLater(() -> Uzenet.hiba("Hiba a sablon tartalmának beolvasása során!", "A hibás sablon: " + s.getNev() + "\n\nHibaüzenet: " + ioe.getLocalizedMessage()));
                    continue;
                }
                selectedTemplates++;
                if (new Muveletek().save(s)) {
                    savedTemplates++;
                } else {
                    Platform.runLater(() -> Uzenet.hiba("Hiba a sablon mentése során!", "Nem mentett sablon: " + s.getNev()));
                }
            }
        }
        // Hidden from within the first summary dialog's own loop, so the dialogs do not show over
        // the wizard. Hidden right here, the wizard's showAndWait loop would be left before the
        // dialogs' loops start, and the dialogs would stay blank.
        Platform.runLater(window::hide);
        // One error dialog is shown for each category whose counts differ; the success message
        // appears only when all four match.
        boolean hasErrors = false;
        if (selectedAuthorities != savedAuthorities) {
            Uzenet.hiba("A kiválasztott hatóságok mentése során hiba történt!", "");
            hasErrors = true;
        }
        if (selectedCaseTypes != savedCaseTypes) {
            Uzenet.hiba("A kiválasztott ügytípusok mentése során hiba történt!", "");
            hasErrors = true;
        }
        if (selectedVariables != savedVariables) {
            Uzenet.hiba("A kiválasztott változók mentése során hiba történt!", "");
            hasErrors = true;
        }
        if (selectedTemplates != savedTemplates) {
            Uzenet.hiba("A kiválasztott sablonok mentése során hiba történt!", "");
            hasErrors = true;
        }
        if (!hasErrors) {
            Uzenet.informacio("A kiválasztott elemek telepítése sikerült!", "Az AktaKukac használatához sok örömöt kívánunk!\nMintacég Zrt.");
        }
        // Both calls run whatever the outcome, so the process ends once the last summary dialog is
        // closed.
        Platform.exit();
        System.exit(0);
    }
}
