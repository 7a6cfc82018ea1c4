/*
 * Shows the esma list as a vertical RecyclerView and starts a banner ad. The rows come from
 * EsmalarHelper.GetEsmaulHusna with "TR" and 0 and are wrapped in an EsmaulHusnaAdapter, while the
 * banner is started through AhbkFormControllers.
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
import com.galmenex.isminesmasi.adapters.EsmaulHusnaAdapter;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;

public class EsmaulHusna extends Fragment {

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_esmaul_husna,container,false);

        // Takes the freshly inflated view, because the list is looked up in it before the view is
        // returned.
        ListeDoldur(view);

        // The banner view from this layout is handed to BannerReklamGoster, which starts it.
        AdView mAdView = (AdView) view.findViewById(R.id.adViewEsmaulHusna);
        AhbkFormControllers controllers = new AhbkFormControllers(view.getContext());
        controllers.BannerReklamGoster(mAdView);


        return view;
    }

    // Verileri aldığımız veri tabanı sınıfını çağırıyoruz ve  gelen verileri liste adaptörüne gönderiyoruz.
    private  void ListeDoldur(View view)
    {
        RecyclerView liste = (RecyclerView) view.findViewById(R.id.listeEsmaulHusna);
        EsmalarHelper esmalarHelper = new EsmalarHelper(view.getContext());
        // The rows are read once, here, while the view is being created.
        EsmaulHusnaAdapter esmaulHusnaAdapter = new EsmaulHusnaAdapter(view.getContext(),esmalarHelper.GetEsmaulHusna("TR",0));

        liste.setAdapter(esmaulHusnaAdapter);
        // A RecyclerView shows nothing without a layout manager; a vertical LinearLayoutManager
        // places one row under another.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liste.setLayoutManager(linearLayoutManager);
    }
}
