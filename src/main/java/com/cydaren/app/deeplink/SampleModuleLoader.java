/*
 * Maps an incoming link string to the screen that should open for it, using a fixed, ordered table
 * of link templates. Each entry pairs a template with the activity class to launch. A template is
 * made of scheme, host and path, and braced segments such as {truck_id} or {month} act as
 * placeholders. parseUri walks the table from the top and returns the first entry whose matches
 * check accepts the string, or null when no entry does. The table is built once, when the class is
 * initialised, and cannot be changed afterwards. That makes entry order the only thing that
 * decides between templates that accept the same link.
 */
package com.cydaren.app.deeplink;

import static com.airbnb.deeplinkdispatch.DeepLinkEntry.Type.CLASS;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.cydaren.app.ui.activities.ActivityAddBankDetails;
import com.cydaren.app.ui.activities.ActivityBankAccounts;
import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.activities.ActivityCreateTruck;
import com.cydaren.app.ui.activities.ActivityHelpVideo2;
import com.cydaren.app.ui.activities.ActivityImageShare;
import com.cydaren.app.ui.activities.ActivityInappReview;
import com.cydaren.app.ui.activities.ActivityLanguageSelect;
import com.cydaren.app.ui.activities.ActivityLogin;
import com.cydaren.app.ui.activities.ActivityPro;
import com.cydaren.app.ui.activities.ActivityProfileUpdate;
import com.cydaren.app.ui.activities.ActivityProfitAndLoss;
import com.cydaren.app.ui.activities.ActivityReports;
import com.cydaren.app.ui.activities.ActivityShareTransporterReport;
import com.cydaren.app.ui.activities.ActivityTripProgress;
import com.cydaren.app.ui.activities.ActivityTripShare;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.ActivityUserKYC;
import com.cydaren.app.ui.activities.HomeDefaultActivity;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelectionReview;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateCompanyDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateConsignorDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateInsuranceDetails;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateLoadDetails;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;
import com.cydaren.app.ui.activities.elr.ActivityLRPdf;
import com.cydaren.app.ui.activities.expenses.ActivityExpenses;
import com.cydaren.app.ui.activities.fastag.ActivityFastagTransactionDetails;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.fuel.ActivityDieselLocationHistory;
import com.cydaren.app.ui.activities.fuel.ActivityDieselPrices;
import com.cydaren.app.ui.activities.fuel_cards.ActivityDieselCashBack;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDieselFillDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.activities.generic_reports.ActivityGenericReportDetails;
import com.cydaren.app.ui.activities.generic_reports.ActivityGenericReportsList;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.activities.invoices.ActivityInvoicePDF;
import com.cydaren.app.ui.activities.invoices.ActivityInvoices;
import com.cydaren.app.ui.activities.invoices.ActivitySelectCustomerToInvoice;
import com.cydaren.app.ui.activities.loading_slip.ActivityCreateLoadingSlip;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.party.ActivityCustomerSettings;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.party.ActivityPartyGSTDetails;
import com.cydaren.app.ui.activities.party.ActivityPartyMonthlyBalance;
import com.cydaren.app.ui.activities.party.ActivityPartyPayments;
import com.cydaren.app.ui.activities.party.ActivityWebQRCode;
import com.cydaren.app.ui.activities.party.CreatePartyActivity;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.ui.activities.payouts.ActivityEntitySelect;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.activities.payouts.ActivitySelectCustomerToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectPartyTripToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorTripToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierPayment;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.profile.ActivityBusinessCard;
import com.cydaren.app.ui.activities.referral.ActivityReferralInvite;
import com.cydaren.app.ui.activities.reports.ActivityPartyReports;
import com.cydaren.app.ui.activities.reports.ActivityProfitAndLossIncomeReport;
import com.cydaren.app.ui.activities.reports.ActivityTruckReport;
import com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceListActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.supplier.SupplierBalanceListActivity;
import com.cydaren.app.ui.activities.rewards.ActivityRewards;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingVehicles;
import com.cydaren.app.ui.activities.sim_tracking.ActivityVehicleTracking;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierSendMoney;
import com.cydaren.app.ui.activities.tracking.ActivitySimTrackingCreate;
import com.cydaren.app.ui.activities.trip.ActivityTripPDF;
import com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments;
import com.cydaren.app.ui.activities.vehicle.ActivityDriverExpenses;
import com.cydaren.app.ui.activities.vehicle.ActivityEMIBook;
import com.cydaren.app.ui.activities.vehicle.ActivityFuelExpenses;
import com.cydaren.app.ui.activities.vehicle.ActivityMaintenanceBook;
import com.cydaren.app.ui.activities.vehicle.ActivityTripBook;
import com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.activities.vehicle.ActivityVehiclePnlReport;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleTripsAndExpenses;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.activities.wallet.ActivityWalletIntro;
import com.cydaren.app.ui.activities.wallet.ActivityWalletTransactions;
import com.cydaren.app.ui.directory.connections.ActivityConnections;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;
import com.cydaren.app.ui.directory.references.ReferencesActivity;
import com.cydaren.app.ui.directory.truckAvailability.TruckAvailabilityActivity;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.postTruck.EntryPointActivity;
import com.cydaren.app.ui.reminders.RemindersActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.DriverDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.PartyDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.DriverReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.PartyReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.SupplierReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.DriverTransactionActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.PartyTransactionActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.SupplierTransactionActivity;
import com.cydaren.app.ui.tripCostEstimator.InputFormActivity;
import com.cydaren.app.ui.vahanInfo.VahanInfoActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements Parser as a plain top-down lookup over REGISTRY. The class is final and has no
 * instance fields, so every instance behaves identically, and parseUri keeps no state between
 * calls. All routing data lives in the static table below. Adding, removing or retargeting a link
 * therefore means editing that table, and its position in the list matters as much as its text.
 */
public final class SampleModuleLoader implements Parser {

    /**
     * Ordered routing table that parseUri searches top-down. The scheme is part of each template,
     * so a route must be listed once per scheme it should answer to. Coverage is not uniform
     * across the three schemes: export/fuel-price appears only under http, while fuel-price and
     * help-backdrop appear only under https and tpbook. Check each scheme separately when adding
     * or moving a route. CLASS marks the target as an activity class rather than a method, which
     * is why the last argument is null throughout. Wrapping in unmodifiableList makes add, remove
     * and set throw UnsupportedOperationException, so the order fixed here holds for the life of
     * the process.
     */
    public static final List<DeepLinkEntry> REGISTRY =
            Collections.unmodifiableList(Arrays.asList(
                    new DeepLinkEntry("http://links.cargoledger.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}/recharge", CLASS, ActivityFuelCardDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}/recharge", CLASS, ActivityFuelCardDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}/recharge", CLASS, ActivityFuelCardDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/diesel-card/rewards/cashback-page/{brocker_id}/{monty_year}", CLASS, ActivityDieselCashBack.class, null),
new DeepLinkEntry("http://links.cargoledger.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}", CLASS, ActivityFuelCardDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/fastag/trucks/{truck_id}/recharge/{transaction_id}", CLASS, ActivityFastagTransactionDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/documents/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/documents/{value}/new", CLASS, ActivityVehicleDocuments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/pnl/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/pnl/pdf/{month}", CLASS, ActivityVehiclePnlReport.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/tripbook/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}", CLASS, ActivityFuelCardDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/fastag/trucks/{truck_id}/recharge/{transaction_id}", CLASS, ActivityFastagTransactionDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/transactions/fastag/{truck_id}/recharge/{transaction_id}", CLASS, ActivityFastagTransactionDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/documents/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/documents/{value}/new", CLASS, ActivityVehicleDocuments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/pnl/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/pnl/pdf/{month}", CLASS, ActivityVehiclePnlReport.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/tripbook/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/diesel-card/trucks/{truck_id}/fuel_brokers/{brocker_id}", CLASS, ActivityFuelCardDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/fastag/trucks/{truck_id}/recharge/{transaction_id}", CLASS, ActivityFastagTransactionDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/documents/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/documents/{value}/new", CLASS, ActivityVehicleDocuments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/pnl/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/pnl/pdf/{month}", CLASS, ActivityVehiclePnlReport.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/tripbook/pdf/{month}", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/fastag/trucks/{truck_id}/recharge", CLASS, ActivityVehicleFasTagHistory.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer/parties/{customer_id}/trips", CLASS, ActivitySelectPartyTripToPay.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer/suppliers/{supplier_id}/trips", CLASS, ActivitySelectVendorTripToPay.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/monthly-balances/help", CLASS, ActivityPartyMonthlyBalance.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/new-payment/help", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/payments/help", CLASS, ActivityPartyPayments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/profile/gst", CLASS, ActivityPartyGSTDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/profile/help", CLASS, ActivityCustomerSettings.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr/help", CLASS, ActivityLROnBoarding.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr/share", CLASS, ActivityLRPdf.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr/step1", CLASS, ActivityLRCreateCompanyDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr/step2", CLASS, ActivityLRCreateConsignorDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr/step3", CLASS, ActivityLRCreateLoadDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr/step4", CLASS, ActivityLRCreateInsuranceDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/tracking/help", CLASS, ActivitySimTrackingCreate.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/documents/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/driver-expenses/new", CLASS, ActivityDriverExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/emi-book/new-past-payment", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/emi-book/new", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/fuel-book/new", CLASS, ActivityFuelExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/maintenance-book/new", CLASS, ActivityMaintenanceBook.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/pnl/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/tripbook/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/fastag/trucks/{truck_id}/recharge", CLASS, ActivityVehicleFasTagHistory.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer/parties/{customer_id}/trips", CLASS, ActivitySelectPartyTripToPay.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer/suppliers/{supplier_id}/trips", CLASS, ActivitySelectVendorTripToPay.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/monthly-balances/help", CLASS, ActivityPartyMonthlyBalance.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/new-payment/help", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/payments/help", CLASS, ActivityPartyPayments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/profile/gst", CLASS, ActivityPartyGSTDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/profile/help", CLASS, ActivityCustomerSettings.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr/help", CLASS, ActivityLROnBoarding.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr/share", CLASS, ActivityLRPdf.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr/step1", CLASS, ActivityLRCreateCompanyDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr/step2", CLASS, ActivityLRCreateConsignorDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr/step3", CLASS, ActivityLRCreateLoadDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr/step4", CLASS, ActivityLRCreateInsuranceDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/tracking/help", CLASS, ActivitySimTrackingCreate.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/documents/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/driver-expenses/new", CLASS, ActivityDriverExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/emi-book/new-past-payment", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/emi-book/new", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/fuel-book/new", CLASS, ActivityFuelExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/maintenance-book/new", CLASS, ActivityMaintenanceBook.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/pnl/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/tripbook/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/fastag/trucks/{truck_id}/recharge", CLASS, ActivityVehicleFasTagHistory.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer/parties/{customer_id}/trips", CLASS, ActivitySelectPartyTripToPay.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer/suppliers/{supplier_id}/trips", CLASS, ActivitySelectVendorTripToPay.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/monthly-balances/help", CLASS, ActivityPartyMonthlyBalance.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/new-payment/help", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/payments/help", CLASS, ActivityPartyPayments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/profile/gst", CLASS, ActivityPartyGSTDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/profile/help", CLASS, ActivityCustomerSettings.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr/help", CLASS, ActivityLROnBoarding.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr/share", CLASS, ActivityLRPdf.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr/step1", CLASS, ActivityLRCreateCompanyDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr/step2", CLASS, ActivityLRCreateConsignorDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr/step3", CLASS, ActivityLRCreateLoadDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr/step4", CLASS, ActivityLRCreateInsuranceDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/tracking/help", CLASS, ActivitySimTrackingCreate.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/documents/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/driver-expenses/new", CLASS, ActivityDriverExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/emi-book/new-past-payment", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/emi-book/new", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/fuel-book/new", CLASS, ActivityFuelExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/maintenance-book/new", CLASS, ActivityMaintenanceBook.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/pnl/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/tripbook/pdf", CLASS, ActivityTripBookPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/loads/{load_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/rewards/cashback-page/{brocker_id}/{monty_year}", CLASS, ActivityDieselCashBack.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/loads/{load_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/rewards/cashback-page/{brocker_id}/{monty_year}", CLASS, ActivityDieselCashBack.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/loads/{load_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/new/help", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/new/help", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/new/help", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("http://links.cargoledger.example/diesel-card/recharge/{transaction_id}", CLASS, ActivityFuelCardTransactionDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory/{user_id}/mutual_connections", CLASS, ActivityConnections.class, null),
new DeepLinkEntry("http://links.cargoledger.example/drivers/{driver_id}/driver-payout", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/drivers/{driver_id}/help", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/export/pnl-report/{month}", CLASS, ActivityProfitAndLoss.class, null),
new DeepLinkEntry("http://links.cargoledger.example/fastag/trucks/{truck_id}", CLASS, ActivityVehicleFasTagHistory.class, null),
new DeepLinkEntry("http://links.cargoledger.example/fuel-price/location/{location_id}", CLASS, ActivityDieselLocationHistory.class, null),
new DeepLinkEntry("http://links.cargoledger.example/invoices/{invoice_id}/payment", CLASS, ActivityInvoiceDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/invoices/{invoice_id}/preview", CLASS, ActivityInvoicePDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/edit", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/help", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/invoices", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/monthly-balances", CLASS, ActivityPartyMonthlyBalance.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/new-payment", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/payments", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/payments", CLASS, ActivityPartyPayments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/profile", CLASS, ActivityCustomerSettings.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/reminders", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}/share", CLASS, ActivityShareTransporterReport.class, null),
new DeepLinkEntry("http://links.cargoledger.example/shops/{shop_id}/shop-payout", CLASS, ActivityOtherKhataPayments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/stp/{trip_id}/more-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/stp/{trip_id}/profit-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/stp/{trip_id}/supplier-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/supplier/{vendor_id}/add-payment", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("http://links.cargoledger.example/supplier/{vendor_id}/passbook", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/suppliers/{vendor_id}/send-money", CLASS, ActivitySupplierSendMoney.class, null),
new DeepLinkEntry("http://links.cargoledger.example/transactions/fastag/{transaction_id}", CLASS, ActivityFastagTransactionDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/documents", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/edit", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/help", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/lr", CLASS, ActivityLROnBoarding.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/party-pdf", CLASS, ActivityTripPDF.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/party-trip-share", CLASS, ActivityTripShare.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/payment-request", CLASS, ActivityCreatePaymentLink.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/progress", CLASS, ActivityTripProgress.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/supplier-payout", CLASS, ActivitySupplierPayment.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}/vendor-trip-share", CLASS, ActivityTripShare.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/documents", CLASS, ActivityVehicleDocuments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/driver-expenses", CLASS, ActivityDriverExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/edit", CLASS, ActivityCreateTruck.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/emi-book", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/fuel-book", CLASS, ActivityFuelExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/help", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/maintenance-book", CLASS, ActivityMaintenanceBook.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/pnl", CLASS, ActivityVehiclePnlReport.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/reports", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/tripbook", CLASS, ActivityTripBook.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}/trips-and-expenses", CLASS, ActivityVehicleTripsAndExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/vendors/{customer_id}/share", CLASS, ActivityShareTransporterReport.class, null),
new DeepLinkEntry("http://links.cargoledger.example/vendors/{vendor_id}/help", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/diesel-card/recharge/{transaction_id}", CLASS, ActivityFuelCardTransactionDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory/{user_id}/mutual_connections", CLASS, ActivityConnections.class, null),
new DeepLinkEntry("https://links.cargoledger.example/drivers/{driver_id}/driver-payout", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/drivers/{driver_id}/help", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/export/pnl-report/{month}", CLASS, ActivityProfitAndLoss.class, null),
new DeepLinkEntry("https://links.cargoledger.example/fastag/trucks/{truck_id}", CLASS, ActivityVehicleFasTagHistory.class, null),
new DeepLinkEntry("https://links.cargoledger.example/fuel-price/location/{location_id}", CLASS, ActivityDieselLocationHistory.class, null),
new DeepLinkEntry("https://links.cargoledger.example/invoices/{invoice_id}/payment", CLASS, ActivityInvoiceDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/invoices/{invoice_id}/preview", CLASS, ActivityInvoicePDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/edit", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/help", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/invoices", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/monthly-balances", CLASS, ActivityPartyMonthlyBalance.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/new-payment", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/payments", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/payments", CLASS, ActivityPartyPayments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/profile", CLASS, ActivityCustomerSettings.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/reminders", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}/share", CLASS, ActivityShareTransporterReport.class, null),
new DeepLinkEntry("https://links.cargoledger.example/shops/{shop_id}/shop-payout", CLASS, ActivityOtherKhataPayments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/stp/{trip_id}/more-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/stp/{trip_id}/profit-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/stp/{trip_id}/supplier-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/supplier/{vendor_id}/add-payment", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("https://links.cargoledger.example/supplier/{vendor_id}/passbook", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/suppliers/{vendor_id}/send-money", CLASS, ActivitySupplierSendMoney.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/documents", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/edit", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/help", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/lr", CLASS, ActivityLROnBoarding.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/party-pdf", CLASS, ActivityTripPDF.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/party-trip-share", CLASS, ActivityTripShare.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/payment-request", CLASS, ActivityCreatePaymentLink.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/progress", CLASS, ActivityTripProgress.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/supplier-payout", CLASS, ActivitySupplierPayment.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}/vendor-trip-share", CLASS, ActivityTripShare.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/documents", CLASS, ActivityVehicleDocuments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/driver-expenses", CLASS, ActivityDriverExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/edit", CLASS, ActivityCreateTruck.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/emi-book", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/fuel-book", CLASS, ActivityFuelExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/help", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/maintenance-book", CLASS, ActivityMaintenanceBook.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/pnl", CLASS, ActivityVehiclePnlReport.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/reports", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/tripbook", CLASS, ActivityTripBook.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}/trips-and-expenses", CLASS, ActivityVehicleTripsAndExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/vendors/{customer_id}/share", CLASS, ActivityShareTransporterReport.class, null),
new DeepLinkEntry("https://links.cargoledger.example/vendors/{vendor_id}/help", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/diesel-card/recharge/{transaction_id}", CLASS, ActivityFuelCardTransactionDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory/{user_id}/mutual_connections", CLASS, ActivityConnections.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/drivers/{driver_id}/driver-payout", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/drivers/{driver_id}/help", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/export/pnl-report/{month}", CLASS, ActivityProfitAndLoss.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/fastag/trucks/{truck_id}", CLASS, ActivityVehicleFasTagHistory.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/fuel-price/location/{location_id}", CLASS, ActivityDieselLocationHistory.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/invoices/{invoice_id}/payment", CLASS, ActivityInvoiceDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/invoices/{invoice_id}/preview", CLASS, ActivityInvoicePDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/edit", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/help", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/invoices", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/monthly-balances", CLASS, ActivityPartyMonthlyBalance.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/new-payment", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/payments", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/payments", CLASS, ActivityPartyPayments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/profile", CLASS, ActivityCustomerSettings.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/reminders", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}/share", CLASS, ActivityShareTransporterReport.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/shops/{shop_id}/shop-payout", CLASS, ActivityOtherKhataPayments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/stp/{trip_id}/more-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/stp/{trip_id}/profit-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/stp/{trip_id}/supplier-tab", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/supplier/{vendor_id}/add-payment", CLASS, ActivityAddPayment.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/supplier/{vendor_id}/passbook", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/suppliers/{vendor_id}/send-money", CLASS, ActivitySupplierSendMoney.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/transactions/fastag/{transaction_id}", CLASS, ActivityFastagTransactionDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/documents", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/edit", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/help", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/lr", CLASS, ActivityLROnBoarding.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/party-pdf", CLASS, ActivityTripPDF.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/party-trip-share", CLASS, ActivityTripShare.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/payment-request", CLASS, ActivityCreatePaymentLink.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/progress", CLASS, ActivityTripProgress.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/supplier-payout", CLASS, ActivitySupplierPayment.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}/vendor-trip-share", CLASS, ActivityTripShare.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/documents", CLASS, ActivityVehicleDocuments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/driver-expenses", CLASS, ActivityDriverExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/edit", CLASS, ActivityCreateTruck.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/emi-book", CLASS, ActivityEMIBook.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/fuel-book", CLASS, ActivityFuelExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/help", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/maintenance-book", CLASS, ActivityMaintenanceBook.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/pnl", CLASS, ActivityVehiclePnlReport.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/reports", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/tripbook", CLASS, ActivityTripBook.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}/trips-and-expenses", CLASS, ActivityVehicleTripsAndExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/vendors/{customer_id}/share", CLASS, ActivityShareTransporterReport.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/vendors/{vendor_id}/help", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-drivers/{driver_id}/{entry_id}", CLASS, DriverTransactionActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-parties/{party_id}/{entry_id}", CLASS, PartyTransactionActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-suppliers/{supplier_id}/{entry_id}", CLASS, SupplierTransactionActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/transactions/{entity_type}/{transaction_id}", CLASS, ActivityTransactionDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-drivers/{driver_id}/{entry_id}", CLASS, DriverTransactionActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-parties/{party_id}/{entry_id}", CLASS, PartyTransactionActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-suppliers/{supplier_id}/{entry_id}", CLASS, SupplierTransactionActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/transactions/{entity_type}/{transaction_id}", CLASS, ActivityTransactionDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-drivers/{driver_id}/{entry_id}", CLASS, DriverTransactionActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-parties/{party_id}/{entry_id}", CLASS, PartyTransactionActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-suppliers/{supplier_id}/{entry_id}", CLASS, SupplierTransactionActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/transactions/{entity_type}/{transaction_id}", CLASS, ActivityTransactionDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/bank-details/help", CLASS, ActivityAddBankDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/bank-details/new", CLASS, ActivityBankAccounts.class, null),
new DeepLinkEntry("http://links.cargoledger.example/diesel-card/pump-list", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("http://links.cargoledger.example/diesel-card/trucks", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory/find_connections", CLASS, ReferencesActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory/own_contacts", CLASS, ActivityConnections.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory/profile_create", CLASS, ProfileCompletionActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory/profile", CLASS, UserProfileActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/driver-bulk-payout/review", CLASS, ActivityBulkPayoutDriverSelectionReview.class, null),
new DeepLinkEntry("http://links.cargoledger.example/expenses/expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/expenses/office-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/expenses/trip-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/expenses/truck-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("http://links.cargoledger.example/export/fuel-price", CLASS, ActivityDieselPrices.class, null),
new DeepLinkEntry("http://links.cargoledger.example/export/in-app-rating", CLASS, ActivityInappReview.class, null),
new DeepLinkEntry("http://links.cargoledger.example/export/party-ledger", CLASS, ActivityReports.class, null),
new DeepLinkEntry("http://links.cargoledger.example/export/pnl-report", CLASS, ActivityProfitAndLoss.class, null),
new DeepLinkEntry("http://links.cargoledger.example/export/vendor-ledger", CLASS, ActivityReports.class, null),
new DeepLinkEntry("http://links.cargoledger.example/fastag/trucks", CLASS, ActivitySelectVehicleToFasTagReCharge.class, null),
new DeepLinkEntry("http://links.cargoledger.example/in-app-reports/party-balance", CLASS, ActivityReports.class, null),
new DeepLinkEntry("http://links.cargoledger.example/in-app-reports/party-income", CLASS, ActivityPartyReports.class, null),
new DeepLinkEntry("http://links.cargoledger.example/in-app-reports/profit-and-loss", CLASS, ActivityProfitAndLossIncomeReport.class, null),
new DeepLinkEntry("http://links.cargoledger.example/in-app-reports/supplier-balance", CLASS, ActivityReports.class, null),
new DeepLinkEntry("http://links.cargoledger.example/in-app-reports/truck-income", CLASS, ActivityTruckReport.class, null),
new DeepLinkEntry("http://links.cargoledger.example/invoices/parties", CLASS, ActivitySelectCustomerToInvoice.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer/drivers", CLASS, ActivityBulkPayoutDriverSelection.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer/parties", CLASS, ActivitySelectCustomerToPay.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer/shops", CLASS, ActivitySelectShopToPay.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer/suppliers", CLASS, ActivitySelectVendorToPay.class, null),
new DeepLinkEntry("http://links.cargoledger.example/my-reminders/pending", CLASS, RemindersActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/my-reminders/upcoming", CLASS, RemindersActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/profile/account-kyc", CLASS, ActivityUserKYC.class, null),
new DeepLinkEntry("http://links.cargoledger.example/profile/edit", CLASS, ActivityProfileUpdate.class, null),
new DeepLinkEntry("http://links.cargoledger.example/profile/help-video", CLASS, ActivityHelpVideo2.class, null),
new DeepLinkEntry("http://links.cargoledger.example/profile/qr-login", CLASS, ActivityWebQRCode.class, null),
new DeepLinkEntry("http://links.cargoledger.example/profile/tpbook-pro", CLASS, ActivityPro.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/new", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("http://links.cargoledger.example/truck_current_availability/trucks", CLASS, TruckAvailabilityActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/new", CLASS, ActivityCreateTruck.class, null),
new DeepLinkEntry("https://links.cargoledger.example/bank-details/help", CLASS, ActivityAddBankDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/bank-details/new", CLASS, ActivityBankAccounts.class, null),
new DeepLinkEntry("https://links.cargoledger.example/diesel-card/pump-list", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("https://links.cargoledger.example/diesel-card/trucks", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory/find_connections", CLASS, ReferencesActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory/own_contacts", CLASS, ActivityConnections.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory/profile_create", CLASS, ProfileCompletionActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory/profile", CLASS, UserProfileActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/driver-bulk-payout/review", CLASS, ActivityBulkPayoutDriverSelectionReview.class, null),
new DeepLinkEntry("https://links.cargoledger.example/expenses/expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/expenses/office-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/expenses/trip-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/expenses/truck-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("https://links.cargoledger.example/export/in-app-rating", CLASS, ActivityInappReview.class, null),
new DeepLinkEntry("https://links.cargoledger.example/export/party-ledger", CLASS, ActivityReports.class, null),
new DeepLinkEntry("https://links.cargoledger.example/export/pnl-report", CLASS, ActivityProfitAndLoss.class, null),
new DeepLinkEntry("https://links.cargoledger.example/export/vendor-ledger", CLASS, ActivityReports.class, null),
new DeepLinkEntry("https://links.cargoledger.example/fastag/trucks", CLASS, ActivitySelectVehicleToFasTagReCharge.class, null),
new DeepLinkEntry("https://links.cargoledger.example/in-app-reports/party-balance", CLASS, ActivityReports.class, null),
new DeepLinkEntry("https://links.cargoledger.example/in-app-reports/party-income", CLASS, ActivityPartyReports.class, null),
new DeepLinkEntry("https://links.cargoledger.example/in-app-reports/profit-and-loss", CLASS, ActivityProfitAndLossIncomeReport.class, null),
new DeepLinkEntry("https://links.cargoledger.example/in-app-reports/supplier-balance", CLASS, ActivityReports.class, null),
new DeepLinkEntry("https://links.cargoledger.example/in-app-reports/truck-income", CLASS, ActivityTruckReport.class, null),
new DeepLinkEntry("https://links.cargoledger.example/invoices/parties", CLASS, ActivitySelectCustomerToInvoice.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer/drivers", CLASS, ActivityBulkPayoutDriverSelection.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer/parties", CLASS, ActivitySelectCustomerToPay.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer/shops", CLASS, ActivitySelectShopToPay.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer/suppliers", CLASS, ActivitySelectVendorToPay.class, null),
new DeepLinkEntry("https://links.cargoledger.example/my-reminders/pending", CLASS, RemindersActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/my-reminders/upcoming", CLASS, RemindersActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/profile/account-kyc", CLASS, ActivityUserKYC.class, null),
new DeepLinkEntry("https://links.cargoledger.example/profile/edit", CLASS, ActivityProfileUpdate.class, null),
new DeepLinkEntry("https://links.cargoledger.example/profile/help-video", CLASS, ActivityHelpVideo2.class, null),
new DeepLinkEntry("https://links.cargoledger.example/profile/qr-login", CLASS, ActivityWebQRCode.class, null),
new DeepLinkEntry("https://links.cargoledger.example/profile/tpbook-pro", CLASS, ActivityPro.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/new", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("https://links.cargoledger.example/truck_current_availability/trucks", CLASS, TruckAvailabilityActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/new", CLASS, ActivityCreateTruck.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/bank-details/help", CLASS, ActivityAddBankDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/bank-details/new", CLASS, ActivityBankAccounts.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/diesel-card/pump-list", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/diesel-card/trucks", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory/find_connections", CLASS, ReferencesActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory/own_contacts", CLASS, ActivityConnections.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory/profile_create", CLASS, ProfileCompletionActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory/profile", CLASS, UserProfileActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/driver-bulk-payout/review", CLASS, ActivityBulkPayoutDriverSelectionReview.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/expenses/expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/expenses/office-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/expenses/trip-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/expenses/truck-expenses", CLASS, ActivityExpenses.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/export/party-ledger", CLASS, ActivityReports.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/export/pnl-report", CLASS, ActivityProfitAndLoss.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/export/vendor-ledger", CLASS, ActivityReports.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/fastag/trucks", CLASS, ActivitySelectVehicleToFasTagReCharge.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-reports/party-balance", CLASS, ActivityReports.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-reports/party-income", CLASS, ActivityPartyReports.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-reports/profit-and-loss", CLASS, ActivityProfitAndLossIncomeReport.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-reports/supplier-balance", CLASS, ActivityReports.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-reports/truck-income", CLASS, ActivityTruckReport.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/invoices/parties", CLASS, ActivitySelectCustomerToInvoice.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer/drivers", CLASS, ActivityBulkPayoutDriverSelection.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer/parties", CLASS, ActivitySelectCustomerToPay.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer/shops", CLASS, ActivitySelectShopToPay.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer/suppliers", CLASS, ActivitySelectVendorToPay.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/my-reminders/pending", CLASS, RemindersActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/my-reminders/upcoming", CLASS, RemindersActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/profile/account-kyc", CLASS, ActivityUserKYC.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/profile/edit", CLASS, ActivityProfileUpdate.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/profile/help-video", CLASS, ActivityHelpVideo2.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/profile/qr-login", CLASS, ActivityWebQRCode.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/profile/tpbook-pro", CLASS, ActivityPro.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/new", CLASS, ActivityCreateTrip.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/truck_current_availability/trucks", CLASS, TruckAvailabilityActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/new", CLASS, ActivityCreateTruck.class, null),
new DeepLinkEntry("http://links.cargoledger.example/diesel-card/{transaction_id}", CLASS, ActivityFuelCardDieselFillDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory/{profile_id}", CLASS, UserProfileActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/drivers/{driver_id}", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/generic_reports/{reportKey}", CLASS, ActivityGenericReportDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/invoices/{invoice_id}", CLASS, ActivityInvoiceDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/parties/{customer_id}", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("http://links.cargoledger.example/rewards/{gift_id}", CLASS, ActivityEntitySelect.class, null),
new DeepLinkEntry("http://links.cargoledger.example/rewards/{gift_id}", CLASS, ActivityRewards.class, null),
new DeepLinkEntry("http://links.cargoledger.example/shops/{shop_id}", CLASS, ActivityOtherKhataPayments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sim-tracking-vehicles/{vehicle_id}", CLASS, ActivityVehicleTracking.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-drivers-pdf-preview/{driver_id}", CLASS, DriverReportActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-drivers/{driver_id}", CLASS, DriverDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-parties-pdf-preview/{party_id}", CLASS, PartyReportActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-parties/{party_id}", CLASS, PartyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-suppliers-pdf-preview/{supplier_id}", CLASS, SupplierReportActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-suppliers/{supplier_id}", CLASS, SupplierDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/stp/{trip_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips/{trip_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks/{truck_id}", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/vendors/{vendor_id}", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/diesel-card/{transaction_id}", CLASS, ActivityFuelCardDieselFillDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory/{profile_id}", CLASS, UserProfileActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/drivers/{driver_id}", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/generic_reports/{reportKey}", CLASS, ActivityGenericReportDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/invoices/{invoice_id}", CLASS, ActivityInvoiceDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/parties/{customer_id}", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("https://links.cargoledger.example/rewards/{gift_id}", CLASS, ActivityEntitySelect.class, null),
new DeepLinkEntry("https://links.cargoledger.example/rewards/{gift_id}", CLASS, ActivityRewards.class, null),
new DeepLinkEntry("https://links.cargoledger.example/shops/{shop_id}", CLASS, ActivityOtherKhataPayments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sim-tracking-vehicles/{vehicle_id}", CLASS, ActivityVehicleTracking.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-drivers-pdf-preview/{driver_id}", CLASS, DriverReportActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-drivers/{driver_id}", CLASS, DriverDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-parties-pdf-preview/{party_id}", CLASS, PartyReportActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-parties/{party_id}", CLASS, PartyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-suppliers-pdf-preview/{supplier_id}", CLASS, SupplierReportActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-suppliers/{supplier_id}", CLASS, SupplierDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/stp/{trip_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips/{trip_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks/{truck_id}", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/vendors/{vendor_id}", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/diesel-card/{transaction_id}", CLASS, ActivityFuelCardDieselFillDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory/{profile_id}", CLASS, UserProfileActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/drivers/{driver_id}", CLASS, ActivityDriverDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/generic_reports/{reportKey}", CLASS, ActivityGenericReportDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/invoices/{invoice_id}", CLASS, ActivityInvoiceDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/parties/{customer_id}", CLASS, ActivityPartyDetailsPage.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/rewards/{gift_id}", CLASS, ActivityEntitySelect.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/rewards/{gift_id}", CLASS, ActivityRewards.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/shops/{shop_id}", CLASS, ActivityOtherKhataPayments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sim-tracking-vehicles/{vehicle_id}", CLASS, ActivityVehicleTracking.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-drivers-pdf-preview/{driver_id}", CLASS, DriverReportActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-drivers/{driver_id}", CLASS, DriverDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-parties-pdf-preview/{party_id}", CLASS, PartyReportActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-parties/{party_id}", CLASS, PartyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-suppliers-pdf-preview/{supplier_id}", CLASS, SupplierReportActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-suppliers/{supplier_id}", CLASS, SupplierDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/stp/{trip_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips/{trip_id}", CLASS, JourneyDetailsActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks/{truck_id}", CLASS, ActivityTruckDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/vendors/{vendor_id}", CLASS, ActivitySupplierDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/add-party", CLASS, CreatePartyActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/add_expenses", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/auto_fastag", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/bank-details", CLASS, ActivityAddBankDetails.class, null),
new DeepLinkEntry("http://links.cargoledger.example/bank-details", CLASS, ActivityBankAccounts.class, null),
new DeepLinkEntry("http://links.cargoledger.example/business-card", CLASS, ActivityProfileUpdate.class, null),
new DeepLinkEntry("http://links.cargoledger.example/business_card", CLASS, ActivityBusinessCard.class, null),
new DeepLinkEntry("http://links.cargoledger.example/directory", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/driver-bulk-payout", CLASS, ActivityBulkPayoutDriverSelection.class, null),
new DeepLinkEntry("http://links.cargoledger.example/driver-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/generic_reports", CLASS, ActivityGenericReportsList.class, null),
new DeepLinkEntry("http://links.cargoledger.example/image-share", CLASS, ActivityImageShare.class, null),
new DeepLinkEntry("http://links.cargoledger.example/in-app-reports", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/invoices", CLASS, ActivityInvoices.class, null),
new DeepLinkEntry("http://links.cargoledger.example/kyc", CLASS, ActivityKYCVerfication.class, null),
new DeepLinkEntry("http://links.cargoledger.example/languages", CLASS, ActivityLanguageSelect.class, null),
new DeepLinkEntry("http://links.cargoledger.example/loading_slip", CLASS, ActivityCreateLoadingSlip.class, null),
new DeepLinkEntry("http://links.cargoledger.example/manage-staff", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/market-diesel-card", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("http://links.cargoledger.example/money-transfer", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/party-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/party_balance", CLASS, PartyBalanceListActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/pod_due_trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/post-truck", CLASS, EntryPointActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/premium", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/premium", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/referral", CLASS, ActivityReferralInvite.class, null),
new DeepLinkEntry("http://links.cargoledger.example/reset-account", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/rewards", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/shops", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sim-tracking-vehicles", CLASS, ActivitySimTrackingVehicles.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-drivers", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-parties", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/sk-suppliers", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/supplier-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/supplier_balance", CLASS, SupplierBalanceListActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trip-cost-calculator", CLASS, InputFormActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/truck-documents", CLASS, ActivityTrucksDocuments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/truck_info", CLASS, VahanInfoActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/trucks", CLASS, ActivityTrucksDocuments.class, null),
new DeepLinkEntry("http://links.cargoledger.example/unpaid_trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://links.cargoledger.example/wallet-passbook", CLASS, ActivityWalletTransactions.class, null),
new DeepLinkEntry("http://links.cargoledger.example/wallet_education_page", CLASS, ActivityWalletIntro.class, null),
new DeepLinkEntry("http://links.cargoledger.example/webview", CLASS, ActivityWebView.class, null),
new DeepLinkEntry("http://links.cargoledger.example", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("http://login-otp", CLASS, ActivityLogin.class, null),
new DeepLinkEntry("https://links.cargoledger.example/add-party", CLASS, CreatePartyActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/add_expenses", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/auto_fastag", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/bank-details", CLASS, ActivityAddBankDetails.class, null),
new DeepLinkEntry("https://links.cargoledger.example/bank-details", CLASS, ActivityBankAccounts.class, null),
new DeepLinkEntry("https://links.cargoledger.example/business-card", CLASS, ActivityProfileUpdate.class, null),
new DeepLinkEntry("https://links.cargoledger.example/business_card", CLASS, ActivityBusinessCard.class, null),
new DeepLinkEntry("https://links.cargoledger.example/directory", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/driver-bulk-payout", CLASS, ActivityBulkPayoutDriverSelection.class, null),
new DeepLinkEntry("https://links.cargoledger.example/driver-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/fuel-price", CLASS, ActivityDieselPrices.class, null),
new DeepLinkEntry("https://links.cargoledger.example/generic_reports", CLASS, ActivityGenericReportsList.class, null),
new DeepLinkEntry("https://links.cargoledger.example/help-backdrop", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/help-backdrop", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/image-share", CLASS, ActivityImageShare.class, null),
new DeepLinkEntry("https://links.cargoledger.example/in-app-reports", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/invoices", CLASS, ActivityInvoices.class, null),
new DeepLinkEntry("https://links.cargoledger.example/kyc", CLASS, ActivityKYCVerfication.class, null),
new DeepLinkEntry("https://links.cargoledger.example/languages", CLASS, ActivityLanguageSelect.class, null),
new DeepLinkEntry("https://links.cargoledger.example/loading_slip", CLASS, ActivityCreateLoadingSlip.class, null),
new DeepLinkEntry("https://links.cargoledger.example/manage-staff", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/market-diesel-card", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("https://links.cargoledger.example/money-transfer", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/party-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/party_balance", CLASS, PartyBalanceListActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/pod_due_trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/post-truck", CLASS, EntryPointActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/premium", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/premium", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/referral", CLASS, ActivityReferralInvite.class, null),
new DeepLinkEntry("https://links.cargoledger.example/reset-account", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/rewards", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/shops", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sim-tracking-vehicles", CLASS, ActivitySimTrackingVehicles.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-drivers", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-parties", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/sk-suppliers", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/supplier-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/supplier_balance", CLASS, SupplierBalanceListActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trip-cost-calculator", CLASS, InputFormActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/truck-documents", CLASS, ActivityTrucksDocuments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/truck_info", CLASS, VahanInfoActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/trucks", CLASS, ActivityTrucksDocuments.class, null),
new DeepLinkEntry("https://links.cargoledger.example/unpaid_trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://links.cargoledger.example/wallet-passbook", CLASS, ActivityWalletTransactions.class, null),
new DeepLinkEntry("https://links.cargoledger.example/wallet_education_page", CLASS, ActivityWalletIntro.class, null),
new DeepLinkEntry("https://links.cargoledger.example/webview", CLASS, ActivityWebView.class, null),
new DeepLinkEntry("https://links.cargoledger.example", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("https://login-otp", CLASS, ActivityLogin.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/add-party", CLASS, CreatePartyActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/add_expenses", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/auto_fastag", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/bank-details", CLASS, ActivityAddBankDetails.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/bank-details", CLASS, ActivityBankAccounts.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/business-card", CLASS, ActivityProfileUpdate.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/business_card", CLASS, ActivityBusinessCard.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/directory", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/driver-bulk-payout", CLASS, ActivityBulkPayoutDriverSelection.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/driver-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/fuel-price", CLASS, ActivityDieselPrices.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/generic_reports", CLASS, ActivityGenericReportsList.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/help-backdrop", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/image-share", CLASS, ActivityImageShare.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-rating", CLASS, ActivityInappReview.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/in-app-reports", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/invoices", CLASS, ActivityInvoices.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/kyc", CLASS, ActivityKYCVerfication.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/languages", CLASS, ActivityLanguageSelect.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/loading_slip", CLASS, ActivityCreateLoadingSlip.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/manage-staff", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/market-diesel-card", CLASS, ActivityFuelCardVehicles.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/money-transfer", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/party-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/party_balance", CLASS, PartyBalanceListActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/pod_due_trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/post-truck", CLASS, EntryPointActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/premium", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/profile", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/referral", CLASS, ActivityReferralInvite.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/reset-account", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/rewards", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/shops", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sim-tracking-vehicles", CLASS, ActivitySimTrackingVehicles.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-drivers", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-parties", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/sk-suppliers", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/supplier-ledger", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/supplier_balance", CLASS, SupplierBalanceListActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trip-cost-calculator", CLASS, InputFormActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/truck-documents", CLASS, ActivityTrucksDocuments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/truck_info", CLASS, VahanInfoActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/trucks", CLASS, ActivityTrucksDocuments.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/unpaid_trips", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/wallet-passbook", CLASS, ActivityWalletTransactions.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/wallet_education_page", CLASS, ActivityWalletIntro.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example/webview", CLASS, ActivityWebView.class, null),
new DeepLinkEntry("tpbook://links.cargoledger.example", CLASS, HomeDefaultActivity.class, null),
new DeepLinkEntry("tpbook://login-otp", CLASS, ActivityLogin.class, null)));

    /**
     * Contract from Parser: given a link string, return the DeepLinkEntry describing where it
     * routes, or null if this table has nothing for it. The result is one of the shared REGISTRY
     * objects, not a fresh copy. Placeholder values such as the concrete truck id are not
     * extracted here; this method only picks the entry.
     */
    @Override
    public DeepLinkEntry parseUri(final String uri) {
        // Iterates in list order, which is declaration order, so entries written nearer the top
        // take priority. Some literal routes are listed ahead of placeholder routes with the same
        // shape: trips/new comes before trips/{trip_id}, and trips/new/help before
        // trips/{trip_id}/help. If the placeholder would also accept the word new, the literal
        // entry is still the one reached first. Cost grows with the table size, because a link
        // that matches nothing is tested against every entry before null comes back.
        for (final DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // Reached only after every entry has rejected the string, for example a link on an
        // unlisted host or a path with no template under that scheme. Callers must handle the null
        // result themselves; this method signals "no route" only by returning null, not by
        // throwing.
        return null;
    }
}
