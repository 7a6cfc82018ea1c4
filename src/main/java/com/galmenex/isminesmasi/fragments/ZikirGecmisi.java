/*
 * Shows the saved zikir history in a vertical list with a banner ad. When ZikirSayi reports no
 * rows, it shows a notice instead and swaps the host container to GununEsmalari. onCreateView sets
 * helper and controllers before it calls ListeDoldur, which uses both.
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

import com.google.android.gms.ads.AdView;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.adapters.ZikirGecmisiAdapter;
import com.galmenex.isminesmasi.databases.ZikirGecmisiHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;

public class ZikirGecmisi extends Fragment {

    View view;
    ZikirGecmisiHelper helper;
    AhbkFormControllers controllers;
    ZikirGecmisiAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_zikir_gecmisi, container, false);
        helper = new ZikirGecmisiHelper(view.getContext());
        controllers = new AhbkFormControllers(view.getContext());
        AdView mAdView = (AdView) view.findViewById(R.id.adViewZikirGecmisi);
        new AhbkFormControllers(view.getContext()).BannerReklamGoster(mAdView);
        ListeDoldur(view);
        return view;
    }

    private void ListeDoldur(final View view){
        RecyclerView liste = (RecyclerView) view.findViewById(R.id.listeZikirGecmisi);

        // A count of zero or less takes the else branch, so the adapter is built only when there
        // is at least one row.
        if (helper.ZikirSayi() > 0){
            adapter = new ZikirGecmisiAdapter(view.getContext(), helper.ZikirGecmisi());
            liste.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            liste.setLayoutManager(layoutManager);
        }
        else {
            controllers.Bildirim("Zikir Geçmişiniz Mevcut Değildir");
            // Replaces whatever fragment sits in main_frame_content, this one included; commit
            // only queues the transaction, so onCreateView still returns its view before the swap
            // runs.
            getFragmentManager().beginTransaction().replace(R.id.main_frame_content,
                    new GununEsmalari()).commit();
        }
    }
}
