/*
 * RecyclerView adapter for the zikir history list. Each bind reads a ZikirGecmisiModel, looks up
 * its name through EsmalarHelper.GetEsmaByID, and fills the zikirgecmisi_row views. The delete
 * button of a row calls DeleteItem with the position stored in its holder, which removes the
 * record through ZikirGecmisiHelper and then removes it from the shared list.
 */
package com.galmenex.isminesmasi.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.ZikirGecmisiHelper;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.ZikirGecmisiModel;

import java.util.ArrayList;

public class ZikirGecmisiAdapter extends RecyclerView.Adapter<ZikirGecmisiAdapter.ZikirGecmisiViewHolder> {

    private Context context;
    private ArrayList<ZikirGecmisiModel> data;
    private LayoutInflater layoutInflater;
    /**
     * One helper instance is created in the constructor and shared by all deletions.
     */
    private ZikirGecmisiHelper zikirGecmisiHelper;

    /**
     * Not read anywhere in this adapter.
     */
    boolean checkDownload = false;

    public ZikirGecmisiAdapter(Context context, ArrayList<ZikirGecmisiModel> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(this.context);
        this.zikirGecmisiHelper = new ZikirGecmisiHelper(this.context);
    }

    @Override
    public ZikirGecmisiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.zikirgecmisi_row, parent, false);
        ZikirGecmisiViewHolder holder = new ZikirGecmisiViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZikirGecmisiViewHolder holder, int zikirPosition) {
        // The delete listener is attached only once, in the holder constructor, so it reads the
        // position from this field at click time. That only works if the field is refreshed on
        // every bind, as it is here.
        holder.zikirPosition = zikirPosition;
        ZikirBilgileri(holder, zikirPosition);
    }

    private void ZikirBilgileri(ZikirGecmisiViewHolder holder, final int position) {
        ZikirGecmisiModel model = data.get(position);
        // One name lookup happens on every bind.
        EsmaulHusnaModel emodel = new EsmalarHelper(this.context).GetEsmaByID(model.getEsmaid());

        // Unlike EsmaulHusnaAdapter, the dash is always added: "Ya" and "Rahman" give "Ya-Rahman".
        holder.esmaBaslik.setText(emodel.getOnek() + "-" + emodel.getEsma());
        holder.tarih.setText(model.getTarih());
        // A count of 33 is shown as "33 defa".
        holder.sure.setText(String.valueOf(model.getSure()) + " defa");
    }

    /**
     * The database row is deleted by its id first, while data still holds the item, and only then
     * is it removed from the list. notifyItemRemoved animates the removal, and
     * notifyItemRangeChanged rebinds the rows from that point on so their stored zikirPosition
     * values shift down. For example, deleting position 2 of 5 leaves 4 items, and the rows that
     * were at 3 and 4 are rebound as 2 and 3.
     */
    private void DeleteItem(int zikirPosition) {
        zikirGecmisiHelper.ZikirGecmisiSil(data.get(zikirPosition).getId());
        data.remove(zikirPosition);
        ZikirGecmisiAdapter.this.notifyItemRemoved(zikirPosition);
        ZikirGecmisiAdapter.this.notifyItemRangeChanged(zikirPosition, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ZikirGecmisiViewHolder extends RecyclerView.ViewHolder {

        TextView esmaBaslik;
        TextView tarih;
        TextView sure;
        ImageView silButon;

        /**
         * Holds the position from the last onBindViewHolder, and starts at 0 until the first bind.
         */
        int zikirPosition = 0;

        public ZikirGecmisiViewHolder(View itemView) {
            super(itemView);
            esmaBaslik = (TextView) itemView.findViewById(R.id.zikir_gecmisi_baslik);
            tarih = (TextView) itemView.findViewById(R.id.zikir_gecmisi_tarih);
            sure = (TextView) itemView.findViewById(R.id.zikir_gecmisi_sure);
            silButon = (ImageView) itemView.findViewById(R.id.zikir_gecmisi_silButon);

            silButon.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DeleteItem(zikirPosition);
                        }
                    }
            );
        }
    }
}
