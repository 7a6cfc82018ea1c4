/*
 * Shows the question-and-answer rows from SikcaSorulanSorularHelper in a vertical list under a
 * banner ad. onCreateView creates the helper first, because ListeDoldur reads it from the field;
 * it then logs the query result, fills the list and starts the ad.
 */
package com.galmenex.isminesmasi.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.adapters.SikcaSorulanSorularAdapter;
import com.galmenex.isminesmasi.databases.SikcaSorulanSorularHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;

public class SikcaSorulanSorular extends Fragment {

    SikcaSorulanSorularAdapter adapter;
    SikcaSorulanSorularHelper helper;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sikca_sorulan_sorular, container, false);
        helper = new SikcaSorulanSorularHelper(view.getContext());
        // Runs the query only to log its toString at error level under the tag "helper";
        // ListeDoldur queries again for the adapter.
        Log.e("helper", helper.GetSorular().toString());
        ListeDoldur(view);
        AdView mAdView = (AdView) view.findViewById(R.id.adViewSSS);
        AhbkFormControllers controllers = new AhbkFormControllers(view.getContext());
        controllers.BannerReklamGoster(mAdView);
        return view;
    }

    private void ListeDoldur(View view){
        RecyclerView liste = (RecyclerView) view.findViewById(R.id.listeSSS);
        // Kept in a field so the adapter outlives this method; its rows come from a separate
        // GetSorular call made at view creation.
        adapter = new SikcaSorulanSorularAdapter(view.getContext(), helper.GetSorular());
        liste.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liste.setLayoutManager(layoutManager);
    }
}
