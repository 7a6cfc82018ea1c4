/*
 * RecyclerView adapter that shows one question per sss_row row from a list of
 * SikcaSorulanSorularModel. It keeps the caller's list by reference. Tapping a row starts
 * SoruCevapDetay through AhbkFormControllers.StartNewActivity, passing the model's id under the
 * key "id".
 */
package com.galmenex.isminesmasi.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.models.SikcaSorulanSorularModel;
import com.galmenex.isminesmasi.views.SoruCevapDetay;

import java.util.ArrayList;

public class SikcaSorulanSorularAdapter extends RecyclerView.Adapter<SikcaSorulanSorularAdapter.SikcaSorulanSorularHolder> {

    private Context context;
    private ArrayList<SikcaSorulanSorularModel> data;
    private LayoutInflater layoutInflater;

    public SikcaSorulanSorularAdapter(Context context, ArrayList<SikcaSorulanSorularModel> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public SikcaSorulanSorularHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.sss_row, parent, false);
        SikcaSorulanSorularHolder holder = new SikcaSorulanSorularHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SikcaSorulanSorularHolder holder, int position) {
        // The model is final so the click listener made below keeps the item that was bound to
        // this row at bind time.
        final SikcaSorulanSorularModel model = data.get(position);
        holder.soruBaslik.setText(model.getSoru());

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The helper is built from the clicked view's context, not from the
                        // context field.
                        new AhbkFormControllers(view.getContext()).StartNewActivity(
                                SoruCevapDetay.class,
                                "id",
                                model.getId()
                        );
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class SikcaSorulanSorularHolder extends RecyclerView.ViewHolder {

        TextView soruBaslik;

        public SikcaSorulanSorularHolder(View itemView) {
            super(itemView);
            soruBaslik = (TextView) itemView.findViewById(R.id.sss_row_soru);
        }
    }
}
