/*
 * Shows the user's favourite esmas, or shows a notice and swaps the main frame to GununEsmalari
 * when there are none. onCreateView creates helper and controllers before calling EsmaListele,
 * which relies on both. It counts the favourites for "TR" first and builds the EsmaulHusnaAdapter
 * list only when that count is above zero.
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

public class FavoriEsmalar extends Fragment {
    View view;
    /**
     * Set in onCreateView and used by EsmaListele, so it must exist before that call.
     */
    EsmalarHelper helper;
    AhbkFormControllers controllers;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favori_esmalar,container,false);
        controllers = new AhbkFormControllers(view.getContext());
        helper =  new EsmalarHelper(view.getContext());

        AdView mAdView = (AdView) view.findViewById(R.id.adViewFavoriEsmalar);
        controllers.BannerReklamGoster(mAdView);

        // Runs after the banner request and after helper and controllers are set.
        EsmaListele(view);

        return view;
    }

    private void  EsmaListele(View view){
        RecyclerView liste = (RecyclerView) view.findViewById(R.id.listeFavoriEsmalar); //Listeyi verdiğimiz arayüz üzerindeki recyler view nesnesi.

        // Two reads: the count picks the branch, and GetFavoriEsmalar loads the rows only in the
        // non-empty case.
        if (helper.GetSayiByFavoriEsma("TR") > 0 ){ // Eğer herhangi bir favori yoksa liste doldurulmayacak
            EsmaulHusnaAdapter esmaulHusnaAdapter = new EsmaulHusnaAdapter(view.getContext(),helper.GetFavoriEsmalar("TR")); //Listeye bindindiğimiz adaptor nesnesi
            liste.setAdapter(esmaulHusnaAdapter); // Veritabanından gelen veriyi listeye basıyoruz.
            esmaulHusnaAdapter.notifyDataSetChanged();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()); // liste üzerindeki düzen için
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // dikey olacağına doğruluyoruz.
            // The adapter and layout manager are set only in this branch, so with no favourites
            // the RecyclerView gets neither.
            liste.setLayoutManager(linearLayoutManager);
        }else {
            controllers.Bildirim("Henüz Fevorilerinize Esma Eklemediniz");
            // With zero favourites, GununEsmalari replaces this fragment in main_frame_content
            // while this fragment's view is still being built; the view is returned anyway and is
            // replaced once the transaction runs.
            getFragmentManager().beginTransaction().replace(R.id.main_frame_content, new GununEsmalari()).commit();

        }


    }
}
