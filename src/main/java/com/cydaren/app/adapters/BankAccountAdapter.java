/*
 * Renders bank accounts as rows showing bank and branch, IFSC, holder name, account number, a
 * default marker, verification status and a horizontal strip of document images. The context must
 * be the bank accounts screen, because share, menu and mark-default clicks are forwarded to it
 * along with the row's account or position. setData replaces the list, and each bind rebuilds that
 * row's image list.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.ActivityBankAccounts;

import in.cydaren.app.R;

import java.util.ArrayList;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.SimpleViewHolder> {

	Context context;
	ActivityBankAccounts activity;
	ArrayList<BankDetails> bankAccounts = new ArrayList<>();

	public BankAccountAdapter(Context context) {
		this.context = context;
		// Any other context type makes this cast throw, so the adapter can only be created from
		// that screen.
		activity = (ActivityBankAccounts) context;

	}

	@Override
	public int getItemCount() {
		return bankAccounts.size();
	}


	public void setData(ArrayList<BankDetails> bankAccounts) {
		this.bankAccounts = bankAccounts;
		notifyDataSetChanged();
	}

	/**
	 * These scratch fields are shared by all rows and overwritten on every bind, so they only hold
	 * the most recently bound row.
	 */
	Attachment attachment;
    PODImagesAdapter imagesAdapter;
	ArrayList<Attachment> attachments;
	BankDetails currentDetails;

	@Override
	public void onBindViewHolder(SimpleViewHolder holder, final int position) {

		currentDetails = bankAccounts.get(position);
		// A null entry returns before any view is touched, which leaves whatever the recycled
		// holder showed before.
		if (currentDetails == null) {
			return;
		}

		// A name such as "Alpha Bank (City Branch)" splits on "(" into "Alpha Bank " and "City
		// Branch)", and then ")" is stripped to give "City Branch". Names with no "(" show "--" in
		// both fields.
		if (currentDetails.getBankName() != null && currentDetails.getBankName().contains("(")) {
			holder.bankNameTv.setText(currentDetails.getBankName().split("\\(")[0]);

			holder.branchNameTv.setText(currentDetails.getBankName().split("\\(")[1].replaceAll("\\)", ""));
		} else {
			holder.bankNameTv.setText("--");
			holder.branchNameTv.setText("--");
		}
		holder.ifscTv.setText(currentDetails.getIfscCode());
		holder.accountHolderTv.setText(currentDetails.getAccHolderName());
		holder.numberTv.setText(currentDetails.getAccNumber());
		holder.numberTv.setText(currentDetails.getAccNumber());

		attachments = new ArrayList<>();
		// Only image strings longer than 9 characters are split on commas, and empty pieces are
		// skipped, so "p1.png,,p2.png" gives two attachments.
		if (currentDetails!=null && currentDetails.getImage() != null && currentDetails.getImage().length() > 9) {
			String[] imageList = currentDetails.getImage().split(",");
			for (int index = 0; index < imageList.length; index++) {
				if (imageList[index].length() > 0) {
					attachment = new Attachment();
					attachment.setUrl(imageList[index]);
					attachments.add(attachment);
				}
			}
		}


		// The default account shows the default label in grey; any other account shows the
		// mark-as-default prompt in the secondary colour.
		if (currentDetails.isIs_default()) {
			holder.markAsDefaultTv.setText(context.getResources().getString(R.string.default_val));
			holder.markAsDefaultTv.setTextColor(context.getResources().getColor(R.color.grey_40));
		} else {
			holder.markAsDefaultTv.setText(context.getResources().getString(R.string.mark_as_default));
			holder.markAsDefaultTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
		}

		// Each bind creates a new image adapter whose selection callback does nothing, and the
		// caption is shown only when there is at least one image.
		if(attachments.size() > 0) {
			holder.recyclerView.setVisibility(View.VISIBLE);
			imagesAdapter = new PODImagesAdapter(context, new ListItemSelection() {
				@Override
				public void selectedPosition(int position, View view) {

				}
			}, false ,true);
			imagesAdapter.setList(attachments);
			BaseUtitlity.setHorizontalLayoutManager(context, holder.recyclerView, imagesAdapter);
			holder.passbookOrChequeBookTv.setVisibility(View.VISIBLE);
		} else {
			holder.recyclerView.setVisibility(View.GONE);
			holder.passbookOrChequeBookTv.setVisibility(View.GONE);
		}


		holder.shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.share(bankAccounts.get(position));
			}
		});

		holder.moreB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.menuOptions(view, position);
			}
		});

		// Tapping the marker on an account that is already the default does nothing.
		holder.markDefaultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!bankAccounts.get(position).isIs_default()) {
					activity.markDefault(bankAccounts.get(position));
				}
			}
		});


		// Both badge views are hidden first, so a recycled row does not keep an earlier row's
		// status.
		holder.statusIv.setVisibility(View.GONE);
		holder.failReasonTv.setVisibility(View.GONE);
		// The badge type is compared ignoring case: "SUCCESS" shows the check icon, and "FAIL"
		// shows the other icon plus the reason if it is non-empty. Any other value leaves both
		// hidden.
		if(currentDetails.getVerification_badge_type() !=null && currentDetails.getVerification_badge_type().trim().length() >0){
			if(currentDetails.getVerification_badge_type().equalsIgnoreCase("SUCCESS")){
				holder.statusIv.setVisibility(View.VISIBLE);
				holder.statusIv.setImageResource(R.drawable.check_circle_outline);
			}else if(currentDetails.getVerification_badge_type().equalsIgnoreCase("FAIL")){
				holder.statusIv.setVisibility(View.VISIBLE);
				holder.statusIv.setImageResource(R.drawable.icon_color);

				if(currentDetails.getVerification_fail_reason() !=null && currentDetails.getVerification_fail_reason().length() >0){
					holder.failReasonTv.setVisibility(View.VISIBLE);
					holder.failReasonTv.setText(currentDetails.getVerification_fail_reason());
				}
			}
		}
	}


	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_bank_accounts, parent, false);
		return new SimpleViewHolder(itemView);
	}

	public static class SimpleViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.bank_iv)
		ImageView bankIv;

		@BindView(R.id.number_tv)
		TextView numberTv;


		@BindView(R.id.bank_name_tv)
		TextView bankNameTv;

		@BindView(R.id.branch_name_tv)
		TextView branchNameTv;

		@BindView(R.id.ifsc_tv)
		TextView ifscTv;

		@BindView(R.id.account_holder_tv)
		TextView accountHolderTv;

		@BindView(R.id.mark_default_button)
		MaterialRippleLayout markDefaultButton;

		@BindView(R.id.share_button)
		MaterialRippleLayout shareButton;

		@BindView(R.id.top_layout)
		LinearLayout topLayout;

		@BindView(R.id.recyclerView)
		RecyclerView recyclerView;

		@BindView(R.id.more_b)
		MaterialRippleLayout moreB;

		@BindView(R.id.passbook_or_cheque_book_tv)
		TextView passbookOrChequeBookTv;

		@BindView(R.id.mark_as_default_tv)
		TextView markAsDefaultTv;

		@BindView(R.id.fail_reason_tv)
		TextView failReasonTv;

		@BindView(R.id.status_iv)
		ImageView statusIv;

		public SimpleViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
