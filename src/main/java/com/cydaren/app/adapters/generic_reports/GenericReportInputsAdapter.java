/*
 * Renders a list of report inputs in three row kinds: picker-style fields, option fields that can
 * show the dependent inputs of their chosen option in a nested list, and free-text fields. Every
 * tap, nested-list choice and text edit is passed to the one SelectedInputInterFace given to the
 * constructor; nested adapters forward to that same listener. Text edits are written back into the
 * GenericInput objects held in `inputs` before the listener is called. Each text row owns its own
 * text-change listener. That listener is re-pointed at the row's position on every bind,
 * registered when the row attaches to the window, and removed when it detaches.
 */
package com.cydaren.app.adapters.generic_reports;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.GenericInput;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.interfaces.SelectedInputInterFace;
import com.cydaren.app.modules.BaseUtitlity;

import in.cydaren.app.databinding.DataViewGenericOptionInputBinding;
import in.cydaren.app.databinding.DataViewGenericSelectInputBinding;
import in.cydaren.app.databinding.DataViewGenericTextInputTypeBinding;

import java.util.ArrayList;

public class GenericReportInputsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 when the constructor receives null.
     */
    ArrayList<GenericInput> inputs = new ArrayList<>();
    Context context;
    SelectedInputInterFace selectionListener;

    /**
     * A non-null list is kept by reference, not copied, so values written by afterTextChanged are
     * visible to whoever passed the list in.
     */
    public GenericReportInputsAdapter(Context context, SelectedInputInterFace selectedInputInterFace, ArrayList<GenericInput> inputs) {
        this.context = context;
        this.selectionListener = selectedInputInterFace;
        if(inputs!= null){
            this.inputs = inputs;
        }

    }


    @Override
    public int getItemCount() {
        return inputs.size();
    }


    /**
     * Maps input types case-insensitively to view types. customer, driver, supplier, vehicle,
     * shop, location and date map to 1. options and multi_select map to 2. Anything else,
     * including amount, number and mobile_number, maps to 3. For example, "Date" gives 1 and
     * "amount" gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (inputs.get(position).getInputType().equalsIgnoreCase("customer")
                || inputs.get(position).getInputType().equalsIgnoreCase("driver")
                ||
                inputs.get(position).getInputType().equalsIgnoreCase("supplier")
                || inputs.get(position).getInputType().equalsIgnoreCase("vehicle")
                || inputs.get(position).getInputType().equalsIgnoreCase("shop")
                || inputs.get(position).getInputType().equalsIgnoreCase("location")
                || inputs.get(position).getInputType().equalsIgnoreCase("date")) {
            return 1;
        }else if(inputs.get(position).getInputType().equalsIgnoreCase("options")
                || inputs.get(position).getInputType().equalsIgnoreCase("multi_select")){
            return 2;
        }else{
            return 3;
        }
    }

    /**
     * Shows the input's label and current display value. If the selected option has dependent
     * inputs, it also shows them through a new nested adapter, which is rebuilt on every bind.
     */
    private void bindInputOptionLayout(InputOptionHolder inputHolder, final int position){
        inputHolder.binding.inputFiled.setHinText(inputs.get(position).getDisplayText());
        // A null or whitespace-only display value counts as empty, and the field is explicitly
        // cleared. Without the clear, a recycled row would keep the previous row's text.
        if (inputs.get(position).getInputValueDispaly() != null && inputs.get(position).getInputValueDispaly().trim().length() > 0) {
            inputHolder.binding.inputFiled.setText(inputs.get(position).getInputValueDispaly());
        } else {
            inputHolder.binding.inputFiled.setText("");
        }
        if(inputs.get(position).getSelectedOption()!= null
                && inputs.get(position).getSelectedOption().getDependentInputs() !=null
                && inputs.get(position).getSelectedOption().getDependentInputs().size()>0
        ){
            inputHolder.binding.recyclerView.setVisibility(View.VISIBLE);
            // The nested adapter gets a listener that just forwards to this adapter's listener, so
            // a choice made at any depth reaches the same receiver.
            GenericReportInputsAdapter adapter = new GenericReportInputsAdapter(context, new SelectedInputInterFace() {
                @Override
                public void select(GenericInput input) {
                    selectionListener.select(input);
                }
            },inputs.get(position).getSelectedOption().getDependentInputs());
            BaseUtitlity.setVerticalLayoutManager(context, inputHolder.binding.recyclerView, adapter);
        }else{
            // Hidden rather than left alone, so a recycled row does not show another input's
            // dependent list.
            inputHolder.binding.recyclerView.setVisibility(View.GONE);
        }


        // `position` is the index at bind time, so a tap reports the input that was bound to this
        // row.
        inputHolder.binding.inputFiled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.select(inputs.get(position));
            }
        });
    }

    /**
     * Same label, value and tap handling as the option layout, without the nested dependent list.
     */
    private void bindInputSelectLayout(InputSelectHolder inputHolder, final int position){
        inputHolder.binding.inputFiled.setHinText(inputs.get(position).getDisplayText());
        if (inputs.get(position).getInputValueDispaly() != null && inputs.get(position).getInputValueDispaly().trim().length() > 0) {
            inputHolder.binding.inputFiled.setText(inputs.get(position).getInputValueDispaly());
        } else {
            inputHolder.binding.inputFiled.setText("");
        }


        inputHolder.binding.inputFiled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.select(inputs.get(position));
            }
        });
    }
    private void bindInputTextLayout(InputTextHolder inputHolder, final int position){

        inputHolder.binding.inputFiled.setHinText(inputs.get(position).getDisplayText());

        // Points this holder's listener at the row being bound before any text is set. Text
        // callbacks from a recycled holder then update this row, not the one it showed before.
        inputHolder.myCustomEditTextListener.updatePosition(inputHolder.getAdapterPosition());
        if(inputs.get(position).getInputValueDispaly()!= null && inputs.get(position).getInputValueDispaly().trim().length()>0){
            inputHolder.binding.inputFiled.setText(inputs.get(position).getInputValueDispaly());
        }else {
            inputHolder.binding.inputFiled.setText("");
        }
        // Chooses the field's input behaviour from the input type: amount and number use the price
        // mode, mobile_number the mobile mode, vehicle_number a visible-password text variation
        // plus the vehicle mode, and number_noformat a plain number keyboard. Any other type gets
        // text with each word capitalised.
        if(inputs.get(position).getInputType().equalsIgnoreCase("amount") ||
                inputs.get(position).getInputType().equalsIgnoreCase("number")) {
            inputHolder.binding.inputFiled.setIsPrice();
        }else if(inputs.get(position).getInputType().equalsIgnoreCase("mobile_number")){
            inputHolder.binding.inputFiled.setIsMobile();
        }else if(inputs.get(position).getInputType().equalsIgnoreCase("vehicle_number")){
            inputHolder.binding.inputFiled.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            inputHolder.binding.inputFiled.setISvehicele();
        }else if(inputs.get(position).getInputType().equalsIgnoreCase("number_noformat")){
            inputHolder.binding.inputFiled.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else{
            inputHolder.binding.inputFiled.inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which onCreateViewHolder chose from
        // getItemViewType, so the casts match the holder classes created.
        if(holder.getItemViewType() == 1) {
            bindInputSelectLayout((InputSelectHolder)holder,position);
        }else if(holder.getItemViewType() == 2) {
            bindInputOptionLayout((InputOptionHolder)holder,position);
        }
        else {
            bindInputTextLayout((InputTextHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new InputSelectHolder(DataViewGenericSelectInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            return new InputOptionHolder(DataViewGenericOptionInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            // Any view type other than 1 or 2 gets a text holder, each with its own new listener
            // instance.
            return new InputTextHolder(DataViewGenericTextInputTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), new MyCustomEditTextListener());
        }
    }


    /**
     * Re-registers the text listener when a text row comes on screen, undoing the removal done on
     * detach.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InputTextHolder) {
            InputTextHolder inputTextHolder = (InputTextHolder) holder;
            inputTextHolder.attachListener();
        }
    }

    /**
     * Removes the text listener while a text row is off screen, so edits from a detached view do
     * not write into the inputs list.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InputTextHolder) {
            InputTextHolder inputTextHolder = (InputTextHolder) holder;
            inputTextHolder.detachListener();
        }
    }

    /**
     * Holds the text-row binding together with the listener that is repeatedly registered and
     * removed on it.
     */
    public static class InputTextHolder extends RecyclerView.ViewHolder {
        DataViewGenericTextInputTypeBinding binding;
        public MyCustomEditTextListener myCustomEditTextListener;

        public InputTextHolder(DataViewGenericTextInputTypeBinding binding, MyCustomEditTextListener myCustomEditTextListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.myCustomEditTextListener = myCustomEditTextListener;
            // Registers at creation, so a new holder reports edits even before its first attach
            // callback.
            binding.inputFiled.setOnTextChangeInterface(myCustomEditTextListener);
        }

        void detachListener() {
            if (binding != null && myCustomEditTextListener != null ) {
                binding.inputFiled.removeOnTextChangeInterface();
            }
        }

        void attachListener() {
            if (binding != null && myCustomEditTextListener != null ) {
                binding.inputFiled.setOnTextChangeInterface(myCustomEditTextListener);
            }
        }

    }

    public static class InputSelectHolder extends RecyclerView.ViewHolder {
        DataViewGenericSelectInputBinding binding;
        public InputSelectHolder(DataViewGenericSelectInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class InputOptionHolder extends RecyclerView.ViewHolder {
        DataViewGenericOptionInputBinding binding;
        public InputOptionHolder(DataViewGenericOptionInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setData(ArrayList<GenericInput> list) {
        // Unlike the constructor, this copies the given list, so later changes to the caller's
        // list do not reach the adapter; any exception thrown while notifying is swallowed.
        inputs = new ArrayList<>(list);
        try {
            notifyDataSetChanged();
        }catch (Exception ignore){}
    }

    /**
     * Inner (non-static) class, so it reads the adapter's current `inputs` and
     * `selectionListener`, including a list swapped in by setData.
     */
    private class MyCustomEditTextListener implements OnTextChangeInterface {
        private int position;

        @Override
        public void afterTextChanged(String text) {
            // The typed text becomes both the stored value and the display value. The updated
            // input is then sent to the listener, so text rows report on every change, not only on
            // tap.
            inputs.get(position).setInputValue(text.toString());
            inputs.get(position).setInputValueDispaly(text);
            selectionListener.select(inputs.get(position));
        }

        public void updatePosition(int position) {
            this.position = position;
        }
    }

}
