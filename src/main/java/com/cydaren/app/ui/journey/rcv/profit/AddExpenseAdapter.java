/*
 * Supplies a one-row RecyclerView list. Its only item is a text view built in code rather than
 * inflated from a layout, and it acts as an add-expense button. The adapter keeps the hosting
 * ProfitFragment and hands it to the view holder on each bind, so a tap on the row calls that
 * fragment's addExpense.
 */
package com.cydaren.app.ui.journey.rcv.profit;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.profit.ProfitFragment;

import in.cydaren.app.R;

public class AddExpenseAdapter extends RecyclerView.Adapter<AddExpenseAdapter.AddExpenseViewHolder> {

  private final ProfitFragment parentFragment;

  public AddExpenseAdapter(ProfitFragment context) {
    parentFragment = context;
  }

  @Override
  public void onBindViewHolder(
    @NonNull AddExpenseViewHolder holder, int position
  ) {
    // Rebinding only replaces the click listener, so the row always calls the fragment given to
    // the constructor.
    holder.bind(parentFragment);
  }

  @NonNull
  @Override
  public AddExpenseViewHolder onCreateViewHolder(
    @NonNull ViewGroup parent, int viewType
  ) {
    TextView addExpense = new TextView(parent.getContext());
    addExpense.setBackgroundColor(
      ContextCompat.getColor(parent.getContext(), R.color.white)
    );
    addExpense.setText(R.string.add_expense);
    addExpense.setTextColor(
      ContextCompat.getColor(parent.getContext(), R.color.colorSecondary)
    );
    addExpense.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    addExpense.setLayoutParams(
      new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
      )
    );
    // applyDimension turns dp into pixels for the current screen: at density 2.0 this 8dp becomes
    // 16px, and the cast drops any fraction.
    int padding = (int) TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 8, addExpense.getContext()
        .getResources()
        .getDisplayMetrics()
    );
    // The start padding is a wider 42dp (84px at density 2.0), while top, end and bottom share the
    // 8dp value.
    addExpense.setPadding(
      (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 42, addExpense.getContext()
          .getResources()
          .getDisplayMetrics()
      ), padding, padding, padding
    );
    return new AddExpenseViewHolder(addExpense);
  }

  @Override
  public int getItemCount() {
    // The count is fixed at one, so exactly one add-expense row shows whatever the data.
    return 1;
  }

  public static class AddExpenseViewHolder extends RecyclerView.ViewHolder {

    private final TextView addExpenseButton;

    public AddExpenseViewHolder(@NonNull TextView itemView) {
      super(itemView);
      addExpenseButton = itemView;
    }

    public void bind(ProfitFragment parentFragment) {
      addExpenseButton.setOnClickListener(
        v -> parentFragment.addExpense()
      );
    }
  }
}
