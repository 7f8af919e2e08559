/*
 * Supplies two image pages to a ViewPager. instantiateItem inflates a page, adds it to the
 * container and returns the page view itself as its key; isViewFromObject compares against that
 * key by identity, and destroyItem removes the same view. The page's description TextView is
 * stored in a field before getImageAt runs, because getImageAt writes the caption into that field
 * while choosing the drawable.
 */
package com.brinetia.gzc_bora12;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MyPager extends PagerAdapter {

    private Context context;
    private TextView tvImageDescription;

    public MyPager(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.pager_item, null);
        // Must come before the getImageAt call below; the field holds only the view of the most
        // recently built page.
        this.tvImageDescription = (TextView) layout.findViewById(R.id.tvImageDescription);

        ImageView imageView = (ImageView) layout.findViewById(R.id.image);
        imageView.setImageDrawable(context.getResources().getDrawable(getImageAt(position)));

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    private int getImageAt(int position) {
        switch (position) {
            case 0:
                tvImageDescription.setText("--- MESAFE ---\n" +
                        "• Tamburaya değer girilmeden atış yapma imkanı sağlar.");
                return R.drawable.hizli_nisan_alma_01;
            case 1:
                tvImageDescription.setText("--- MİLYEM ---\n" +
                        "• Mesafe tahmini yapmak için bilinmesi gereken milyem değerleridir.");
                return R.drawable.hizli_nisan_alma_02;
            // Not reached while getCount returns 2, since positions are only 0 and 1.
            default:
                tvImageDescription.setText("Hata!");
                return R.drawable.hizli_nisan_alma_01;
        }

    }
}
