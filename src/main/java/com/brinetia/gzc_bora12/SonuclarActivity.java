/*
 * Shows a results screen built from six numbers passed as double extras in the starting Intent.
 * GetData reads them and rounds or formats each into a display string held in the String fields.
 * SetData then copies those fields into six TextViews, so GetData must run first or the views
 * would get null text. A banner ad loads under the toolbar, and the menu's back item finishes the
 * activity through GeriGit.
 */
package com.brinetia.gzc_bora12;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SonuclarActivity extends AppCompatActivity implements View.OnClickListener {

    String hedefMesafesi;
    String rakımFarki;
    String yatayMesafe;
    String egim;
    String ruzgarDuzeltmesi_cm;
    String yukselisDuzeltmesi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonuclar);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        AdView mAdView = (AdView) findViewById(R.id.adView3);

        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        mAdView.loadAd(adRequest);

        GetData();
        SetData();
    }

    @SuppressWarnings("unused")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sonuclar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_back_sonuclar:

                GeriGit();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void GeriGit() {
        finish();
    }

    private void GetData() {

        // These locals shadow the String fields of the same names; the this. prefix below is what
        // writes the fields. Missing extras fall back to 10 for hedefMesafesi and to 0 for the
        // rest.
        double hedefMesafesi = getIntent().getDoubleExtra("hedefMesafesi", 10);
        double rakımFarki = getIntent().getDoubleExtra("rakımFarki", 0);
        double yatayMesafe = getIntent().getDoubleExtra("yatayMesafe", 0);
        double egim = getIntent().getDoubleExtra("egim", 0);
        double ruzgarDuzeltmesi_cm = getIntent().getDoubleExtra("ruzgarDuzeltmesi_cm", 0);
        double yukselisDuzeltmesi = getIntent().getDoubleExtra("yukselisDuzeltmesi", 0);


        // Math.round returns a long, which "%d" accepts; 1234.6 becomes "1235 m".
        this.hedefMesafesi = String.format("%d m", Math.round(hedefMesafesi)); // metre
        this.rakımFarki = String.format("%d m", Math.round(rakımFarki)); // metre
        this.yatayMesafe = String.format("%d m", Math.round(yatayMesafe)); // metre
        // Keeps one decimal, so 3.14 shows "3.1°"; String.format uses the default locale, which
        // may print a comma as the decimal separator.
        this.egim = String.format("%.1f°", egim); // derece

        // The suffix follows the sign of the rounded value, not the raw one. -0.4 rounds to 0 and
        // gets no suffix, 2.5 rounds to 3 and takes the first suffix, and -2.5 rounds to -2 and
        // takes the second.
        if(Math.round(ruzgarDuzeltmesi_cm) > 0)
            this.ruzgarDuzeltmesi_cm = String.format("%d klik \n (Namluya doğru)", Math.round(ruzgarDuzeltmesi_cm));
        else if(Math.round(ruzgarDuzeltmesi_cm) < 0)
            this.ruzgarDuzeltmesi_cm = String.format("%d klik \n (Bize doğru)", Math.round(ruzgarDuzeltmesi_cm));
        else
            this.ruzgarDuzeltmesi_cm = String.format("%d klik", Math.round(ruzgarDuzeltmesi_cm));


        this.yukselisDuzeltmesi = String.format("%d klik", Math.round(yukselisDuzeltmesi));
    }

    private void SetData() {
        // Each lookup must find a view in activity_sonuclar, or the setText calls below throw
        // NullPointerException.
        TextView textView311 = (TextView) findViewById(R.id.textView311);
        TextView textView321 = (TextView) findViewById(R.id.textView321);
        TextView textView331 = (TextView) findViewById(R.id.textView331);
        TextView textView341 = (TextView) findViewById(R.id.textView341);
        TextView textView351 = (TextView) findViewById(R.id.textView351);
        TextView textView361 = (TextView) findViewById(R.id.textView361);

        textView311.setText(this.hedefMesafesi); // metre
        textView321.setText(this.rakımFarki); // metre
        textView331.setText(this.yatayMesafe); // metre
        textView341.setText(this.egim); // derece
        textView351.setText(this.ruzgarDuzeltmesi_cm);
        textView361.setText(this.yukselisDuzeltmesi);
    }
}
