/*
 * Drives a shooting-correction screen. It reads a target range, either typed directly or derived
 * from target height and a mil reading, along with shooter and target elevations, wind speed, wind
 * clock direction and temperature. It validates them and computes slant geometry, a wind
 * correction and an elevation correction, which it sends to SonuclarActivity. The toggle picks
 * which calculation the floating action button runs and reshapes the input fields to match. The
 * wind correction combines an ammunition- and distance-dependent coefficient from KatsayiHesabi
 * with a direction factor from RuzgarDuzeltmesi, while the elevation correction is a lookup in
 * RuzgarDuzeltmeDatabase keyed by rounded elevation, distance and temperature buckets. On start,
 * VeritabaniKurulumu compares the table's row count with a resource value and, when they differ,
 * wipes the table and refills it from RuzgarDuzeltme_ALL.csv on a background task behind a
 * progress dialog.
 */
package com.brinetia.gzc_bora12;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * The activity is its own click listener for the fab and every clear/help image button, and its
 * own checked-change listener for the distance/mil toggle; both callbacks tell the views apart by
 * id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    /**
     * Created in BackgroundTask.onPreExecute and then updated and dismissed by the task's other
     * callbacks, so the activity and the inner task share it.
     */
    ProgressDialog progressDialog;
    FloatingActionButton fab;
    /**
     * Assigned only in VeritabaniKurulumu's reload branch, just before BackgroundTask starts.
     */
    CSV csv;
    /**
     * One string array per CSV row; index 0 is skipped by every loop that inserts rows, which
     * matches the row-count check that subtracts one.
     */
    String[][] kolonDegerleri;

    RadioGroup rGroup;
    RadioButton checkedRadioButton;
    /**
     * Text of the checked ammunition radio button, seeded in Ilklemeler and updated by the group
     * listener; KatsayiHesabi compares it with string resources, so it must equal a label exactly.
     */
    String muhimmatSecimi;

    ToggleButton toggleButtonMilyemMesafe;
    boolean milyemeGoremi;

    /**
     * Fields 10 to 70 hold, in order, target height, distance or mil reading, own elevation,
     * target elevation, wind speed, wind clock direction and temperature, as read by the two
     * Hesapla methods.
     */
    TextInputEditText textInputEditText10;
    TextInputEditText textInputEditText20;
    TextInputEditText textInputEditText30;
    TextInputEditText textInputEditText40;
    TextInputEditText textInputEditText50;
    TextInputEditText textInputEditText60;
    TextInputEditText textInputEditText70;
    TextInputEditText textInputEditText80;

    /**
     * Wraps field 20, whose hint MesafeyeYadaMilyemeGore swaps because field 20 holds a distance
     * in one mode and a mil reading in the other.
     */
    TextInputLayout textInputLayout20;

    /**
     * Each pair serves one field: the button ending in 0 clears it, and the one ending in 1 opens
     * its help text through ShowAlert.
     */
    ImageButton imageButton10;
    ImageButton imageButton11;

    ImageButton imageButton20;
    ImageButton imageButton21;

    ImageButton imageButton30;
    ImageButton imageButton31;

    ImageButton imageButton40;
    ImageButton imageButton41;

    ImageButton imageButton50;
    ImageButton imageButton51;

    ImageButton imageButton60;
    ImageButton imageButton61;

    ImageButton imageButton70;
    ImageButton imageButton71;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_main);

       Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
       setSupportActionBar(toolbar);

       // Every view lookup in Ilklemeler needs the layout set on the line above.
       Ilklemeler();
   }

    /**
     * Wires every view, sets input limits, installs listeners, loads the ad, forces distance mode
     * and finally checks the correction table, in that order.
     */
    private void Ilklemeler()
    {
       // RadioGroup ayarlarını başlat
       rGroup = (RadioGroup)findViewById(R.id.radioGroup);
       // getCheckedRadioButtonId returns -1 when nothing is checked, so seeding muhimmatSecimi
       // below relies on the layout having a default ammunition selected.
       int selectId = rGroup.getCheckedRadioButtonId();
       checkedRadioButton=(RadioButton) rGroup.findViewById(selectId);

       // ToggleButton'ı başlat
       toggleButtonMilyemMesafe = (ToggleButton)findViewById(R.id.toggleButtonMilyemMesafe);
       toggleButtonMilyemMesafe.setOnCheckedChangeListener(this);

       // TextInputEditText'leri başlat
       textInputEditText10 = (TextInputEditText)findViewById(R.id.textInputEditText10);
       textInputEditText20 = (TextInputEditText)findViewById(R.id.textInputEditText20);
       textInputEditText30 = (TextInputEditText)findViewById(R.id.textInputEditText30);
       textInputEditText40 = (TextInputEditText)findViewById(R.id.textInputEditText40);
       textInputEditText50 = (TextInputEditText)findViewById(R.id.textInputEditText50);
       textInputEditText60 = (TextInputEditText)findViewById(R.id.textInputEditText60);
       textInputEditText70 = (TextInputEditText)findViewById(R.id.textInputEditText70);

       // TextInputEditText'lerden türetilmiş TextInputLayout'u başlat
       textInputLayout20 = (TextInputLayout)findViewById(R.id.textInputLayout20);

       // İstenen alanlarda girişe sınırlamalar koy
       textInputEditText10.setFilters(new InputFilter[]{new InputFilterMinMax("0", "200")});
       // Bounds go to InputFilterMinMax as strings; setFilters replaces a field's whole filter
       // array, so field 10's range filter is set again together with a length limit further down.
       textInputEditText30.setFilters(new InputFilter[]{new InputFilterMinMax("0", "3000")});
       textInputEditText40.setFilters(new InputFilter[]{new InputFilterMinMax("0", "3000")});
       textInputEditText50.setFilters(new InputFilter[]{new InputFilterMinMax("0", "36")});
       textInputEditText60.setFilters(new InputFilter[]{new InputFilterMinMax("1", "12")});

       // Uzunluk sınırlaması koy.
       textInputEditText10.setFilters(new InputFilter[]{new InputFilterMinMax("0", "200"), new InputFilter.LengthFilter(3)});
       // Field 20's three-character limit here is replaced by MesafeyeYadaMilyemeGore on every
       // mode change: four characters for distance, three for mils.
       textInputEditText20.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
       textInputEditText70.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});


       // ImageButton'ları başlat
       imageButton10 = (ImageButton)findViewById(R.id.imageButton10); imageButton10.setOnClickListener(this);
       // All the clear and help buttons route to onClick, which dispatches on the view id.
       imageButton20 = (ImageButton)findViewById(R.id.imageButton20); imageButton20.setOnClickListener(this);
       imageButton30 = (ImageButton)findViewById(R.id.imageButton30); imageButton30.setOnClickListener(this);
       imageButton40 = (ImageButton)findViewById(R.id.imageButton40); imageButton40.setOnClickListener(this);
       imageButton50 = (ImageButton)findViewById(R.id.imageButton50); imageButton50.setOnClickListener(this);
       imageButton60 = (ImageButton)findViewById(R.id.imageButton60); imageButton60.setOnClickListener(this);
       imageButton70 = (ImageButton)findViewById(R.id.imageButton70); imageButton70.setOnClickListener(this);

       imageButton11 = (ImageButton)findViewById(R.id.imageButton11); imageButton11.setOnClickListener(this);
       imageButton21 = (ImageButton)findViewById(R.id.imageButton21); imageButton21.setOnClickListener(this);
       imageButton31 = (ImageButton)findViewById(R.id.imageButton31); imageButton31.setOnClickListener(this);
       imageButton41 = (ImageButton)findViewById(R.id.imageButton41); imageButton41.setOnClickListener(this);
       imageButton51 = (ImageButton)findViewById(R.id.imageButton51); imageButton51.setOnClickListener(this);
       imageButton61 = (ImageButton)findViewById(R.id.imageButton61); imageButton61.setOnClickListener(this);
       imageButton71 = (ImageButton)findViewById(R.id.imageButton71); imageButton71.setOnClickListener(this);

       // Floating action button'u başlat
       fab = (FloatingActionButton) findViewById(R.id.fab);
       fab.setOnClickListener(this);


       // Keeps muhimmatSecimi in step with the user's choice; it fires on later selection changes,
       // not for the initial one.
       rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
       {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId)
           {
               // checkedId is the RadioButton selected
               RadioButton rb=(RadioButton)group.findViewById(checkedId);
               // Only a checked button's text is stored, so muhimmatSecimi holds the label of the
               // current selection.
               if(rb.isChecked())
               {
                   muhimmatSecimi = rb.getText().toString();
               }

           }
       });

        // Seeds the selection from the layout's initial state, because the listener above only
        // runs on later changes.
        muhimmatSecimi = checkedRadioButton.getText().toString();

        // AdMob reklamını yükle.
        AdView mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // Başlangıçta mesafeye göre aç-kapa düğmesini ayarla.
        toggleButtonMilyemMesafe.setChecked(true);

        // Arayüz ayarlarını değişkene göre yap.
        MesafeyeYadaMilyemeGore(toggleButtonMilyemMesafe.isChecked());

        // Called after the toggle has been forced to distance mode and the fields shaped for it;
        // it may start BackgroundTask, which puts a progress dialog over this screen.
        VeritabaniKurulumu();

    }

    /**
     * Maps three continuous inputs to the string bucket labels that GetDuzeltmeDegeri receives,
     * then returns the stored value as a number. For example, an elevation difference of 900, a
     * distance of 430 and a temperature of 14 give the keys "1000", "425" and "15".
     */
    private double YukselisDuzeltmesi(String silahTuru, String muhimmatTuru, double ciyadeRakimiFarki, double hedefeMesafe, double sicaklik)
    {
        String rakimDuzeltmeSicakligi="0";

        String ciyadeRakimiFarkiGrubu;

        // Buckets 500 wide, centred on multiples of 500: below 250 gives "0", 250 to under 750
        // gives "500", and anything from 2750 up, including values above 3000, gives "3000".
        if (ciyadeRakimiFarki<250)
            ciyadeRakimiFarkiGrubu="0";
        else if (ciyadeRakimiFarki>=250 && ciyadeRakimiFarki<750)
            ciyadeRakimiFarkiGrubu="500";
        else if (ciyadeRakimiFarki>=750 && ciyadeRakimiFarki<1250)
            ciyadeRakimiFarkiGrubu="1000";
        else if (ciyadeRakimiFarki>=1250 && ciyadeRakimiFarki<1750)
            ciyadeRakimiFarkiGrubu="1500";
        else if (ciyadeRakimiFarki>=1750 && ciyadeRakimiFarki<2250)
            ciyadeRakimiFarkiGrubu="2000";
        else if (ciyadeRakimiFarki>=2250 && ciyadeRakimiFarki<2750)
            ciyadeRakimiFarkiGrubu="2500";
        else
            ciyadeRakimiFarkiGrubu="3000";

        // The initial "1000" is always overwritten. Distances snap to the nearest 25 m; a boundary
        // such as 112.5 goes to the lower bucket, anything at or below 112.5 gives "100" and
        // anything above 1187.5 gives "1200".
        String ruzgarDuzeltmeMesafesi="1000";
        if(hedefeMesafe<=112.5) ruzgarDuzeltmeMesafesi="100";
        else if (hedefeMesafe>112.5 && hedefeMesafe<=137.5) ruzgarDuzeltmeMesafesi="125";
        else if (hedefeMesafe>137.5 && hedefeMesafe<=162.5) ruzgarDuzeltmeMesafesi="150";
        else if (hedefeMesafe>162.5 && hedefeMesafe<=187.5) ruzgarDuzeltmeMesafesi="175";
        else if (hedefeMesafe>187.5 && hedefeMesafe<=212.5) ruzgarDuzeltmeMesafesi="200";
        else if (hedefeMesafe>212.5 && hedefeMesafe<=237.5) ruzgarDuzeltmeMesafesi="225";
        else if (hedefeMesafe>237.5 && hedefeMesafe<=262.5) ruzgarDuzeltmeMesafesi="250";
        else if (hedefeMesafe>262.5 && hedefeMesafe<=287.5) ruzgarDuzeltmeMesafesi="275";
        else if (hedefeMesafe>287.5 && hedefeMesafe<=312.5) ruzgarDuzeltmeMesafesi="300";
        else if (hedefeMesafe>312.5 && hedefeMesafe<=337.5) ruzgarDuzeltmeMesafesi="325";
        else if (hedefeMesafe>337.5 && hedefeMesafe<=362.5) ruzgarDuzeltmeMesafesi="350";
        else if (hedefeMesafe>362.5 && hedefeMesafe<=387.5) ruzgarDuzeltmeMesafesi="375";
        else if (hedefeMesafe>387.5 && hedefeMesafe<=412.5) ruzgarDuzeltmeMesafesi="400";
        else if (hedefeMesafe>412.5 && hedefeMesafe<=437.5) ruzgarDuzeltmeMesafesi="425";
        else if (hedefeMesafe>437.5 && hedefeMesafe<=462.5) ruzgarDuzeltmeMesafesi="450";
        else if (hedefeMesafe>462.5 && hedefeMesafe<=487.5) ruzgarDuzeltmeMesafesi="475";
        else if (hedefeMesafe>487.5 && hedefeMesafe<=512.5) ruzgarDuzeltmeMesafesi="500";
        else if (hedefeMesafe>512.5 && hedefeMesafe<=537.5) ruzgarDuzeltmeMesafesi="525";
        else if (hedefeMesafe>537.5 && hedefeMesafe<=562.5) ruzgarDuzeltmeMesafesi="550";
        else if (hedefeMesafe>562.5 && hedefeMesafe<=587.5) ruzgarDuzeltmeMesafesi="575";
        else if (hedefeMesafe>587.5 && hedefeMesafe<=612.5) ruzgarDuzeltmeMesafesi="600";
        else if (hedefeMesafe>612.5 && hedefeMesafe<=637.5) ruzgarDuzeltmeMesafesi="625";
        else if (hedefeMesafe>637.5 && hedefeMesafe<=662.5) ruzgarDuzeltmeMesafesi="650";
        else if (hedefeMesafe>662.5 && hedefeMesafe<=687.5) ruzgarDuzeltmeMesafesi="675";
        else if (hedefeMesafe>687.5 && hedefeMesafe<=712.5) ruzgarDuzeltmeMesafesi="700";
        else if (hedefeMesafe>712.5 && hedefeMesafe<=737.5) ruzgarDuzeltmeMesafesi="725";
        else if (hedefeMesafe>737.5 && hedefeMesafe<=762.5) ruzgarDuzeltmeMesafesi="750";
        else if (hedefeMesafe>762.5 && hedefeMesafe<=787.5) ruzgarDuzeltmeMesafesi="775";
        else if (hedefeMesafe>787.5 && hedefeMesafe<=812.5) ruzgarDuzeltmeMesafesi="800";
        else if (hedefeMesafe>812.5 && hedefeMesafe<=837.5) ruzgarDuzeltmeMesafesi="825";
        else if (hedefeMesafe>837.5 && hedefeMesafe<=862.5) ruzgarDuzeltmeMesafesi="850";
        else if (hedefeMesafe>862.5 && hedefeMesafe<=887.5) ruzgarDuzeltmeMesafesi="875";
        else if (hedefeMesafe>887.5 && hedefeMesafe<=912.5) ruzgarDuzeltmeMesafesi="900";
        else if (hedefeMesafe>912.5 && hedefeMesafe<=937.5) ruzgarDuzeltmeMesafesi="925";
        else if (hedefeMesafe>937.5 && hedefeMesafe<=962.5) ruzgarDuzeltmeMesafesi="950";
        else if (hedefeMesafe>962.5 && hedefeMesafe<=987.5) ruzgarDuzeltmeMesafesi="975";
        else if (hedefeMesafe>987.5 && hedefeMesafe<=1012.5) ruzgarDuzeltmeMesafesi="1000";
        else if (hedefeMesafe>1012.5 && hedefeMesafe<=1037.5) ruzgarDuzeltmeMesafesi="1025";
        else if (hedefeMesafe>1037.5 && hedefeMesafe<=1062.5) ruzgarDuzeltmeMesafesi="1050";
        else if (hedefeMesafe>1062.5 && hedefeMesafe<=1087.5) ruzgarDuzeltmeMesafesi="1075";
        else if (hedefeMesafe>1087.5 && hedefeMesafe<=1112.5) ruzgarDuzeltmeMesafesi="1100";
        else if (hedefeMesafe>1112.5 && hedefeMesafe<=1137.5) ruzgarDuzeltmeMesafesi="1125";
        else if (hedefeMesafe>1137.5 && hedefeMesafe<=1162.5) ruzgarDuzeltmeMesafesi="1150";
        else if (hedefeMesafe>1162.5 && hedefeMesafe<=1187.5) ruzgarDuzeltmeMesafesi="1175";
        else if (hedefeMesafe>1187.5 && hedefeMesafe<=1200) ruzgarDuzeltmeMesafesi="1200";
        else ruzgarDuzeltmeMesafesi="1200";


        // Rounds to 5-degree steps the same way: exactly 2.5 gives "0" and 2.6 gives "5"; anything
        // at or below -22.5 is "-25" and anything above 37.5 is "40".
        if(sicaklik<=-22.5) rakimDuzeltmeSicakligi = "-25";
        else if(sicaklik>-22.5 && sicaklik<=-17.5) rakimDuzeltmeSicakligi = "-20";
        else if(sicaklik>-17.5 && sicaklik<=-12.5) rakimDuzeltmeSicakligi = "-15";
        else if(sicaklik>-12.5 && sicaklik<=-7.5) rakimDuzeltmeSicakligi = "-10";
        else if(sicaklik>-7.5 && sicaklik<=-2.5) rakimDuzeltmeSicakligi = "-5";
        else if(sicaklik>-2.5 && sicaklik<=2.5) rakimDuzeltmeSicakligi = "0";
        else if(sicaklik>2.5 && sicaklik<=7.5) rakimDuzeltmeSicakligi = "5";
        else if(sicaklik>7.5 && sicaklik<=12.5) rakimDuzeltmeSicakligi = "10";
        else if(sicaklik>12.5 && sicaklik<=17.5) rakimDuzeltmeSicakligi = "15";
        else if(sicaklik>17.5 && sicaklik<=22.5) rakimDuzeltmeSicakligi = "20";
        else if(sicaklik>22.5 && sicaklik<=27.5) rakimDuzeltmeSicakligi = "25";
        else if(sicaklik>27.5 && sicaklik<=32.5) rakimDuzeltmeSicakligi = "30";
        else if(sicaklik>32.5 && sicaklik<=37.5) rakimDuzeltmeSicakligi = "35";
        else if(sicaklik>37.5 && sicaklik<=40) rakimDuzeltmeSicakligi = "40";
        else rakimDuzeltmeSicakligi = "40";


        // The database is opened and closed around this single lookup, so no connection is held
        // between calculations.
        RuzgarDuzeltmeDatabase ruzgarDb = new RuzgarDuzeltmeDatabase(getBaseContext());
        ruzgarDb.open();
        String yukselisDegeriStr = ruzgarDb.GetDuzeltmeDegeri(silahTuru, muhimmatTuru, ciyadeRakimiFarkiGrubu,ruzgarDuzeltmeMesafesi, rakimDuzeltmeSicakligi);
        ruzgarDb.close();

        // The stored value arrives as text; text that is not a number makes parseDouble throw
        // NumberFormatException, which nothing here catches.
        return Double.parseDouble(yukselisDegeriStr);
    }


    /**
     * Decides whether to reload the correction table. The expected row count is the resource line
     * count minus one header line, and any mismatch, including a table left partly filled,
     * triggers a full wipe and reload.
     */
    private void VeritabaniKurulumu()
   {
       // Veritabanındaki satır sayısı CSV dosyasıyla uyuşmuyorsa tabloyu yeniden doldur.
       RuzgarDuzeltmeDatabase db = new RuzgarDuzeltmeDatabase(getBaseContext());
       db.open();
       long rowCount = db.GetRowCount();
       db.close();

       if (rowCount != getResources().getInteger(R.integer.ruzgar_duzeltme_all_csv_file_line_count)-1)
       {
           db.open();
           // Emptying the table first means the reload never adds rows on top of old ones.
           db.DeleteAllEntry();
           db.close();

           // The whole CSV is read here on the UI thread, since onCreate calls this method; only
           // the inserts move to BackgroundTask.
           csv = new CSV(getBaseContext(),  "RuzgarDuzeltme_ALL.csv");
           kolonDegerleri = csv.Read();

           BackgroundTask task = new BackgroundTask();
           // execute returns at once, so onCreate finishes while rows are inserted; the
           // non-cancelable dialog covers the screen until onPostExecute dismisses it.
           task.execute((Void) null);
       }
   }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.fab:
                // Checked means field 20 holds a distance and unchecked means it holds a mil
                // reading, so the toggle state alone picks the calculation.
                if(toggleButtonMilyemMesafe.isChecked())
                    Hesapla_HedefMesafesineGore();
                else
                    Hesapla_MilyemeGore();

                break;

            // Buttons ending in 0 empty their field without touching any error mark; ClearAll
            // removes errors.
            case R.id.imageButton10:
                textInputEditText10.setText("");
                break;

            case R.id.imageButton11:
                ShowAlert(1); //Hedef boyu için duyuru mesajı.
                break;

            case R.id.imageButton20:
                textInputEditText20.setText("");
                break;

            case R.id.imageButton21:
                // One help code serves field 20 in both modes; ShowAlert picks the text from the
                // toggle state.
                ShowAlert(2); //Milyem, Mesafeyle aynı olduğu için bir tanesi yeterli.
                break;

            case R.id.imageButton30:
                textInputEditText30.setText("");
                break;

            case R.id.imageButton31:
                ShowAlert(3); //Benim rakımım
                break;

            case R.id.imageButton40:
                textInputEditText40.setText("");
                break;

            case R.id.imageButton41:
                ShowAlert(4); //Hedef rakımı
                break;

            case R.id.imageButton50:
                textInputEditText50.setText("");
                break;

            case R.id.imageButton51:
                ShowAlert(5); //Rüzgar hızı
                break;

            case R.id.imageButton60:
                textInputEditText60.setText("");
                break;

            case R.id.imageButton61:
                ShowAlert(6); //Rüzgar yönü
                break;

            case R.id.imageButton70:
                textInputEditText70.setText("");
                break;

            case R.id.imageButton71:
                ShowAlert(7);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only the toggle is registered with this listener, so the single case covers every call.
        switch (buttonView.getId())
        {
            case R.id.toggleButtonMilyemMesafe:
                MesafeyeYadaMilyemeGore(isChecked);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returns true for the two handled items so the event stops here; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_clearAll)
        {
            ClearAll();
            return true;
        }
        else if (id == R.id.action_HizliNisanAlma)
        {
            HizliNisanAlma();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void HizliNisanAlma()
    {
        // Opens ImageSliderActivity with no extras.
        Intent i = new Intent(getBaseContext(), ImageSliderActivity.class);
        startActivity(i);
    }

    /**
     * Writes the table's row count and the length of kolonDegerleri into the activity title.
     */
    private void Denemeler()
    {
        RuzgarDuzeltmeDatabase ruzgarDb = new RuzgarDuzeltmeDatabase(getBaseContext());
        ruzgarDb.open();

        long rowCount = ruzgarDb.GetRowCount();
        setTitle("Row count: "+ rowCount+" - " + kolonDegerleri.length);

        ruzgarDb.close();
    }

    /**
     * Switches field 20 between distance and mil entry. Distance mode hides field 10 and its two
     * buttons, while mil mode shows them. Field 20 is always emptied, so a value typed in one mode
     * is never read as the other quantity.
     */
    private void MesafeyeYadaMilyemeGore(boolean isChecked)
    {
        if(isChecked) // Mesafeye göre...
        {
            textInputEditText10.setVisibility(View.GONE);
            imageButton10.setVisibility(View.GONE);
            imageButton11.setVisibility(View.GONE);
            textInputLayout20.setHint("Hedef mesafesi (m)");
            textInputEditText20.requestFocus();
            // Four characters so that 1200, the largest accepted distance, fits.
            textInputEditText20.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            textInputEditText20.setText("");
        }
        else // Milyeme göre...
        {
            textInputEditText10.setVisibility(View.VISIBLE);
            imageButton10.setVisibility(View.VISIBLE);
            imageButton11.setVisibility(View.VISIBLE);
            textInputLayout20.setHint("Okunan milyem sayısı");
            textInputEditText10.requestFocus();
            textInputEditText20.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            textInputEditText10.setText("");
            textInputEditText20.setText("");
        }
    }

    /**
     * Empties every field and removes every error mark.
     */
    public void ClearAll()
    {
        textInputEditText10.setText("");
        textInputEditText20.setText("");
        textInputEditText30.setText("");
        textInputEditText40.setText("");
        textInputEditText50.setText("");
        textInputEditText60.setText("");
        textInputEditText70.setText("");

        textInputEditText10.setError(null);
        textInputEditText20.setError(null);
        textInputEditText30.setError(null);
        textInputEditText40.setError(null);
        textInputEditText50.setError(null);
        textInputEditText60.setError(null);
        textInputEditText70.setError(null);

        // Focus goes to the first visible input: field 20 in distance mode, where field 10 is
        // hidden, and field 10 otherwise.
        if(toggleButtonMilyemMesafe.isChecked())
            textInputEditText20.requestFocus();
        else
            textInputEditText10.requestFocus();


    }

    /**
     * Builds a fixed help text for codes 1 to 7 and shows it in a plain dialog titled with a
     * constant.
     */
    private void ShowAlert(int alertType)
    {
        String alertIcerigi = "";
        switch (alertType)
        {
            case 1:
                alertIcerigi = "Hedef boyu 25-200 cm arasında değer almalıdır.";
                break;

            case 2:
                if(toggleButtonMilyemMesafe.isChecked())
                    alertIcerigi = "Hedef mesafesi 100-1200 m arasında değer almalıdır.";
                else
                    alertIcerigi = "Okunan milyem sayısı 0.2-10 arasında değer almalıdır. \n\nÖnemli Not: Milyem değeri en yüksek büyütmede girilmelidir.";
                break;

            case 3:
                alertIcerigi = "Benim rakımım 0-3000 m arasında değer almalıdır.";
                break;

            case 4:
                alertIcerigi = "Hedef rakımı 0-3000 m arasında değer almalıdır.";
                break;

            case 5:
                alertIcerigi = "Rüzgar hızı 0-36 km/sa arasında değer almalıdır.";
                break;

            case 6:
                // The clock positions listed match RuzgarDuzeltmesi's factors in size: 3 and 9
                // give 1, positions 1, 5, 7 and 11 give 0.5, positions 2, 4, 8 and 10 give 0.75,
                // and 6 and 12 give 0.
                alertIcerigi = "Rüzgar yönü 1-12 arasında değer almalıdır.\n\n3,9\t\t\t\t\t\t: Tam tesirli rüzgar.\n1,5,7,11\t: 1/2 tesirli rüzgar.\n2,4,8,10\t: 3/4 tesirli rüzgar.\n6,12\t\t\t\t: Tesirsiz rüzgar.";
                break;

            case 7:
                alertIcerigi = "Sıcaklık (-25)-(+40) °C  arasında değer almalıdır.";
                break;

            // Unknown codes return before any dialog is built.
            default:
                return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setTitle("BİLGİ");
        alertDialog.setMessage(alertIcerigi);
        alertDialog.show();
    }

    private void ShowCustomDialog()
    {
        CustomDialogClass cdc = new CustomDialogClass(MainActivity.this);
        // Sets a transparent window background, so only the dialog's own layout is drawn.
        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdc.show();
    }

    /**
     * Mil mode: derives the range from target height and mil reading, then follows the same steps
     * as Hesapla_HedefMesafesineGore. Each range check marks its own field and returns, so later
     * fields are not checked until the earlier one passes.
     */
    private void Hesapla_MilyemeGore()
    {
       // 0) Silah türünü al.
        String[] silahTurleri = getResources().getStringArray(R.array.spinner_silah_isimleri);
        // The weapon type is always the first entry of the resource array; it is used only as a
        // lookup key.
        String silahTuru = silahTurleri[0];

       // 0a) Seçilen mühimmat türünü al.
       String muhimmatTuru = muhimmatSecimi;

       // 1) Hedef boyu (G-Count), milyem sayısı, rakım (deniz seviyesinden) ve
       //    benim bulunduğum yapının rakımını (deniz seviyesinden), rüzgar hızı, rüzgar yönü ve sıcaklık değerini al.
       String hedefBoyu_GCountStr = textInputEditText10.getText().toString();
       String milyemSayisiStr = textInputEditText20.getText().toString();
       String benimRakimimStr = textInputEditText30.getText().toString();
       String hedefRakimiStr = textInputEditText40.getText().toString();
       String ruzgarHiziStr = textInputEditText50.getText().toString();
       String ruzgarYonuStr = textInputEditText60.getText().toString();
       String sicaklikStr = textInputEditText70.getText().toString();

       // 2) Boş alan kontrolü yap.
       if (hedefBoyu_GCountStr.length()>0 && milyemSayisiStr.length()>0 && benimRakimimStr.length()>0 && hedefRakimiStr.length()>0 &&
           ruzgarHiziStr.length()>0 && ruzgarYonuStr.length()>0 && sicaklikStr.length()>0)
       {
           // 2a) String değerleri double'a çevir.
           double hedefBoyu_GCount, milyemSayisi, benimRakimim, hedefRakimi, ruzgarHizi, ruzgarYonu, sicaklik;
           // Reached only when every field has text; input that is present but not a number still
           // fails parseDouble and is caught below.
           try
           {
               hedefBoyu_GCount = Double.parseDouble(hedefBoyu_GCountStr);
               milyemSayisi = Double.parseDouble(milyemSayisiStr);
               benimRakimim = Double.parseDouble(benimRakimimStr);
               hedefRakimi = Double.parseDouble(hedefRakimiStr);
               ruzgarHizi = Double.parseDouble(ruzgarHiziStr);
               ruzgarYonu = Double.parseDouble(ruzgarYonuStr);
               sicaklik = Double.parseDouble(sicaklikStr);
           }
           catch (NumberFormatException e)
           {
               // A field that holds only "-" or "." has no number in it.
               Snackbar.make(fab, "Bütün alanları doldurunuz!", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
               return;
           }

           // 3) Hedef boyu, milyem sayısı, benim rakımım, hedef rakımı, rüzgar hızı, rüzgar yönü ve sıcaklık mantıklı değerler almış mı?
           if (hedefBoyu_GCount<25 || hedefBoyu_GCount>200)
           {
               // The 25 lower bound is stricter than the field's 0-200 input filter, so values
               // typed below 25 are stopped here.
               textInputEditText10.setError("25-200 cm arası değer giriniz!");
               return;
           }

           if (milyemSayisi<0.2 || milyemSayisi > 10)
           {
               textInputEditText20.setError("0.2-10 milyem arası değer giriniz!");
               return;
           }

           if (benimRakimim<0 || benimRakimim>3000)
           {
               textInputEditText30.setError("0-3000 m arası değer giriniz!");
               return;
           }

           if (hedefRakimi<0 || hedefRakimi>3000)
           {
               textInputEditText40.setError("0-3000 m arası değer giriniz!");
               return;
           }

           if (ruzgarHizi<0 || ruzgarHizi>36)
           {
               textInputEditText50.setError("0-36 km/sa arası değer giriniz!");
               return;
           }

           if (ruzgarYonu<1 || ruzgarYonu>12)
           {
               textInputEditText60.setError("1-12 arası değer giriniz!");
               return;
           }

           if (sicaklik<-25 || sicaklik>40)
           {
               textInputEditText70.setError("(-25)-(+40) °C  arası değer giriniz!");
               return;
           }

           // 3) G-Count ve milyem sayisi ile hedefe mesafeyi hesapla.
           double hedefeMesafe = hedefBoyu_GCount*10 / milyemSayisi; // Hedefe mesafe (metre).
           // The range was just computed as height*10/mils: a 180 cm target read at 3 mils gives
           // 1800/3 = 600 m. The elevation difference is unsigned, so shooting uphill and downhill
           // are treated alike.
           double ciyadeRakimiFarki = Math.abs(benimRakimim - hedefRakimi); // (3b) Ciyade Rakımı farkı (metre).

           // 3b) Kontrol et: Hedef mesafesi 100-1200 m aralığında olsun, ciyade rakımı farkı hedefe mesafeden büyük olmasın.
           if(hedefeMesafe<100 || hedefeMesafe>1200)
           {
               // Rejects a derived range outside 100-1200 m, the span that the distance buckets
               // and the K bands cover.
               Snackbar.make(fab, "Hedef mesafesi 100-1200 m aralığının dışında!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
               // Inverts the range formula to give the allowed mil span: for 180 cm, 1800/1200 =
               // 1.5 and 1800/100 = 18.0.
               textInputEditText20.setError(String.format("Girilen hedef boyu için milyem sayısı en az %.1f, en çok %.1f olmalıdır!", hedefBoyu_GCount*10/1200, hedefBoyu_GCount*10/100));
               return;
           }

           // Keeps the square root and asin below in their domain, with a non-negative difference
           // of squares and a ratio of at most 1; beyond that they would return NaN.
           if(ciyadeRakimiFarki > hedefeMesafe)
           {
               Snackbar.make(fab, "Rakım farkı, hedef mesafesinden büyük olamaz!", Snackbar.LENGTH_LONG).setAction("Action", null).show();

               textInputEditText10.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               textInputEditText20.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               textInputEditText30.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               textInputEditText40.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               return;
           }

           // Treats the range as the hypotenuse: a 500 m range with a 300 m elevation difference
           // gives sqrt(250000-90000) = 400 m horizontally.
           double yatayAtisMesafesi = Math.sqrt(Math.pow(hedefeMesafe, 2.0) - Math.pow(ciyadeRakimiFarki, 2.0)); // Pisagor teoremine göre yanal uzaklık...
           // Slope in degrees; the example above gives asin(0.6), about 36.87.
           double egimAcisi = Math.asin(ciyadeRakimiFarki/hedefeMesafe) * 180 / Math.PI;

           // 4) Rüzgar düzeltme miktarını hesapla.
           double K_katsayisi = this.KatsayiHesabi(muhimmatTuru, yatayAtisMesafesi);
           double yuzMetreCinsindenMesafe = yatayAtisMesafesi / 100;
           // Example: LAPUA at 400 m gives K=23, so with wind 12 and direction 3 the result is
           // 4*12/23*3*1.0, about 6.26. Directions 7 to 11 make it negative and 6 or 12 make it 0.
           double ruzgarDuzeltmesi = yuzMetreCinsindenMesafe * ruzgarHizi / K_katsayisi * 3 * RuzgarDuzeltmesi(ruzgarYonu);

           // 5) Ciyade rakımı değerine göre kurşun yükseliş farklını hesapla.
           double yukselisDuzeltmesi = this.YukselisDuzeltmesi(silahTuru, muhimmatTuru, benimRakimim, yatayAtisMesafesi, sicaklik);

           // 6) Sonuçları başka bir ekranda göstermek için sonraki Activity'e gönder.
           Intent i = new Intent(getBaseContext(), SonuclarActivity.class);

           // Results travel as double extras; SonuclarActivity has to read them under exactly
           // these keys, including the non-ASCII "rakımFarki".
           i.putExtra("hedefMesafesi", hedefeMesafe);
           i.putExtra("rakımFarki", ciyadeRakimiFarki);
           i.putExtra("yatayMesafe", yatayAtisMesafesi);
           i.putExtra("egim", egimAcisi);

           i.putExtra("ruzgarDuzeltmesi_cm", ruzgarDuzeltmesi);
           i.putExtra("yukselisDuzeltmesi", yukselisDuzeltmesi);

           startActivity(i);
       }
       else
       {
           Snackbar.make(fab, "Bütün alanları doldurunuz!", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
       }
   }
    /**
     * Distance mode: the same pipeline as Hesapla_MilyemeGore, but the range is typed in, so field
     * 10 is left out of the empty check and the range checks.
     */
    private void Hesapla_HedefMesafesineGore()
   {
       // 0) Silah türünü al.
       String[] silahTurleri = getResources().getStringArray(R.array.spinner_silah_isimleri);
       // The first array entry again, so both modes query the table with the same weapon type.
       String silahTuru = silahTurleri[0];

       // 0a) Seçilen mühimmat türünü al.
       String muhimmatTuru = muhimmatSecimi;

       // 1) Hedef mesafesi, rakım (deniz seviyesinden) ve
       //    benim bulunduğum yapının rakımını (deniz seviyesinden), rüzgar hızı, rüzgar yönü ve sıcaklık değerini al.
       textInputEditText10.getText().toString();
       // The field 10 read just above is discarded; field 10 plays no part in this mode.
       String hedefMesafesiStr = textInputEditText20.getText().toString();
       String benimRakimimStr = textInputEditText30.getText().toString();
       String hedefRakimiStr = textInputEditText40.getText().toString();
       String ruzgarHiziStr = textInputEditText50.getText().toString();
       String ruzgarYonuStr = textInputEditText60.getText().toString();
       String sicaklikStr = textInputEditText70.getText().toString();

       // 2) Boş alan kontrolü yap.
       if (hedefMesafesiStr.length()>0 && benimRakimimStr.length()>0 && hedefRakimiStr.length()>0 &&
               ruzgarHiziStr.length()>0 && ruzgarYonuStr.length()>0 && sicaklikStr.length()>0)
       {
           // 2a) String değerleri double'a çevir.
           double hedefMesafesi, benimRakimim, hedefRakimi, ruzgarHizi, ruzgarYonu, sicaklik;
           // Any of the six texts that does not parse aborts the whole calculation with the
           // generic fill-all-fields message.
           try
           {
               hedefMesafesi = Double.parseDouble(hedefMesafesiStr);
               benimRakimim = Double.parseDouble(benimRakimimStr);
               hedefRakimi = Double.parseDouble(hedefRakimiStr);
               ruzgarHizi = Double.parseDouble(ruzgarHiziStr);
               ruzgarYonu = Double.parseDouble(ruzgarYonuStr);
               sicaklik = Double.parseDouble(sicaklikStr);
           }
           catch (NumberFormatException e)
           {
               // A field that holds only "-" or "." has no number in it.
               Snackbar.make(fab, "Bütün alanları doldurunuz!", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
               return;
           }

           // 3) Hedef mesafesi, benim rakımım, hedef rakımı, rüzgar hızı, rüzgar yönü ve sıcaklık mantıklı değerler almış mı?
           if (hedefMesafesi<100 || hedefMesafesi>1200)
           {
               // The same 100-1200 m span that the mil mode enforces on its derived range.
               textInputEditText20.setError("100-1200 m arası değer giriniz!");
               return;
           }

           if (benimRakimim<0 || benimRakimim>3000)
           {
               textInputEditText30.setError("0-3000 m arası değer giriniz!");
               return;
           }

           if (hedefRakimi<0 || hedefRakimi>3000)
           {
               textInputEditText40.setError("0-3000 m arası değer giriniz!");
               return;
           }

           if (ruzgarHizi<0 || ruzgarHizi>36)
           {
               textInputEditText50.setError("0-36 km/sa arası değer giriniz!");
               return;
           }

           if (ruzgarYonu<1 || ruzgarYonu>12)
           {
               textInputEditText60.setError("1-12 arası değer giriniz!");
               return;
           }

           if (sicaklik<-25 || sicaklik>40)
           {
               textInputEditText70.setError("(-25)-(+40) °C  arası değer giriniz!");
               return;
           }

           // 3) Ciyade rakımı farkını hesapla.
           double ciyadeRakimiFarki = Math.abs(benimRakimim - hedefRakimi); // (3b) Ciyade Rakımı farkı (metre).

           // 3b) Kontrol et: Ciyade Rakımı farkı, hedefeMesafeden büyük olmasın.
           if(ciyadeRakimiFarki > hedefMesafesi)
           {
               // All four geometry fields get the same mark, including field 10, which is hidden
               // in this mode.
               Snackbar.make(fab, "Rakım farkı, hedef mesafesinden büyük olamaz!", Snackbar.LENGTH_LONG).setAction("Action", null).show();

               textInputEditText10.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               textInputEditText20.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               textInputEditText30.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               textInputEditText40.setError("Rakım farkı, hedef mesafesinden büyük olamaz!");
               return;
           }

           // When the elevation difference equals the range, the horizontal distance is 0, which
           // is below every K band, so KatsayiHesabi returns its fallback coefficient.
           double yatayAtisMesafesi = Math.sqrt(Math.pow(hedefMesafesi, 2.0) - Math.pow(ciyadeRakimiFarki, 2.0)); // Pisagor teoremine göre yanal uzaklık...
           double egimAcisi = Math.asin(ciyadeRakimiFarki/hedefMesafesi) * 180 / Math.PI;

           // 4) Rüzgar düzeltme miktarını hesapla.
           double K_katsayisi = this.KatsayiHesabi(muhimmatTuru, yatayAtisMesafesi);
           double yuzMetreCinsindenMesafe = yatayAtisMesafesi / 100;
           // The wind correction here is computed by the same formula as in mil mode; only the
           // source of the range differs.
           double ruzgarDuzeltmesi = yuzMetreCinsindenMesafe * ruzgarHizi / K_katsayisi * 3 * RuzgarDuzeltmesi(ruzgarYonu);

           // 5) Ciyade rakımı değerine göre kurşun yükseliş farklını hesapla.
           double yukselisDuzeltmesi = this.YukselisDuzeltmesi(silahTuru, muhimmatTuru, benimRakimim, yatayAtisMesafesi, sicaklik);

           // 6) Sonuçları başka bir ekranda göstermek için sonraki Activity'e gönder.
           Intent i = new Intent(getBaseContext(), SonuclarActivity.class);

           // Stores the typed range under the same key the mil mode uses for its derived range, so
           // SonuclarActivity sees one shape of data.
           i.putExtra("hedefMesafesi", hedefMesafesi);
           i.putExtra("rakımFarki", ciyadeRakimiFarki);
           i.putExtra("yatayMesafe", yatayAtisMesafesi);
           i.putExtra("egim", egimAcisi);

           i.putExtra("ruzgarDuzeltmesi_cm", ruzgarDuzeltmesi);
           i.putExtra("yukselisDuzeltmesi", yukselisDuzeltmesi);

           startActivity(i);
       }
       else
       {
           Snackbar.make(fab, "Bütün alanları doldurunuz!", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
       }
   }


    /**
     * Returns the wind divisor for an ammunition label and horizontal distance. Bands are 100 to
     * under 400, then 100 m steps up to 1100, with the last band including 1200. MKE's band values
     * are each 2 lower than the shared LAPUA/FEDERAL values.
     */
    private double KatsayiHesabi(String muhimmatTuru, double hedefeMesafe)
   {
       double K=0;

       // Labels come from string resources, so the radio button texts must match them exactly; a
       // label that matches neither branch leaves K at 0.
       if (muhimmatTuru.equals(getResources().getString(R.string.text_LAPUA)) || muhimmatTuru.equals(getResources().getString(R.string.text_FEDERAL)))
       {
           // A distance outside 100-1200, such as 0 or 1250, falls to the last else: 24.5 here and
           // 23 for MKE.
           if(hedefeMesafe >= 100 && hedefeMesafe< 400)
               K=24;
           else if(hedefeMesafe >= 400 && hedefeMesafe< 500)
               K=23;
           else if(hedefeMesafe >= 500 && hedefeMesafe< 600)
               K=22;
           else if(hedefeMesafe >= 600 && hedefeMesafe< 700)
               K=21;
           else if(hedefeMesafe >= 700 && hedefeMesafe< 800)
               K=20;
           else if(hedefeMesafe >= 800 && hedefeMesafe< 900)
               K=19;
           else if(hedefeMesafe >= 900 && hedefeMesafe< 1000)
               K=18;
           else if(hedefeMesafe >= 1000 && hedefeMesafe< 1100)
               K=17;
           else if(hedefeMesafe >= 1100 && hedefeMesafe <= 1200)
               K=16;
           else
               K=24.5;
       }
       else if(muhimmatTuru.equals(getResources().getString(R.string.text_MKE)))
       {
           if(hedefeMesafe >= 100 && hedefeMesafe< 400)
               K=22;
           else if(hedefeMesafe >= 400 && hedefeMesafe< 500)
               K=21;
           else if(hedefeMesafe >= 500 && hedefeMesafe< 600)
               K=20;
           else if(hedefeMesafe >= 600 && hedefeMesafe< 700)
               K=19;
           else if(hedefeMesafe >= 700 && hedefeMesafe< 800)
               K=18;
           else if(hedefeMesafe >= 800 && hedefeMesafe< 900)
               K=17;
           else if(hedefeMesafe >= 900 && hedefeMesafe< 1000)
               K=16;
           else if(hedefeMesafe >= 1000 && hedefeMesafe< 1100)
               K=15;
           else if(hedefeMesafe >= 1100 && hedefeMesafe <= 1200)
               K=14;
           else
               K=23;
       }
       return K;
   }

    /**
     * Inserts one raw row holding the letters A to F and shows whatever GetAllData returns in a
     * dialog.
     */
    private void SQL_Denemeleri()
    {
        RuzgarDuzeltmeDatabase ruzgarDb = new RuzgarDuzeltmeDatabase(this);

        ruzgarDb.open();
        ruzgarDb.CreateRawEntry(new String[] {"A","B","C","D","E","F"});
        String message = ruzgarDb.GetAllData();
        ruzgarDb.close();

        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setTitle("SQL Sonuçları");
        alertDialog.setMessage(message);
        alertDialog.show();
    }
    /**
     * Inserts CSV rows from index 1 and shows a completion dialog; the GetAllData result is not
     * used.
     */
    private void CSV_Islemeleri()
    {
        CSV csv = new CSV(this, "RuzgarDuzeltme_ALL.csv");
        String[][] deger = csv.Read();

        RuzgarDuzeltmeDatabase ruzgarDb = new RuzgarDuzeltmeDatabase(this);
        ruzgarDb.open();

        for (int i=1;i<deger.length;i++)
        {
            ruzgarDb.CreateSingleEntry(deger[i]);
            // The check runs after each insert, so row 100 is written before the loop stops,
            // giving at most 100 rows.
            if(i % 100 ==0) break;
        }


        ruzgarDb.GetAllData();
        ruzgarDb.close();

        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setTitle("Assets");
        alertDialog.setMessage("Tamamlandı");
        alertDialog.show();
    }
    private void CSV_Islemeleri2()
    {
        CSV csv = new CSV(this, "RuzgarDuzeltme_ALL.csv");

        RuzgarDuzeltmeDatabase ruzgarDb = new RuzgarDuzeltmeDatabase(this);
        ruzgarDb.open();

        // Hands the whole Read2 result to CreateRawEntry in one call.
        ruzgarDb.CreateRawEntry(csv.Read2());
        ruzgarDb.GetAllData();

        ruzgarDb.close();

        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setTitle("Assets");
        alertDialog.setMessage("Tamamlandı");
        alertDialog.show();
    }
    /**
     * Walks asset paths depth-first and returns false as soon as any listing throws IOException,
     * true otherwise.
     */
    private boolean listAssetFiles(String path)
    {
        String [] list;
        try
        {
            list = this.getAssets().list(path);
            // AssetManager.list returns an empty array for a plain file, which ends the recursion
            // on that branch.
            if (list.length > 0)
            {
                Toast.makeText(this, list[0], Toast.LENGTH_SHORT);
                // This is a folder
                for (String file : list)
                    if(!listAssetFiles(path + "/" + file))
                        return false;
                return true;
            }
            return true;
        }
        catch (IOException e)
            {
                return false;
            }
    }

    /**
     * Converts a wind clock position to a signed factor: positive for 1 to 5, negative for 7 to
     * 11, and 0 for 6 and 12.
     */
    private double RuzgarDuzeltmesi(double ruzgarYonu)
   {
       // Rüzgar yönüne (saat kadranı) göre tesir katsayısı.
       double ruzgarDuzeltmeKatsayisi=-0.75;

       // The cast truncates, so 3.9 counts as 3; values outside 1-12 hit the default, which also
       // replaces the initial -0.75.
       switch ((int)ruzgarYonu)
       {
           case 1:
               ruzgarDuzeltmeKatsayisi = 0.5;
               break;
           case 2:
               ruzgarDuzeltmeKatsayisi = 0.75;
               break;
           case 3:
               ruzgarDuzeltmeKatsayisi = 1.0;
               break;
           case 4:
               ruzgarDuzeltmeKatsayisi = 0.75;
               break;
           case 5:
               ruzgarDuzeltmeKatsayisi = 0.5;
               break;
           case 6:
               ruzgarDuzeltmeKatsayisi = 0;
               break;
           case 7:
               ruzgarDuzeltmeKatsayisi = -0.5;
               break;
           case 8:
               ruzgarDuzeltmeKatsayisi = -0.75;
               break;
           case 9:
               ruzgarDuzeltmeKatsayisi = -1;
               break;
           case 10:
               ruzgarDuzeltmeKatsayisi = -0.75;
               break;
           case 11:
               ruzgarDuzeltmeKatsayisi = -0.5;
               break;
           case 12:
               ruzgarDuzeltmeKatsayisi = 0;
               break;
           default:
               ruzgarDuzeltmeKatsayisi = 0;
               break;
       }

       return ruzgarDuzeltmeKatsayisi;
   }

    /**
     * Inserts kolonDegerleri rows on a worker thread while a horizontal progress dialog runs on
     * the UI thread; only the UI-thread callbacks touch the dialog.
     */
    public class BackgroundTask extends AsyncTask<Void, Integer, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Assigned to the activity field so that onProgressUpdate, onPostExecute and
            // onCancelled can reach the same dialog.
            progressDialog = new ProgressDialog(MainActivity.this);
            int maxProgress = 100;
            progressDialog.setMax(maxProgress);
            progressDialog.setProgress(0);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("Lütfen kurulum için bekleyiniz...");
            // Not cancelable, so the dialog stays until the task dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            try
            {
                RuzgarDuzeltmeDatabase db = new RuzgarDuzeltmeDatabase(getBaseContext());
                db.open();

                // Starts at 1 to skip the header row, matching the minus-one in
                // VeritabaniKurulumu's count check.
                for (int i = 1;i<kolonDegerleri.length;i++)
                {
                    db.CreateSingleEntry(kolonDegerleri[i]);
                    if((i % 1000) == 0)
                    {
                        // Integer percent, multiplied before dividing: i=1000 out of 25001 rows
                        // gives 100000/25001 = 3. Dividing first would give 0 until the end.
                        int tamamlanmaOrani = i*100/kolonDegerleri.length;
                        publishProgress(tamamlanmaOrani);
                        Thread.sleep(1); // publishProgress her çağrıldığında 1 ms uykuya dal, arayüz güncellensin.
                    }
                }
                db.close();
                // Ensures the bar ends at 100 even when the row count is not a multiple of 1000.
                publishProgress(100);

            }
            catch (InterruptedException e) { }
            // An interrupt from the sleep leaves the loop at once and lands here; onPostExecute
            // still runs afterwards.
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground returns.
            progressDialog.dismiss();
            Toast.makeText(getBaseContext(), "Kurulum tamamlandı", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onProgressUpdate(Integer... values)
        {
            super.onProgressUpdate(values);
            // Only the first value is read; every publishProgress call in this task sends exactly
            // one.
            int progressVal = values[0];
            progressDialog.setProgress(progressVal);

        }

        @Override
        protected void onCancelled(Void result)
        {
            super.onCancelled(result);
            // onPostExecute does not run after a cancellation, so the dialog is dismissed here
            // instead.
            progressDialog.dismiss();
        }

    } // BackgroundTask
}
