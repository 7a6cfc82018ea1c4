/*
 * Builds a screen with a list of esma rows fetched with fixed arguments, a label showing today's
 * date, and a banner ad. onCreateView inflates the layout, fills the RecyclerView from
 * EsmalarHelper, writes the date, then hands the ad view to AhbkFormControllers, all before it
 * returns the view.
 */
package com.galmenex.isminesmasi.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.adapters.EsmaulHusnaAdapter;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GununEsmalari extends Fragment {

    /**
     * Holds the inflated layout; each call to onCreateView replaces it with a newly inflated one.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gunun_esmalari, container, false);
        ListeDoldur(view);
        Tarih(view);
        AdView mAdView = (AdView) view.findViewById(R.id.adViewGununEsmalari);
        AhbkFormControllers controllers = new AhbkFormControllers(view.getContext());
        controllers.BannerReklamGoster(mAdView);
        return view;
    }

    /**
     * Reads the rows synchronously from a new EsmalarHelper and binds them through
     * EsmaulHusnaAdapter; the vertical LinearLayoutManager is attached after the adapter, and the
     * list draws nothing until it has one.
     */
    private void ListeDoldur(View view){
        RecyclerView liste = (RecyclerView) view.findViewById(R.id.listeGununEsmalari);
        EsmaulHusnaAdapter adapter = new EsmaulHusnaAdapter(view.getContext(), new EsmalarHelper(view.getContext()).GetEsmaulHusnabyGun("TR", 0));
        liste.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liste.setLayoutManager(layoutManager);
    }


    private void Tarih(View view){
        TextView tarih = (TextView) view.findViewById(R.id.gununEsmalariTarih);
        tarih.setText(getDateTime());
    }

    private String getDateTime() {
        // The pattern gives a leading space, a two-digit day, the full month name, the full
        // weekday name and a four-digit year, in the device's default locale because no Locale is
        // passed.
        SimpleDateFormat dateFormat = new SimpleDateFormat(" dd MMMM EEEE yyyy");
        Date date = new Date();
        return dateFormat.format(date);
    }
}
