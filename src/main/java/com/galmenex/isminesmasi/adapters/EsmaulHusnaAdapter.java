/*
 * RecyclerView adapter that shows a list of EsmaulHusnaModel items in esmaulhusna_row rows. It
 * keeps the caller's list by reference, so any change to that list has to be followed by a notify
 * call. Tapping a row opens EsmaDetay with that item's id under the extra key "id".
 */
package com.galmenex.isminesmasi.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.views.EsmaDetay;

import java.util.ArrayList;

public class EsmaulHusnaAdapter extends RecyclerView.Adapter<EsmaulHusnaAdapter.EsmalarViewHolder> {

    private Context context;
    private ArrayList<EsmaulHusnaModel> data;
    private LayoutInflater layoutInflater;

    /**
     * Not read anywhere in this adapter.
     */
    boolean checkDownload = false;

    public EsmaulHusnaAdapter(Context context, ArrayList<EsmaulHusnaModel> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public EsmalarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.esmaulhusna_row, parent, false);
        EsmalarViewHolder holder = new EsmalarViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EsmalarViewHolder holder, final int position) {

        // The dash is added only when there is a prefix: onek "Ya" with esma "Rahman" gives
        // "Ya-Rahman", and an empty onek gives just "Rahman".
        String onek = data.get(position).getOnek().length() > 0 ? data.get(position).getOnek() + "-" : "";
        holder.esmaBaslik.setText(onek + data.get(position).getEsma().toString());
        holder.esmaArapca.setText(data.get(position).getArapcasi().toString());
        holder.esmaZikirGunu.setText(data.get(position).getGunu().toString());
        // The value is turned into a String first, because setText with an int would be read as a
        // resource id.
        holder.esmaZikirMiktari.setText(String.valueOf(data.get(position).getEbceddegeri()));

        //Esma detay sayfasına yönlendiriyoruz...
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(v.getContext(), EsmaDetay.class);
                // The record's own id is sent, not the list position, so EsmaDetay gets the item
                // itself. The position used is the one captured at bind time.
                mIntent.putExtra("id", data.get(position).getId());
                v.getContext().startActivity(mIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class EsmalarViewHolder extends RecyclerView.ViewHolder {

        TextView esmaBaslik;
        TextView esmaZikirGunu;
        TextView esmaArapca;
        TextView esmaZikirMiktari;

        public EsmalarViewHolder(View itemView) {
            super(itemView);
            esmaBaslik = (TextView) itemView.findViewById(R.id.esma_row_Baslik);
            esmaArapca = (TextView) itemView.findViewById(R.id.esma_row_arapcaBaslik);
            esmaZikirGunu = (TextView) itemView.findViewById(R.id.esma_row_zikirGunu);
            esmaZikirMiktari = (TextView) itemView.findViewById(R.id.esma_row_zikirMiktari);
        }
    }
}
