/*
 * Shows a two-page swipeable image gallery with a dot indicator and a banner ad under a toolbar.
 * onCreate installs the toolbar as the action bar, so the menu inflated in onCreateOptionsMenu
 * appears there; its back item finishes the activity. Pages come from MyPager, and the
 * CircleIndicator follows that adapter.
 */
package com.brinetia.gzc_bora12;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import me.relex.circleindicator.CircleIndicator;

public class ImageSliderActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private MyPager myPager;
    private CircleIndicator circleIndicator;

    private TextView tvImageDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);


        myPager = new MyPager(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(myPager);
        circleIndicator = (CircleIndicator) findViewById(R.id.circle);
        // The indicator draws one dot per adapter page and tracks swipes, so it is bound only
        // after the pager has its adapter.
        circleIndicator.setViewPager(viewPager);

        AdView mAdView = (AdView) findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        this.setTitle("Hızlı Nişan Alma");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hizli_nisan_alma, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_back_hizli_nisan_alma:

                finish();
                return true;

            default:
                // Other items go to the superclass, which returns false for items it does not
                // handle.
                return super.onOptionsItemSelected(item);
        }
    }
}
