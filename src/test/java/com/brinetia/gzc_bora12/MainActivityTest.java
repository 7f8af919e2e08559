/*
 * Robolectric tests drive MainActivity the way a user would. start() builds and resumes it, fill()
 * types the seven form fields in screen order, and calculate() presses the floating button and
 * returns the intent for the next screen; the expected values are worked out by hand from the
 * inputs. Background loading of the correction table goes through a PausedExecutorService that
 * setUp installs before any activity exists, so every test that reads corrections from the table
 * calls finishLoad() before calculating. A refused calculation shows as calculate() returning
 * null, together with an error on a field or a message that showsText finds anywhere in the
 * window.
 */
package com.brinetia.gzc_bora12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the AsyncTask work the activity queues; runAll() runs it and returns how many tasks
     * ran, which the first-start test uses to prove that a second start queues nothing.
     */
    private PausedExecutorService backgroundTasks;
    private MainActivity activity;

    @Before
    public void setUp() {
        // BackgroundTask runs only when a test lets it, so no load is left running past a test.
        backgroundTasks = new PausedExecutorService();
        // This has to happen before start(), otherwise the activity's first task would not be held
        // by this executor.
        ShadowPausedAsyncTask.overrideExecutor(backgroundTasks);
    }

    private void start() {
        // setup() takes the activity through create, start and resume, which shows the form and
        // leaves the first table load queued but not run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the held background work first and then drains the main looper, so whatever the task
     * posts back, such as closing the progress dialog and the toast, is delivered before the test
     * looks.
     */
    private void finishLoad() {
        backgroundTasks.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Writes the values to the fields in the order 10 to 70; a field without a value gets the
     * empty string and extra values are ignored, so passing six values leaves field 70 empty.
     */
    private void fill(String... values) {
        int[] ids = {R.id.textInputEditText10, R.id.textInputEditText20, R.id.textInputEditText30,
                R.id.textInputEditText40, R.id.textInputEditText50, R.id.textInputEditText60,
                R.id.textInputEditText70};
        for (int i = 0; i < ids.length; i++) {
            field(ids[i]).setText(i < values.length ? values[i] : "");
        }
    }

    /** Presses the floating button and returns the results screen's intent, or null. */
    private Intent calculate() {
        // Idling lets work posted by the click finish first; getNextStartedActivity() takes the
        // intent off the queue and gives null when nothing was started, which is how the tests
        // detect a refused calculation.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search of the view tree for a TextView, or subclass, whose whole text equals the
     * given string, stopping at the first match, so a test can find a message without knowing
     * which view holds it.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (showsText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /**
     * Default state: LAPUA checked out of three choices and the toggle on, with field 10 and its
     * two buttons hidden, so the form opens in distance mode with field 20 taking the distance.
     */
    @Test
    public void startShowsTheFormInDistanceMode() {
        start();
        assertNotNull(activity.getSupportActionBar());
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.radioGroup);
        RadioButton checked = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        assertEquals(activity.getString(R.string.text_LAPUA), checked.getText().toString());
        assertEquals(3, group.getChildCount());
        assertTrue(((ToggleButton) activity.findViewById(R.id.toggleButtonMilyemMesafe)).isChecked());
        assertEquals(View.GONE, field(R.id.textInputEditText10).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageButton10).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageButton11).getVisibility());
        assertEquals("Hedef mesafesi (m)",
                ((TextInputLayout) activity.findViewById(R.id.textInputLayout20)).getHint().toString());
        assertNotNull(activity.findViewById(R.id.adView2));
    }

    @Test
    public void toggleSwitchesToMilModeAndBack() {
        start();
        ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.toggleButtonMilyemMesafe);
        TextInputLayout layout20 = (TextInputLayout) activity.findViewById(R.id.textInputLayout20);
        // Each click flips the toggle, so the second click must restore both the hidden row and
        // the distance hint.
        toggle.performClick();
        assertEquals(View.VISIBLE, field(R.id.textInputEditText10).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton10).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton11).getVisibility());
        assertEquals("Okunan milyem sayısı", layout20.getHint().toString());
        toggle.performClick();
        assertEquals(View.GONE, field(R.id.textInputEditText10).getVisibility());
        assertEquals("Hedef mesafesi (m)", layout20.getHint().toString());
    }

    @Test
    public void eachClearButtonEmptiesItsFieldAndEachInfoButtonOpensItsText() {
        start();
        ((ToggleButton) activity.findViewById(R.id.toggleButtonMilyemMesafe)).setChecked(false);
        // With the toggle turned off above, field 10 and its buttons are shown, so all seven rows
        // can be filled and exercised.
        fill("180", "1.8", "100", "200", "12", "3", "-5");
        // Each row holds a field, its clear button and its info button.
        int[][] rows = {
                {R.id.textInputEditText10, R.id.imageButton10, R.id.imageButton11},
                {R.id.textInputEditText20, R.id.imageButton20, R.id.imageButton21},
                {R.id.textInputEditText30, R.id.imageButton30, R.id.imageButton31},
                {R.id.textInputEditText40, R.id.imageButton40, R.id.imageButton41},
                {R.id.textInputEditText50, R.id.imageButton50, R.id.imageButton51},
                {R.id.textInputEditText60, R.id.imageButton60, R.id.imageButton61},
                {R.id.textInputEditText70, R.id.imageButton70, R.id.imageButton71}};
        String[] texts = {"Hedef boyu", "Okunan milyem", "Benim rakımım", "Hedef rakımı",
                "Rüzgar hızı", "Rüzgar yönü", "Sıcaklık"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i][1]).performClick();
            assertEquals("", field(rows[i][0]).getText().toString());
            // Rows are cleared in order, so the next field still holding text shows that a clear
            // button empties only its own field.
            if (i + 1 < rows.length)
                assertTrue(field(rows[i + 1][0]).length() > 0);
            activity.findViewById(rows[i][2]).performClick();
            // The info click has just opened this dialog, so the latest dialog belongs to the row
            // under test.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("BİLGİ", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith(texts[i]));
        }
    }

    @Test
    public void menuClearsEveryFieldAndOpensQuickAim() {
        start();
        fill("", "1300", "100", "200", "12", "3", "15");
        calculate();
        // The first calculation leaves an error on field 20, so the clear item can be checked to
        // remove errors as well as text.
        assertNotNull(field(R.id.textInputEditText20).getError());
        shadowOf(activity).clickMenuItem(R.id.action_clearAll);
        for (int id : new int[]{R.id.textInputEditText20, R.id.textInputEditText30, R.id.textInputEditText70}) {
            assertEquals("", field(id).getText().toString());
            assertNull(field(id).getError());
        }
        shadowOf(activity).clickMenuItem(R.id.action_HizliNisanAlma);
        assertEquals(ImageSliderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartLoadsTheTableOnceBehindAProgressDialog() {
        start();
        // start() leaves the load held, so the latest dialog is the progress dialog and it is
        // still open.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        finishLoad();
        assertTrue(!progress.isShowing());
        assertEquals("Kurulum tamamlandı", ShadowToast.getTextOfLatestToast());
        RuzgarDuzeltmeDatabase db = new RuzgarDuzeltmeDatabase(activity).open();
        // 252 matches the number of data rows that the CSV file adds in the database test.
        assertEquals(252, db.GetRowCount());
        db.close();

        // A second activity on the already filled database: runAll() returning 0 means it queued
        // no load, and the latest dialog still being the first means it showed no new progress
        // dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, backgroundTasks.runAll());
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void turningTheScreenDuringTheFirstLoadKeepsOneLoad() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The rotation happens while the load is still held; the toast and a count of 252 after
        // finishLoad show the held load still completes once the activity has been recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        finishLoad();
        assertEquals("Kurulum tamamlandı", ShadowToast.getTextOfLatestToast());
        RuzgarDuzeltmeDatabase db = new RuzgarDuzeltmeDatabase(controller.get()).open();
        assertEquals(252, db.GetRowCount());
        db.close();
    }

    @Test
    public void distanceModeSendsTheCorrectionsToTheResultsScreen() {
        start();
        // The elevation correction is read from the loaded table, so the load must finish before
        // calculating.
        finishLoad();
        // Distance 1000 with altitudes 0 and 600 gives a difference of 600, a horizontal distance
        // of sqrt(1000² − 600²) = 800 and a slope of atan(600/800) ≈ 36.87°.
        fill("", "1000", "0", "600", "12", "3", "15");
        Intent results = calculate();
        assertEquals(SonuclarActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(1000, results.getDoubleExtra("hedefMesafesi", 0), 1e-9);
        assertEquals(600, results.getDoubleExtra("rakımFarki", 0), 1e-9);
        assertEquals(800, results.getDoubleExtra("yatayMesafe", 0), 1e-9);
        assertEquals(36.87, results.getDoubleExtra("egim", 0), 0.01);
        // Wind is horizontal / 100 × speed / divisor × 3 × clock factor: 800 / 100 × 12 / 19 × 3 ×
        // 1.0 ≈ 15.16 for LAPUA with the wind at clock 3.
        assertEquals(8 * 12 / 19.0 * 3, results.getDoubleExtra("ruzgarDuzeltmesi_cm", 0), 1e-9);
        assertEquals(16, results.getDoubleExtra("yukselisDuzeltmesi", 0), 1e-9);
    }

    @Test
    public void distanceModeRefusesEmptyOutOfRangeAndTooSteepInput() {
        start();
        fill("", "1000", "0", "600", "12", "3");
        // Six values leave field 70 empty, which is refused with the fill-all-fields message shown
        // somewhere in the window.
        assertNull(calculate());
        assertTrue(showsText(activity.getWindow().getDecorView(), "Bütün alanları doldurunuz!"));
        // A lone minus sign is refused as well, even though the field is not empty.
        fill("", "1000", "0", "600", "12", "3", "-");
        assertNull(calculate());

        // -30 lies below the -25 lower bound named in the error on field 70.
        fill("", "1000", "0", "600", "12", "3", "-30");
        assertNull(calculate());
        assertEquals("(-25)-(+40) °C  arası değer giriniz!", field(R.id.textInputEditText70).getError().toString());

        // An altitude difference of 500 is larger than the distance of 100, so sqrt(100² − 500²)
        // has no real value and field 20 carries the error.
        fill("", "100", "0", "500", "12", "3", "15");
        assertNull(calculate());
        assertEquals("Rakım farkı, hedef mesafesinden büyük olamaz!",
                field(R.id.textInputEditText20).getError().toString());
    }

    @Test
    public void milModeDerivesTheDistanceFromTargetHeight() {
        start();
        finishLoad();
        ((ToggleButton) activity.findViewById(R.id.toggleButtonMilyemMesafe)).setChecked(false);
        // A height of 180 with a reading of 1.8 gives the same 1000 m as the distance-mode test,
        // so the horizontal distance and the elevation match that case.
        fill("180", "1.8", "0", "600", "12", "3", "15");
        Intent results = calculate();
        assertEquals(1000, results.getDoubleExtra("hedefMesafesi", 0), 1e-9);
        assertEquals(800, results.getDoubleExtra("yatayMesafe", 0), 1e-9);
        assertEquals(16, results.getDoubleExtra("yukselisDuzeltmesi", 0), 1e-9);

        // 0.9 is inside the general 0.2–10 range but below the 1.5 minimum allowed for a height of
        // 180, so the height-specific message is shown.
        fill("180", "0.9", "0", "600", "12", "3", "15");
        assertNull(calculate());
        assertEquals("Girilen hedef boyu için milyem sayısı en az 1.5, en çok 18.0 olmalıdır!",
                field(R.id.textInputEditText20).getError().toString());

        // 0.1 falls outside 0.2–10, which brings the general range message instead.
        fill("180", "0.1", "0", "600", "12", "3", "15");
        assertNull(calculate());
        assertEquals("0.2-10 milyem arası değer giriniz!", field(R.id.textInputEditText20).getError().toString());

        // A lone decimal point is not a number and is refused.
        fill("180", ".", "0", "600", "12", "3", "15");
        assertNull(calculate());
    }

    @Test
    public void elevationKeysSnapToTheTableSteps() {
        start();
        finishLoad();
        // 1010 m snaps to 1000, an altitude of 1300 to 1500 and 14 °C to 15.
        fill("", "1010", "1300", "1300", "12", "9", "14");
        // Both altitudes are 1300, so the horizontal distance equals the entered distance.
        assertEquals(1000 / 50 + 1500 / 500, calculate().getDoubleExtra("yukselisDuzeltmesi", 0), 1e-9);
        // A key that the table lacks gives 0.
        fill("", "1030", "1300", "1300", "12", "9", "14");
        assertEquals(0, calculate().getDoubleExtra("yukselisDuzeltmesi", 0), 1e-9);
    }

    @Test
    public void windCorrectionFollowsAmmunitionBandAndClock() {
        start();
        finishLoad();
        // Each case names the divisor and clock factor expected for its ammunition, distance and
        // clock. For example, LAPUA at 100 m with the target 60 m higher has a horizontal distance
        // of 80, so the expected wind is 0.8 × 12 / 24.5 × 3 × 1.0 ≈ 1.18; clocks 9 and 11 give
        // negative factors and clock 12 gives 0.
        Object[][] cases = {
                // ammunition, distance, my altitude, target altitude, clock, divisor, clock factor
                {R.id.radioButtonLAPUA, "1010", "0", "0", "9", 17.0, -1.0},
                {R.id.radioButtonMKE, "1010", "0", "0", "4", 15.0, 0.75},
                {R.id.radioButtonFEDERAL, "1200", "0", "0", "11", 16.0, -0.5},
                {R.id.radioButtonMKE, "1200", "0", "0", "2", 14.0, 0.75},
                {R.id.radioButtonLAPUA, "100", "0", "60", "3", 24.5, 1.0},
                {R.id.radioButtonMKE, "100", "0", "60", "5", 23.0, 0.5},
                {R.id.radioButtonLAPUA, "399", "0", "0", "12", 24.0, 0.0}};
        for (Object[] c : cases) {
            // Clicking the radio button selects the ammunition before the fields are filled.
            activity.findViewById((Integer) c[0]).performClick();
            fill("", (String) c[1], (String) c[2], (String) c[3], "12", (String) c[4], "15");
            Intent results = calculate();
            double horizontal = results.getDoubleExtra("yatayMesafe", 0);
            // The expected value uses the horizontal distance the activity reports, so the check
            // covers the divisor and clock factor rather than the distance.
            assertEquals(horizontal / 100 * 12 / (Double) c[5] * 3 * (Double) c[6],
                    results.getDoubleExtra("ruzgarDuzeltmesi_cm", 0), 1e-9);
        }
    }

    @Test
    public void minMaxFiltersKeepFields30To60InBounds() {
        start();
        int[] ids = {R.id.textInputEditText30, R.id.textInputEditText50, R.id.textInputEditText60};
        String[] typed = {"40000", "37", "13"};
        String[] kept = {"400", "3", "1"};
        for (int i = 0; i < ids.length; i++) {
            // Characters are appended one at a time, so the filter judges each keystroke against
            // the text kept so far; a refused character leaves the text unchanged, which is how
            // 40000 ends as 400.
            for (char c : typed[i].toCharArray())
                field(ids[i]).getText().append(c);
            assertEquals(kept[i], field(ids[i]).getText().toString());
        }
        // Field 40 accepts 3000 in a single append.
        field(R.id.textInputEditText40).getText().append("3000");
        assertEquals("3000", field(R.id.textInputEditText40).getText().toString());
        // A digit typed before the end is checked where it lands.
        field(R.id.textInputEditText30).getText().insert(0, "2");
        assertEquals("2400", field(R.id.textInputEditText30).getText().toString());
        // A 4 put before the 3 would make 43, which is refused, so the field keeps 3.
        field(R.id.textInputEditText50).getText().insert(0, "4");
        assertEquals("3", field(R.id.textInputEditText50).getText().toString());
    }
}
