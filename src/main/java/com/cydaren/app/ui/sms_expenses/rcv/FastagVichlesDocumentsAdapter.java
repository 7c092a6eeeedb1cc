/*
 * Shows each vehicle in a dialog list with its number and four status icons for fitness
 * certificate, national permit, insurance and road tax. bindLayout first sets every icon to the
 * all-ok drawable. It then walks the vehicle's document details, and for each document whose type
 * string matches one of four values, setImageType picks a drawable from that document's expired
 * and active flags. A document of any other type changes nothing, and a vehicle with no matching
 * documents keeps four all-ok icons.
 */
package com.cydaren.app.ui.sms_expenses.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.ExpenseTrackerVehicle;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewFastagVehiclesDocumentsInfoDialogBinding;

import java.util.ArrayList;

public class FastagVichlesDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ExpenseTrackerVehicle> vehicles = new ArrayList<>();
    Context context;




    /**
     * Keeps the caller's list object, so later changes to it appear on the next layout.
     */
    public FastagVichlesDocumentsAdapter(Context c, ArrayList<ExpenseTrackerVehicle> data) {
        context = c;
        vehicles = data;
    }

    private void bindLayout(final SimpleViewHolder holder, int position) {



        Utils.setVehicleNumber(vehicles.get(position).getVehicleNumber(), holder.binding.vehicleNumTv, context);
        // The four icons are reset before the loop because holders are recycled; without the
        // reset, a row could keep an expired or expiring icon from a vehicle bound earlier.
        holder.binding.fcIv.setImageResource(R.drawable.documnet_all_ok);
        holder.binding.insIv.setImageResource(R.drawable.documnet_all_ok);
        holder.binding.npIv.setImageResource(R.drawable.documnet_all_ok);
        holder.binding.taxIv.setImageResource(R.drawable.documnet_all_ok);
        // If two documents share a type, the later one in the list decides that icon.
        for (int i = 0; i < vehicles.get(position).getDocumentDetails().size(); i++) {
            if (vehicles.get(position).getDocumentDetails().get(i).getDocumentType().equals("FITNESSCERTS")){
                setImageType(holder.binding.fcIv,vehicles.get(position).getDocumentDetails().get(i));
            }else if (vehicles.get(position).getDocumentDetails().get(i).getDocumentType().equals("NATIONALPERMIT")){
                setImageType(holder.binding.npIv,vehicles.get(position).getDocumentDetails().get(i));
            }else if (vehicles.get(position).getDocumentDetails().get(i).getDocumentType().equals("INSURANCES")){
                setImageType(holder.binding.insIv,vehicles.get(position).getDocumentDetails().get(i));
            }else if (vehicles.get(position).getDocumentDetails().get(i).getDocumentType().equals("ROADTAXES")){
                setImageType(holder.binding.taxIv,vehicles.get(position).getDocumentDetails().get(i));
            }
        }

    }

    /**
     * An expired document always shows the expired drawable, whatever its active flag. A document
     * that is not expired shows all-ok when active and expiring-soon otherwise; for example,
     * expired=false and active=false gives expiring-soon.
     */
    private void setImageType(ImageView imageView, Document document){
        if (document.isExpired())
            imageView.setImageResource(R.drawable.documnet_expiried);
        else {
            if (document.isActive()) {
                imageView.setImageResource(R.drawable.documnet_all_ok);
            } else {
                imageView.setImageResource(R.drawable.documnet_expiring_soon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever returns SimpleViewHolder.
        bindLayout((SimpleViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataViewFastagVehiclesDocumentsInfoDialogBinding binding = DataViewFastagVehiclesDocumentsInfoDialogBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        DataViewFastagVehiclesDocumentsInfoDialogBinding binding;

        public SimpleViewHolder(DataViewFastagVehiclesDocumentsInfoDialogBinding data) {
            super(data.getRoot());
            this.binding = data;


        }


    }
}
