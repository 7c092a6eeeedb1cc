/*
 * Declares the Retrofit calls the screens make. Each method only builds an unexecuted Call, which
 * the caller runs with execute or enqueue; a Call runs once, so a retry needs clone. Each answer
 * is parsed into the class named in the return type, and the simple khata, profile, estimator and
 * some directory calls share the generic BaseResponse wrapper. Endpoints come in families that
 * share query keys: trip transactions use trip_id plus a transaction id, simple khata records use
 * entity_id, and listings use page, page_size and search. A null query value is left out of the
 * URL, while primitive ints, longs and booleans are always sent.
 */
package com.cydaren.app.networkcontroller;

import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.datamodels.DirectoryNotifyResponse;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.GetPartyIncomeReport;
import com.cydaren.app.datamodels.GetTripExpenseTypeListResponse;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.OpeningBalanceRequest;
import com.cydaren.app.datamodels.PushDeeplinkLogRequest;
import com.cydaren.app.datamodels.VendorTransaction;
import com.cydaren.app.datamodels.reponse.AvailableCustomersResponse;
import com.cydaren.app.datamodels.reponse.AvailableVehicleResponse;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CheckBankDetails;
import com.cydaren.app.datamodels.reponse.CitiesResponse;
import com.cydaren.app.datamodels.reponse.ConfigResponse;
import com.cydaren.app.datamodels.reponse.CreateBankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateConsigneeResponse;
import com.cydaren.app.datamodels.reponse.CreateInsuranceProvideResponse;
import com.cydaren.app.datamodels.reponse.CreateLRResponse;
import com.cydaren.app.datamodels.reponse.CreateProductResponse;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.DirectoryListResponse;
import com.cydaren.app.datamodels.reponse.GSTResponse;
import com.cydaren.app.datamodels.reponse.GeneralExpenseTypeResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetAccessTokenResponse;
import com.cydaren.app.datamodels.reponse.GetAvailableReportsResponse;
import com.cydaren.app.datamodels.reponse.GetCalenderDateResponse;
import com.cydaren.app.datamodels.reponse.GetCardTypeResponse;
import com.cydaren.app.datamodels.reponse.GetCashBackStepResponse;
import com.cydaren.app.datamodels.reponse.GetCommonExpensesResponse;
import com.cydaren.app.datamodels.reponse.GetConsinorsResponse;
import com.cydaren.app.datamodels.reponse.GetCustomerCompany;
import com.cydaren.app.datamodels.reponse.GetCustomerSettings;
import com.cydaren.app.datamodels.reponse.GetCustomersResponse;
import com.cydaren.app.datamodels.reponse.GetDeepLinkEventResponse;
import com.cydaren.app.datamodels.reponse.GetDirectoryListResponse;
import com.cydaren.app.datamodels.reponse.GetDriverDetailsResponse;
import com.cydaren.app.datamodels.reponse.GetDriverListResponse;
import com.cydaren.app.datamodels.reponse.GetDriverResponse;
import com.cydaren.app.datamodels.reponse.GetDriverTransactionResponse;
import com.cydaren.app.datamodels.reponse.GetDriversResponse;
import com.cydaren.app.datamodels.reponse.GetEMIBookResponse;
import com.cydaren.app.datamodels.reponse.GetExpenseTrackerLastSyncTimeResponse;
import com.cydaren.app.datamodels.reponse.GetExpenseTrackerResponse;
import com.cydaren.app.datamodels.reponse.GetExpensesSparklineData;
import com.cydaren.app.datamodels.reponse.GetExpensesTypeResponse;
import com.cydaren.app.datamodels.reponse.GetFastagTransactionHistoryResponse;
import com.cydaren.app.datamodels.reponse.GetFastagVehicleResponse;
import com.cydaren.app.datamodels.reponse.GetFavFuelLocationResponse;
import com.cydaren.app.datamodels.reponse.GetFeedBackResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpensesResponse;
import com.cydaren.app.datamodels.reponse.GetFuelPricesResponse;
import com.cydaren.app.datamodels.reponse.GetFuelTransactionResponse;
import com.cydaren.app.datamodels.reponse.GetGenericReportDetailsResponse;
import com.cydaren.app.datamodels.reponse.GetGenericReportInputsResponse;
import com.cydaren.app.datamodels.reponse.GetGifBoxDetailsResponse;
import com.cydaren.app.datamodels.reponse.GetGiftBoxResponse;
import com.cydaren.app.datamodels.reponse.GetHistoryResponse;
import com.cydaren.app.datamodels.reponse.GetHomeConfigResponse;
import com.cydaren.app.datamodels.reponse.GetInsuranceProviderResponse;
import com.cydaren.app.datamodels.reponse.GetInvoicePDFResponse;
import com.cydaren.app.datamodels.reponse.GetInvoiceResponse;
import com.cydaren.app.datamodels.reponse.GetKYCResponse;
import com.cydaren.app.datamodels.reponse.GetLedgerResponse;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.datamodels.reponse.GetOrgUserResponse;
import com.cydaren.app.datamodels.reponse.GetOtherKhataShopsResponse;
import com.cydaren.app.datamodels.reponse.GetPNLIncomeReport;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.datamodels.reponse.GetPastEmiResponse;
import com.cydaren.app.datamodels.reponse.GetPaymentBannerResponse;
import com.cydaren.app.datamodels.reponse.GetPaymentEligibilityResponse;
import com.cydaren.app.datamodels.reponse.GetPnlMonthWiseResponse;
import com.cydaren.app.datamodels.reponse.GetPnlReportResponse;
import com.cydaren.app.datamodels.reponse.GetPreSignUrlResponse;
import com.cydaren.app.datamodels.reponse.GetPreferredPaymentMethods;
import com.cydaren.app.datamodels.reponse.GetProductResponse;
import com.cydaren.app.datamodels.reponse.GetReferralInviterResponse;
import com.cydaren.app.datamodels.reponse.GetRequestDemoResponse;
import com.cydaren.app.datamodels.reponse.GetResetAccountResponse;
import com.cydaren.app.datamodels.reponse.GetSelectedReasonsListResponse;
import com.cydaren.app.datamodels.reponse.GetShopTransactionsResponse;
import com.cydaren.app.datamodels.reponse.GetSparkLineResponse;
import com.cydaren.app.datamodels.reponse.GetStatesResponse;
import com.cydaren.app.datamodels.reponse.GetSubScriptionResponse;
import com.cydaren.app.datamodels.reponse.GetSuggestedTripsResponse;
import com.cydaren.app.datamodels.reponse.GetTransactionLimitResponse;
import com.cydaren.app.datamodels.reponse.GetTransactionResponse;
import com.cydaren.app.datamodels.reponse.GetTripDefultResponse;
import com.cydaren.app.datamodels.reponse.GetTripResponse;
import com.cydaren.app.datamodels.reponse.GetTripTransaction;
import com.cydaren.app.datamodels.reponse.GetTruckExpenseListResponse;
import com.cydaren.app.datamodels.reponse.GetTruckLogResponse;
import com.cydaren.app.datamodels.reponse.GetTruckReportResponse;
import com.cydaren.app.datamodels.reponse.GetTrucksResponse;
import com.cydaren.app.datamodels.reponse.GetUnOpendGiftCountResponse;
import com.cydaren.app.datamodels.reponse.GetUnifiedResponse;
import com.cydaren.app.datamodels.reponse.GetUserOrgReports;
import com.cydaren.app.datamodels.reponse.GetUserOrgRevenueResponse;
import com.cydaren.app.datamodels.reponse.GetVechicleDetailResponse;
import com.cydaren.app.datamodels.reponse.GetVehicleDocumentsResponse;
import com.cydaren.app.datamodels.reponse.GetVehicleStatusResponse;
import com.cydaren.app.datamodels.reponse.GetVehicleTypeResponse;
import com.cydaren.app.datamodels.reponse.GetVendroLedgerResponse;
import com.cydaren.app.datamodels.reponse.GetWalletResponse;
import com.cydaren.app.datamodels.reponse.GetWalletTransactionResponse;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.datamodels.reponse.UpdateUserResponse;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.PartyBalanceResponse;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.VendorBalanceResponse;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.models.CallRequest;
import com.cydaren.app.ui.directory.models.CallResponse;
import com.cydaren.app.ui.directory.models.ContactSyncResponseDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.ui.directory.profile.models.network.RequestCallResponse;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.ui.directory.truckAvailability.models.TruckAvailabilityResponse;
import com.cydaren.app.ui.directory.truckAvailability.models.request.TruckAvailabilityDTO;
import com.cydaren.app.ui.fragments.other_khata.expenseDetails.models.TransactionDetailsResponse;
import com.cydaren.app.ui.fragments.reports.tripDetails.models.SimplifiedTripDetailsResponse;
import com.cydaren.app.ui.fragments.trip.filter.models.response.SelectorResponse;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocumentResponse;
import com.cydaren.app.ui.fragments.truckDocuments.models.RefreshStatusDTO;
import com.cydaren.app.ui.fragments.truckDocuments.models.VehicleDocumentsResponse;
import com.cydaren.app.ui.homeV2.model.HomePageConfig2;
import com.cydaren.app.ui.journey.models.response.JourneyListResponse;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.ui.postTruck.models.TrackPostTruckRequestDTO;
import com.cydaren.app.ui.reminders.models.GeneralReminderRequestBody;
import com.cydaren.app.ui.reminders.models.ReminderResponse;
import com.cydaren.app.ui.reportFilters.models.ReportFilterDTO;
import com.cydaren.app.ui.simpleKhata.models.TransactionRequestDTO;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.ui.simpleKhata.models.response.EntityListingDTO;
import com.cydaren.app.ui.simpleKhata.models.response.SparklineDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionListDTO;
import com.cydaren.app.ui.simpleKhata.models.response.UserSKAttributesDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.ui.tripCostEstimator.models.DieselPriceResponse;
import com.cydaren.app.ui.tripCostEstimator.models.EstimationResponseDTO;
import com.cydaren.app.ui.vahanInfo.models.RecentSearchesResponse;
import com.cydaren.app.ui.vahanInfo.models.VahanInfoResponse;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The REST endpoints of the app's back end, built by {@link RetrofitWebConnector#getConnector}.
 * Each path is the method's own name, relative to the base URL. Maps, models and request objects
 * go as JSON bodies with POST; ids, dates, pages and flags go as query values; files go as
 * multipart parts. A method with neither a body nor files is a GET, or a DELETE when its name
 * starts with delete. Some names carry overloads that the different callers use.
 */
public interface APIService {

    /**
     * Posts the new type as a map. The answer is GeneralExpenseTypeResponse, the class shared by
     * custom_expense_type_add, office_custom_expense_type_add, trip_add_charge_type,
     * trip_add_expense_type and maintenance_book_add_expenses.
     */
    @POST("add_deduction_type")
    Call<GeneralExpenseTypeResponse> add_deduction_type(@Body HashMap<String, Object> body);

    /**
     * Party, driver and supplier each have add, edit, get and delete calls, for the record and for
     * its transactions. Records travel as String-to-String maps, so numbers must be turned into
     * text before they go in. Transactions travel as TransactionRequestDTO.
     */
    @POST("addDriverSimpleKhata")
    Call<BaseResponse<EntityDTO>> addDriverSimpleKhata(@Body HashMap<String, String> body);

    /**
     * entity_id is a primitive long, so it is always in the URL. A missing id must be caught by
     * the caller, because 0 would go out as entity_id=0.
     */
    @POST("addDriverTxnSimpleKhata")
    Call<BaseResponse<TransactionDTO>> addDriverTxnSimpleKhata(@Query("entity_id") long entityId, @Body TransactionRequestDTO body);

    /**
     * journey_id goes in the query and the load fields in the body. A null journeyId drops the key
     * from the URL rather than sending an empty value.
     */
    @POST("addLoad")
    Call<GeneralResponse> addLoad(@Query("journey_id") String journeyId, @Body HashMap<String, Object> body);

    /**
     * Opening balances come in three forms: this call takes the typed OpeningBalanceRequest,
     * updateOpeningBalance takes a map plus opening_balance_id, and deleteOpeningBalance takes the
     * id alone. All three read GeneralResponse.
     */
    @POST("addOpeningBalance")
    Call<GeneralResponse> addOpeningBalance(@Body OpeningBalanceRequest body);

    @POST("addPartySimpleKhata")
    Call<BaseResponse<EntityDTO>> addPartySimpleKhata(@Body HashMap<String, String> body);

    @POST("addPartyTxnSimpleKhata")
    Call<BaseResponse<TransactionDTO>> addPartyTxnSimpleKhata(@Query("entity_id") long entityId, @Body TransactionRequestDTO body);

    @POST("addSupplierSimpleKhata")
    Call<BaseResponse<EntityDTO>> addSupplierSimpleKhata(@Body HashMap<String, String> body);

    @POST("addSupplierTxnSimpleKhata")
    Call<BaseResponse<TransactionDTO>> addSupplierTxnSimpleKhata(@Query("entity_id") long entityId, @Body TransactionRequestDTO body);

    @POST("apply_referral_code")
    Call<GeneralResponse> apply_referral_code(@Body HashMap<String, Object> body);

    /**
     * qr_token goes in the query string, while the other data goes in the body of the same
     * request.
     */
    @POST("authenticate_qr")
    Call<GeneralResponse> authenticate_qr(@Query("qr_token") String qrToken, @Body HashMap<String, Object> body);

    @GET("calendar_dates")
    Call<GetCalenderDateResponse> calendar_dates();

    /**
     * callUser and requestCall post the same CallRequest type but read different BaseResponse
     * payloads, CallResponse and RequestCallResponse, so their answers cannot be parsed with one
     * class.
     */
    @POST("callUser")
    Call<BaseResponse<CallResponse>> callUser(@Body CallRequest body);

    /**
     * Sends the body and the order_id query together. It answers with CreateTripResponse, the
     * class also returned by user_payment_initiate, payment_validate and payment_update.
     */
    @POST("cancel_payment")
    Call<CreateTripResponse> cancel_payment(@Body HashMap<String, Object> body, @Query("order_id") String orderId);

    /**
     * charge_types, deduction_types and trip_expense_types all answer with
     * GetTripExpenseTypeListResponse, so one response class serves the three lists.
     */
    @GET("charge_types")
    Call<GetTripExpenseTypeListResponse> charge_types();

    /**
     * A null search leaves the key out, so the request goes to cities with no query at all.
     */
    @GET("cities")
    Call<CitiesResponse> cities(@Query("search") String search);

    /**
     * page and page_size are primitive ints and always sent, while a null type, month or search is
     * left out. Query values follow the declared order. For example, (null, "m", 1, 20, null)
     * builds common_expenses?month=m&page=1&page_size=20.
     */
    @GET("common_expenses")
    Call<GetCommonExpensesResponse> common_expenses(@Query("type") String type, @Query("month") String month, @Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    /**
     * The config is read with a POST that carries a body, not with a GET like the other plain
     * reads here.
     */
    @POST("config")
    Call<ConfigResponse> config(@Body HashMap<String, Object> body);

    /**
     * Both trip PDF calls take only trip_id. Every call whose name ends in pdf, preview or
     * download answers with PDFResponse, except invoice_pdf.
     */
    @GET("consignee_pdf")
    Call<PDFResponse> consignee_pdf(@Query("trip_id") String tripId);

    @GET("consignor_pdf")
    Call<PDFResponse> consignor_pdf(@Query("trip_id") String tripId);

    /**
     * This form takes a typed Advance body and answers CreateTripResponse; create_advance_trip
     * takes a map and answers CreateTripTransactionResponse. Keep each caller on its own set of
     * create, update and delete calls, because their id keys differ: advance_id here,
     * transaction_id for the _trip form.
     */
    @POST("create_advance")
    Call<CreateTripResponse> create_advance(@Body Advance body, @Query("trip_id") String tripId);

    @POST("create_advance_trip")
    Call<CreateTripTransactionResponse> create_advance_trip(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    /**
     * Charges go as a typed Charges body. update_charges and delete_charge name the charge by a
     * boxed Long charge_id, so a null id is dropped from the URL instead of failing here.
     */
    @POST("create_charges")
    Call<CreateTripResponse> create_charges(@Body Charges body, @Query("trip_id") String tripId);

    /**
     * Consignees and consignors share the Consignee body and CreateConsigneeResponse. Their update
     * calls put consignee_id or consignor_id in the query.
     */
    @POST("create_consignee")
    Call<CreateConsigneeResponse> create_consignee(@Body Consignee body);

    @POST("create_consignor")
    Call<CreateConsigneeResponse> create_consignor(@Body Consignee body);

    /**
     * create_customer, create_shop and create_user_refer all answer CustomerCreateResponse.
     * update_customer names the record with a boxed Long customer_id, while update_shop uses a
     * String shop_id.
     */
    @POST("create_customer")
    Call<CustomerCreateResponse> create_customer(@Body HashMap<String, Object> body);

    // The trip creation form sends a Deduction and reads the trip; the trip charge sheet
    // sends a map and reads the transaction.
    @POST("create_deduction")
    Call<CreateTripResponse> create_deduction(@Body Deduction body, @Query("trip_id") String tripId);

    /**
     * Both overloads share the path and trip_id. Java picks one by argument type, so a Deduction
     * reaches the first and a HashMap this one, and each decodes its own response class.
     */
    @POST("create_deduction")
    Call<CreateTripTransactionResponse> create_deduction(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    /**
     * create_driver, create_simple_driver, update_driver, update_simple_driver and multi_user_add
     * all read GetDriverResponse; the update forms add driver_id in the query.
     */
    @POST("create_driver")
    Call<GetDriverResponse> create_driver(@Body HashMap<String, Object> body);

    /**
     * create_invoice posts the map, update_invoice adds invoice_id, and invoice reads one invoice
     * back by the same key. invoice_pdf answers GetInvoicePDFResponse rather than PDFResponse.
     */
    @POST("create_invoice")
    Call<GetInvoiceResponse> create_invoice(@Body HashMap<String, Object> body);

    /**
     * The LR calls share CreateLRResponse. next_lr_info reads by trip_id, create_lr posts a map,
     * and update_lr takes lr_id before the body.
     */
    @POST("create_lr")
    Call<CreateLRResponse> create_lr(@Body HashMap<String, Object> body);

    /**
     * Party charges are the one trip transaction family whose transaction_id is a String, in
     * update_party_charge and delete_party_charge. The other trip families use BigInteger.
     */
    @POST("create_party_charge")
    Call<CreateTripTransactionResponse> create_party_charge(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    /**
     * Payments use the same typed Advance body as advances. payment_id names the item in
     * update_payment and delete_payment.
     */
    @POST("create_payment")
    Call<CreateTripResponse> create_payment(@Body Advance body, @Query("trip_id") String tripId);

    @POST("create_payment_trip")
    Call<CreateTripTransactionResponse> create_payment_trip(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    /**
     * create_product and update_product both read CreateProductResponse; the update form adds
     * product_id.
     */
    @POST("create_product")
    Call<CreateProductResponse> create_product(@Body HashMap<String, Object> body);

    /**
     * Pairs with reports_form, a GET that reads GetGenericReportInputsResponse for a report_type.
     * This POST answers PDFResponse.
     */
    @POST("create_reports_form")
    Call<PDFResponse> create_reports_form(@Body HashMap<String, Object> body);

    @POST("create_shop")
    Call<CustomerCreateResponse> create_shop(@Body HashMap<String, Object> body);

    /**
     * shop_id goes in the query and the entry in the body. update_shop_transaction adds
     * transaction_id, and delete_shop_transaction sends both ids as DELETE query values.
     */
    @POST("create_shop_transaction")
    Call<CustomerCreateResponse> create_shop_transaction(@Body HashMap<String, Object> body, @Query("shop_id") String shopId);

    @POST("create_simple_driver")
    Call<GetDriverResponse> create_simple_driver(@Body HashMap<String, Object> body);

    /**
     * create_trip posts the map, and update_trip and updateTripStatus add trip_id. All three
     * answer CreateTripResponse, as do get_trip and get_trip_v3.
     */
    @POST("create_trip")
    Call<CreateTripResponse> create_trip(@Body HashMap<String, Object> body);

    /**
     * create_truck, simple_truck_create, update_truck, simple_truck_update, createTruckVahanInfo
     * and getVehicle all read CreateTruckResponse. createVehicleWithDocFetch takes a similar Map
     * but reads VahanInfoResponse.
     */
    @POST("create_truck")
    Call<CreateTruckResponse> create_truck(@Body HashMap<String, Object> body);

    @POST("create_user_refer")
    Call<CustomerCreateResponse> create_user_refer(@Body HashMap<String, Object> body);

    /**
     * The path in the annotation, with its capital V, is what gets sent; the method name plays no
     * part in the URL.
     */
    @POST("create_Vendor")
    Call<VendorCreateResponse> create_Vendor(@Body HashMap<String, Object> body);

    /**
     * Vendor trip transactions carry no trip_id query. Their create calls put everything in the
     * body, and their update and delete calls name only transaction_id.
     */
    @POST("create_vendor_advance_trip")
    Call<CreateTripTransactionResponse> create_vendor_advance_trip(@Body HashMap<String, Object> body);

    @POST("create_vendor_deduction")
    Call<CreateTripTransactionResponse> create_vendor_deduction(@Body HashMap<String, Object> body);

    // The trip creation form sends Expenses or Charges and reads a GeneralResponse; the
    // past EMI form sends a map and reads the expense.
    @POST("create_vendor_expense")
    Call<GeneralResponse> create_vendor_expense(@Body Expenses body);

    @POST("create_vendor_expense")
    Call<GeneralResponse> create_vendor_expense(@Body Charges body);

    /**
     * Three overloads share one path: the Expenses and Charges forms read GeneralResponse, and the
     * map form reads GetFuelExpenseResponse. A bare null argument will not compile without a cast,
     * because all three parameter types accept it.
     */
    @POST("create_vendor_expense")
    Call<GetFuelExpenseResponse> create_vendor_expense(@Body HashMap<String, Object> body);

    @POST("create_vendor_expense_trip")
    Call<CreateTripTransactionResponse> create_vendor_expense_trip(@Body HashMap<String, Object> body);

    @POST("create_vendor_payment_trip")
    Call<CreateTripTransactionResponse> create_vendor_payment_trip(@Body HashMap<String, Object> body);

    /**
     * Create and update each have an _other twin with the same body and answer types. Update names
     * the record by bank_details_id, as do markDefault and deletBankDetails.
     */
    @POST("createbankdetails")
    Call<CreateBankDetailsResponse> createbankdetails(@Body HashMap<String, Object> body);

    @POST("createbankdetails_other")
    Call<CreateBankDetailsResponse> createbankdetails_other(@Body HashMap<String, Object> body);

    /**
     * truck_id is a String here and in editEMI and delete_emi, but a boxed Long in emi_book.
     * editEMI adds emi_id, and both ids come before the body.
     */
    @POST("createEMI")
    Call<GetEMIBookResponse> createEMI(@Query("truck_id") String truckId, @Body HashMap<String, Object> body);

    /**
     * updateExpensesOffice names the expense by a boxed Long expense_id, while get_expenses_office
     * and delete_office_expense take a String.
     */
    @POST("createExpensesOffice")
    Call<GetFuelExpenseResponse> createExpensesOffice(@Body HashMap<String, Object> body);

    /**
     * Reminders are created from a typed GeneralReminderRequestBody, listed by fetchReminderList
     * from free query options, and changed by updateReminderStatus with a primitive reminder_id.
     */
    @POST("createGeneralReminder")
    Call<GeneralResponse> createGeneralReminder(@Body GeneralReminderRequestBody body);

    /**
     * The number goes as mobile_number on a GET, and createWhatsappOtp has the same shape. Both
     * answer only GeneralResponse.
     */
    @GET("createOtp")
    Call<GeneralResponse> createOtp(@Query("mobile_number") String mobileNumber);

    /**
     * The parameter is the Map interface rather than HashMap, so any Map implementation can be
     * passed; createVehicleWithDocFetch and getDieselPrices do the same.
     */
    @POST("createTruckVahanInfo")
    Call<CreateTruckResponse> createTruckVahanInfo(@Body Map<String, Object> body);

    /**
     * vehicle_id is a primitive long, so it is always sent. updateVehicleExpense also names the
     * entry with a BigInteger transaction_id.
     */
    @POST("createVehicleExpense")
    Call<CreateTripTransactionResponse> createVehicleExpense(@Query("vehicle_id") long vehicleId, @Body HashMap<String, Object> body);

    /**
     * truck_id is a boxed Long, so a null drops the key. updateVehicleMaintenance needs a Long
     * expense_id as well.
     */
    @POST("createVehicleMaintenance")
    Call<GetFuelExpenseResponse> createVehicleMaintenance(@Query("truck_id") Long truckId, @Body HashMap<String, Object> body);

    @POST("createVehicleWithDocFetch")
    Call<VahanInfoResponse> createVehicleWithDocFetch(@Body Map<String, Object> body);

    @GET("createWhatsappOtp")
    Call<GeneralResponse> createWhatsappOtp(@Query("mobile_number") String mobileNumber);

    @POST("custom_expense_type_add")
    Call<GeneralExpenseTypeResponse> custom_expense_type_add(@Body HashMap<String, Object> body);

    /**
     * customer_id is a primitive long here and in party_monthly_balance. It is a String in
     * getCustomer, getCustomerPayment, getCustomerSettings, customer_invoices and invoice_trips,
     * and a boxed Long in update_customer and deleteParty.
     */
    @GET("customer_company")
    Call<GetCustomerCompany> customer_company(@Query("customer_id") long customerId);

    /**
     * paginate is a primitive boolean and always goes as true or false, while a null status is
     * left out. For example, (null, true, "c", 2, 10) builds
     * customer_invoices?paginate=true&customer_id=c&page=2&page_size=10.
     */
    @GET("customer_invoices")
    Call<GetLedgerResponse> customer_invoices(@Query("status") String status, @Query("paginate") boolean paginate, @Query("customer_id") String customerId, @Query("page") int page, @Query("page_size") int pageSize);

    @POST("customer_log")
    Call<GetTruckLogResponse> customer_log(@Body HashMap<String, Object> body);

    @POST("customer_payment_link")
    Call<CreateTripResponse> customer_payment_link(@Body HashMap<String, Object> body);

    @POST("customer_pdf")
    Call<PDFResponse> customer_pdf(@Body HashMap<String, Object> body);

    @POST("customer_pdf_download")
    Call<PDFResponse> customer_pdf_download(@Body HashMap<String, Object> body);

    @POST("customer_transaction_v2")
    Call<GetLedgerResponse> customer_transaction_v2(@Body HashMap<String, Object> body);

    /**
     * This overload adds payment_id to the query; the other sends the body alone. A null paymentId
     * here builds the same URL as the second form.
     */
    @POST("customerPaymentCreate")
    Call<GeneralResponse> customerPaymentCreate(@Body HashMap<String, Object> body, @Query("payment_id") String paymentId);

    @POST("customerPaymentCreate")
    Call<GeneralResponse> customerPaymentCreate(@Body HashMap<String, Object> body);

    @POST("customerReminder")
    Call<GeneralResponse> customerReminder(@Body HashMap<String, Object> body);

    @POST("customerReminderUpdate")
    Call<GeneralResponse> customerReminderUpdate(@Body HashMap<String, Object> body);

    /**
     * customers and vendors both answer AvailableCustomersResponse, so one class parses both
     * lists.
     */
    @GET("customers")
    Call<AvailableCustomersResponse> customers();

    @GET("deduction_types")
    Call<GetTripExpenseTypeListResponse> deduction_types();

    @POST("deep_link_event")
    Call<GeneralResponse> deep_link_event(@Body HashMap<String, Object> body);

    @GET("deletBankDetails")
    Call<GeneralResponse> deletBankDetails(@Query("bank_details_id") String bankDetailsId);

    /**
     * A DELETE here carries no body, so every id rides in the query. BigInteger ids are written
     * with toString, so an id beyond long range still goes in full: 9223372036854775808 is sent as
     * those nineteen digits.
     */
    @DELETE("delete_advance")
    Call<CreateTripResponse> delete_advance(@Query("trip_id") String tripId, @Query("advance_id") BigInteger advanceId);

    @DELETE("delete_advance_trip")
    Call<CreateTripTransactionResponse> delete_advance_trip(@Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    @DELETE("delete_charge")
    Call<CreateTripResponse> delete_charge(@Query("trip_id") String tripId, @Query("charge_id") Long chargeId);

    @DELETE("delete_customer_payment")
    Call<GeneralResponse> delete_customer_payment(@Query("payment_id") String paymentId);

    /**
     * Takes customer_payment_id rather than delete_customer_payment's payment_id, and reads
     * CreateTripTransactionResponse.
     */
    @DELETE("delete_customer_payment_link")
    Call<CreateTripTransactionResponse> delete_customer_payment_link(@Query("customer_payment_id") String customerPaymentId);

    @DELETE("delete_deduction")
    Call<CreateTripResponse> delete_deduction(@Query("trip_id") String tripId, @Query("deduction_id") BigInteger deductionId);

    @DELETE("delete_deduction_trip")
    Call<CreateTripTransactionResponse> delete_deduction_trip(@Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    @DELETE("delete_document")
    Call<GeneralResponse> delete_document(@Query("document_id") String documentId);

    /**
     * Sends model_id and image_id. delete_vendor_expense_image takes the same two keys.
     */
    @DELETE("delete_document_image")
    Call<GeneralResponse> delete_document_image(@Query("model_id") String modelId, @Query("image_id") String imageId);

    @DELETE("delete_driver")
    Call<GeneralResponse> delete_driver(@Query("driver_id") String driverId);

    @DELETE("delete_emi")
    Call<GeneralResponse> delete_emi(@Query("truck_id") String truckId, @Query("emi_id") String emiId);

    /**
     * All three ids are boxed Longs, so any null silently drops its key and fewer ids reach the
     * server. Check them before calling; delete_image_user has the same rule for its two ids.
     */
    @DELETE("delete_image")
    Call<GeneralResponse> delete_image(@Query("truck_id") Long truckId, @Query("document_id") Long documentId, @Query("image_id") Long imageId);

    @DELETE("delete_image_user")
    Call<GeneralResponse> delete_image_user(@Query("document_id") Long documentId, @Query("image_id") Long imageId);

    @DELETE("delete_office_expense")
    Call<GeneralResponse> delete_office_expense(@Query("expense_id") String expenseId);

    @DELETE("delete_party_charge")
    Call<CreateTripTransactionResponse> delete_party_charge(@Query("trip_id") String tripId, @Query("transaction_id") String transactionId);

    @DELETE("delete_payment")
    Call<CreateTripResponse> delete_payment(@Query("trip_id") String tripId, @Query("payment_id") BigInteger paymentId);

    @DELETE("delete_payment_trip")
    Call<CreateTripTransactionResponse> delete_payment_trip(@Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    @DELETE("delete_shop_transaction")
    Call<GeneralResponse> delete_shop_transaction(@Query("shop_id") String shopId, @Query("transaction_id") String transactionId);

    @DELETE("delete_vendor_advance_trip")
    Call<CreateTripTransactionResponse> delete_vendor_advance_trip(@Query("transaction_id") BigInteger transactionId);

    @DELETE("delete_vendor_deduction_trip")
    Call<CreateTripTransactionResponse> delete_vendor_deduction_trip(@Query("transaction_id") BigInteger transactionId);

    /**
     * The two overloads differ only in a Long versus a String id and build the same URL for the
     * same value. A bare null literal is ambiguous and needs a cast.
     */
    @DELETE("delete_vendor_expense")
    Call<GeneralResponse> delete_vendor_expense(@Query("expense_id") Long expenseId);

    @DELETE("delete_vendor_expense")
    Call<GeneralResponse> delete_vendor_expense(@Query("expense_id") String expenseId);

    @DELETE("delete_vendor_expense_image")
    Call<GeneralResponse> delete_vendor_expense_image(@Query("model_id") String modelId, @Query("image_id") String imageId);

    /**
     * This is the one vendor trip delete with a primitive long id; its siblings take BigInteger.
     */
    @DELETE("delete_vendor_expense_trip")
    Call<CreateTripTransactionResponse> delete_vendor_expense_trip(@Query("transaction_id") long transactionId);

    @DELETE("delete_vendor_payment")
    Call<GeneralResponse> delete_vendor_payment(@Query("payment_id") String paymentId);

    @DELETE("delete_vendor_payment_trip")
    Call<CreateTripTransactionResponse> delete_vendor_payment_trip(@Query("transaction_id") BigInteger transactionId);

    /**
     * The payload type is Void, so only the BaseResponse envelope carries the outcome. The simple
     * khata transaction deletes need both entity_id and transaction_id.
     */
    @DELETE("deleteDriverSimpleKhata")
    Call<BaseResponse<Void>> deleteDriverSimpleKhata(@Query("entity_id") long entityId);

    @DELETE("deleteDriverTransactionSimpleKhata")
    Call<BaseResponse<Void>> deleteDriverTransactionSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId);

    @DELETE("deleteOpeningBalance")
    Call<GeneralResponse> deleteOpeningBalance(@Query("opening_balance_id") String openingBalanceId);

    @DELETE("deleteParty")
    Call<GeneralResponse> deleteParty(@Query("customer_id") Long customerId);

    @DELETE("deletePartySimpleKhata")
    Call<BaseResponse<Void>> deletePartySimpleKhata(@Query("entity_id") long entityId);

    @DELETE("deletePartyTransactionSimpleKhata")
    Call<BaseResponse<Void>> deletePartyTransactionSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId);

    @DELETE("deleteSupplierSimpleKhata")
    Call<BaseResponse<Void>> deleteSupplierSimpleKhata(@Query("entity_id") long entityId);

    @DELETE("deleteSupplierTransactionSimpleKhata")
    Call<BaseResponse<Void>> deleteSupplierTransactionSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId);

    /**
     * One overload sends journey_id and load_id, the other only trip_id. Both take Strings, so
     * Java picks by the number of arguments.
     */
    @DELETE("deleteTrip")
    Call<GeneralResponse> deleteTrip(@Query("journey_id") String journeyId, @Query("load_id") String loadId);

    @DELETE("deleteTrip")
    Call<GeneralResponse> deleteTrip(@Query("trip_id") String tripId);

    @GET("demoRequest")
    Call<GetRequestDemoResponse> demoRequest();

    /**
     * user_id and every options entry become query values, so a user_id key inside options would
     * appear twice. Retrofit rejects a null map, key or value in a QueryMap, so absent options
     * must be left out of the map.
     */
    @GET("directory_contacts")
    Call<GetDirectoryListResponse> directory_contacts(@Query("user_id") String userId, @QueryMap Map<String, Object> options);

    @POST("directory_list")
    Call<GetDirectoryListResponse> directory_list(@Body HashMap<String, Object> body);

    @POST("directory_notify")
    Call<BaseResponse<DirectoryNotifyResponse>> directory_notify(@Body HashMap<String, Object> body);

    @GET("directory_profile_basic")
    Call<UpdateUserResponse> directory_profile_basic();

    /**
     * The same QueryMap rule applies here: no null map, key or value.
     */
    @GET("document_fetch_all")
    Call<GetVehicleDocumentsResponse> document_fetch_all(@QueryMap HashMap<String, Object> options);

    @POST("documents_user")
    Call<UpdateUserResponse> documents_user(@Body HashMap<String, Object> body);

    @POST("documents_vehicle")
    Call<CreateTruckResponse> documents_vehicle(@Body HashMap<String, Object> body, @Query("truck_id") Long truckId);

    /**
     * driver_id is written first, then each options entry in the map's iteration order.
     */
    @GET("driver")
    Call<GetDriverDetailsResponse> driver(@Query("driver_id") String driverId, @QueryMap HashMap<String, Object> options);

    /**
     * driver_ledger and driver_ledger_v2 take the same body and answer type, as do
     * fetch_vendor_ledger and its _v2; only the path differs.
     */
    @POST("driver_ledger")
    Call<GetDriversResponse> driver_ledger(@Body HashMap<String, Object> body);

    @POST("driver_ledger_v2")
    Call<GetDriversResponse> driver_ledger_v2(@Body HashMap<String, Object> body);

    @GET("driver_pdf")
    Call<PDFResponse> driver_pdf(@Query("driver_id") String driverId);

    @GET("driver_pdf_download")
    Call<PDFResponse> driver_pdf_download(@Query("driver_id") String driverId);

    /**
     * The path has two forms: this GET reads by transaction_id, and a POST overload carries a map.
     * Both answer GetDriverTransactionResponse, as does driver_transaction_update.
     */
    @GET("driver_transaction")
    Call<GetDriverTransactionResponse> driver_transaction(@Query("transaction_id") String transactionId);

    @POST("driver_transaction")
    Call<GetDriverTransactionResponse> driver_transaction(@Body HashMap<String, Object> body);

    @GET("driver_transaction_delete")
    Call<GeneralResponse> driver_transaction_delete(@Query("transaction_id") String transactionId);

    /**
     * is_plus is a primitive boolean and is always sent as true or false.
     */
    @GET("driver_transaction_reasons")
    Call<GetSelectedReasonsListResponse> driver_transaction_reasons(@Query("is_plus") boolean isPlus);

    @POST("driver_transaction_update")
    Call<GetDriverTransactionResponse> driver_transaction_update(@Body HashMap<String, Object> body, @Query("transaction_id") String transactionId);

    @GET("drivers")
    Call<GetDriverListResponse> drivers();

    @GET("drivers_with_bank_accounts")
    Call<GetDriverListResponse> drivers_with_bank_accounts();

    /**
     * A simple khata report preview names the record in the query, as driver_id, party_id or
     * supplier_id, beside the body. The download sends the body alone.
     */
    @POST("driverSimpleKhataReportDownload")
    Call<PDFResponse> driverSimpleKhataReportDownload(@Body HashMap<String, Object> body);

    @POST("driverSimpleKhataReportPreview")
    Call<PDFResponse> driverSimpleKhataReportPreview(@Query("driver_id") long driverId, @Body HashMap<String, Object> body);

    @POST("editDriverSimpleKhata")
    Call<BaseResponse<EntityDTO>> editDriverSimpleKhata(@Query("entity_id") long entityId, @Body HashMap<String, String> body);

    @POST("editDriverTxnSimpleKhata")
    Call<BaseResponse<TransactionDTO>> editDriverTxnSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId, @Body TransactionRequestDTO body);

    @POST("editEMI")
    Call<GetEMIBookResponse> editEMI(@Query("truck_id") String truckId, @Query("emi_id") String emiId, @Body HashMap<String, Object> body);

    @POST("editPartySimpleKhata")
    Call<BaseResponse<EntityDTO>> editPartySimpleKhata(@Query("entity_id") long entityId, @Body HashMap<String, String> body);

    @POST("editPartyTxnSimpleKhata")
    Call<BaseResponse<TransactionDTO>> editPartyTxnSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId, @Body TransactionRequestDTO body);

    @POST("editSupplierSimpleKhata")
    Call<BaseResponse<EntityDTO>> editSupplierSimpleKhata(@Query("entity_id") long entityId, @Body HashMap<String, String> body);

    @POST("editSupplierTxnSimpleKhata")
    Call<BaseResponse<TransactionDTO>> editSupplierTxnSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId, @Body TransactionRequestDTO body);

    @GET("emi_book")
    Call<GetEMIBookResponse> emi_book(@Query("truck_id") Long truckId);

    @POST("error")
    Call<GeneralResponse> error(@Body HashMap<String, Object> body);

    /**
     * The three excel_ calls answer GetPNLIncomeReport, the class reports_income_pnl returns,
     * rather than PDFResponse.
     */
    @POST("excel_business_pnl")
    Call<GetPNLIncomeReport> excel_business_pnl(@Body HashMap<String, Object> body);

    @POST("excel_party_income")
    Call<GetPNLIncomeReport> excel_party_income(@Body HashMap<String, Object> body);

    @POST("excel_truck_income")
    Call<GetPNLIncomeReport> excel_truck_income(@Body HashMap<String, Object> body);

    /**
     * start_date and end_date are adjacent longs, and page and page_size adjacent ints, so swapped
     * arguments still compile. The URL keeps the declared order: (s, e, 1, 20) gives
     * start_date=s&end_date=e&page=1&page_size=20.
     */
    @GET("fastag_expense_tracker_reports")
    Call<GetFastagVehicleResponse> fastag_expense_tracker_reports(@Query("start_date") long startDate, @Query("end_date") long endDate, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The path is sent spelled as written. vehicle_id is a String here and in
     * fastag_vehicle_details.
     */
    @GET("fastag_expense_tracker_vehicle_detials")
    Call<GetFastagTransactionHistoryResponse> fastag_expense_tracker_vehicle_detials(@Query("vehicle_id") String vehicleId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("fastag_expense_tracker_vehicles")
    Call<GetFastagVehicleResponse> fastag_expense_tracker_vehicles(@Query("start_date") long startDate, @Query("end_date") long endDate, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("fastag_recharge")
    Call<GetTransactionResponse> fastag_recharge(@Query("transaction_id") String transactionId);

    @POST("fastag_update_expense")
    Call<GetTransactionResponse> fastag_update_expense(@Query("transaction_id") String transactionId, @Body HashMap<String, Object> body);

    /**
     * fetch_balance is a primitive boolean, so it always goes as true or false.
     */
    @GET("fastag_vehicle_details")
    Call<GetVehicleStatusResponse> fastag_vehicle_details(@Query("vehicle_id") String vehicleId, @Query("fetch_balance") boolean fetchBalance);

    @POST("fastagRechargeToken")
    Call<CreateTripResponse> fastagRechargeToken(@Body HashMap<String, Object> body);

    @POST("feedback")
    Call<GetFeedBackResponse> feedback(@Body HashMap<String, Object> body);

    /**
     * This is a GET with page, page_size and search, while fetch_vehicles posts a map. Both answer
     * GetTrucksResponse, as does sim_track_vehicles.
     */
    @GET("fetch_simple_vehicles")
    Call<GetTrucksResponse> fetch_simple_vehicles(@Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    @POST("fetch_vehicles")
    Call<GetTrucksResponse> fetch_vehicles(@Body HashMap<String, Object> body);

    @POST("fetch_vendor_ledger")
    Call<GetVendroLedgerResponse> fetch_vendor_ledger(@Body HashMap<String, Object> body);

    @POST("fetch_vendor_ledger_v2")
    Call<GetVendroLedgerResponse> fetch_vendor_ledger_v2(@Body HashMap<String, Object> body);

    @POST("fetch_vendor_transactions")
    Call<GetTripResponse> fetch_vendor_transactions(@Body HashMap<String, Object> body);

    @GET("fetchReminderList")
    Call<ReminderResponse> fetchReminderList(@QueryMap HashMap<String, Object> options);

    /**
     * amount travels as a String query value, so its formatting reaches the server exactly as the
     * caller built it.
     */
    @GET("fuel_card_cashback")
    Call<GetCashBackStepResponse> fuel_card_cashback(@Query("broker_id") String brokerId, @Query("month_year") String monthYear, @Query("amount") String amount);

    /**
     * The market fuel card create and update calls answer GetInvoiceResponse, the class the
     * invoice calls also use.
     */
    @POST("fuel_card_market_create")
    Call<GetInvoiceResponse> fuel_card_market_create(@Body HashMap<String, Object> body);

    @POST("fuel_card_market_update")
    Call<GetInvoiceResponse> fuel_card_market_update(@Body HashMap<String, Object> body);

    /**
     * page_size comes before page here and in market_fuel_card_passbook, the reverse of the other
     * listings. Both are ints, so a swap compiles and asks for the wrong page.
     */
    @GET("fuel_card_passbook")
    Call<GetFuelTransactionResponse> fuel_card_passbook(@Query("truck_id") String truckId, @Query("broker_id") String brokerId, @Query("page_size") int pageSize, @Query("page") int page);

    /**
     * truck_flag is a primitive int and always sent, while broker_id and truck_id drop out when
     * null.
     */
    @GET("fuel_card_pin")
    Call<CreateTruckResponse> fuel_card_pin(@Query("broker_id") String brokerId, @Query("truck_id") String truckId, @Query("truck_flag") int truckFlag);

    @POST("fuel_card_recharge")
    Call<CreateTripResponse> fuel_card_recharge(@Body HashMap<String, Object> body);

    @GET("fuel_card_transaction_details")
    Call<GetTransactionResponse> fuel_card_transaction_details(@Query("type") String type, @Query("transaction_id") String transactionId);

    /**
     * type is an int here, while common_expenses and fuel_card_transaction_details take type as a
     * String.
     */
    @GET("fuel_card_trucks")
    Call<AvailableVehicleResponse> fuel_card_trucks(@Query("type") int type, @Query("page") int page, @Query("search") String search);

    @POST("fuel_price_favourite")
    Call<GetFavFuelLocationResponse> fuel_price_favourite(@Body HashMap<String, Object> body);

    /**
     * fuel_price_history and fuel_prices share GetFuelPricesResponse; one reads by location_id,
     * the other by an optional search.
     */
    @GET("fuel_price_history")
    Call<GetFuelPricesResponse> fuel_price_history(@Query("location_id") String locationId);

    @GET("fuel_prices")
    Call<GetFuelPricesResponse> fuel_prices(@Query("search") String search);

    // Called on a client without the app headers (getConnector(null)), so the refresh token
    // and the device ids go as headers here.
    @GET("generate_access_token")
    Call<GetAccessTokenResponse> generate_access_token(@Header("Authorization") String authorization, @Header("device_id") String advertisingId, @Header("deviceId") String deviceId);

    /**
     * Looks up by ifsc_code and answers CheckBankDetails, a different class from the
     * BankDetailsResponse of the stored-details calls.
     */
    @GET("get_bank")
    Call<CheckBankDetails> get_bank(@Query("ifsc_code") String ifscCode);

    @GET("get_consignors")
    Call<GetConsinorsResponse> get_consignors(@Query("type") String type);

    @GET("get_deep_link_event")
    Call<GetDeepLinkEventResponse> get_deep_link_event(@Query("event_type") String eventType, @Query("entity_type") String entityType);

    @GET("get_expenses_office")
    Call<GetFuelExpenseResponse> get_expenses_office(@Query("expense_id") String expenseId);

    @GET("get_fastag_expense_tracker")
    Call<GetExpenseTrackerLastSyncTimeResponse> get_fastag_expense_tracker();

    @GET("get_feedback")
    Call<GetFeedBackResponse> get_feedback(@Query("category") String category, @Query("key") String key);

    @GET("get_giftbox")
    Call<GetGifBoxDetailsResponse> get_giftbox(@Query("gift_id") String giftId);

    @GET("get_insurance_providers")
    Call<GetInsuranceProviderResponse> get_insurance_providers();

    @GET("get_products")
    Call<GetProductResponse> get_products();

    @GET("get_states")
    Call<GetStatesResponse> get_states();

    /**
     * get_trip and get_trip_v3 take the same trip_id and answer the same CreateTripResponse; only
     * the path differs.
     */
    @GET("get_trip")
    Call<CreateTripResponse> get_trip(@Query("trip_id") String tripId);

    @GET("get_trip_v3")
    Call<CreateTripResponse> get_trip_v3(@Query("trip_id") String tripId);

    @POST("get_trips")
    Call<GetTripResponse> get_trips(@Body HashMap<String, Object> body);

    /**
     * get_user, login, trueCallerLogin, refresh_token and update_user all answer GetLoginResponse.
     */
    @GET("get_user")
    Call<GetLoginResponse> get_user();

    @GET("get_vendor_expense_trip")
    Call<GetTripTransaction> get_vendor_expense_trip(@Query("expense_id") String expenseId);

    @GET("get_wallet")
    Call<GetWalletResponse> get_wallet();

    /**
     * Stored details are read here with a POST. Driver, shop and vendor details come from GETs
     * keyed by entity_id or vendor_id instead.
     */
    @POST("getBankDetails")
    Call<BankDetailsResponse> getBankDetails(@Body HashMap<String, Object> body);

    @GET("getCustomer")
    Call<CustomerCreateResponse> getCustomer(@Query("customer_id") String customerId);

    @GET("getCustomerPayment")
    Call<GetPartyPaymentResponse> getCustomerPayment(@Query("customer_id") String customerId, @Query("payment_id") String paymentId);

    /**
     * This call and getVendorPaymentSuggestion both post maps and answer
     * GetSuggestedTripsResponse.
     */
    @POST("getCustomerPaymentEditSuggestion")
    Call<GetSuggestedTripsResponse> getCustomerPaymentEditSuggestion(@Body HashMap<String, Object> body);

    @GET("getCustomerSettings")
    Call<GetCustomerSettings> getCustomerSettings(@Query("customer_id") String customerId);

    /**
     * getCustomersWithBalance and getVendorsWithBalance post maps and read PartyBalanceResponse
     * and VendorBalanceResponse.
     */
    @POST("getCustomersWithBalance")
    Call<PartyBalanceResponse> getCustomersWithBalance(@Body HashMap<String, Object> body);

    @GET("getDetailedDocument")
    Call<DetailedVehicleDocumentResponse> getDetailedDocument(@Query("document_type") String documentType);

    @POST("getDieselPrices")
    Call<BaseResponse<DieselPriceResponse>> getDieselPrices(@Body Map<String, Object> body);

    @POST("getDocumentDetails")
    Call<GetVechicleDetailResponse> getDocumentDetails(@Body HashMap<String, Object> body);

    @GET("getDocumentsRefreshStatus")
    Call<BaseResponse<RefreshStatusDTO>> getDocumentsRefreshStatus();

    @GET("getDriverBankDetails")
    Call<BankDetailsResponse> getDriverBankDetails(@Query("entity_id") String entityId);

    /**
     * Listings take page and page_size as ints plus an optional search; a null search leaves its
     * key out.
     */
    @GET("getDriverListing")
    Call<BaseResponse<EntityListingDTO>> getDriverListing(@Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    @GET("getDriverSimpleKhata")
    Call<BaseResponse<EntityDTO>> getDriverSimpleKhata(@Query("entity_id") long entityId);

    @GET("getDriverSparkline")
    Call<BaseResponse<SparklineDTO>> getDriverSparkline();

    @GET("getDriverTransactions")
    Call<BaseResponse<TransactionListDTO>> getDriverTransactions(@Query("entity_id") long entityId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("getDriverTransactionSimpleKhata")
    Call<BaseResponse<TransactionDTO>> getDriverTransactionSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId);

    /**
     * getEnumsWithFilter is the same read with a filter flag that is always sent, while this call
     * sends only enum_type.
     */
    @GET("getEnums")
    Call<BaseResponse<EnumResponse>> getEnums(@Query("enum_type") String enumType);

    @GET("getEnumsWithFilter")
    Call<BaseResponse<EnumResponse>> getEnumsWithFilter(@Query("enum_type") String enumType, @Query("filter") boolean filter);

    /**
     * Answers GetExpensesSparklineData; month drops out when null.
     */
    @GET("getExpensesSparkLine")
    Call<GetExpensesSparklineData> getExpensesSparkLine(@Query("month") String month);

    /**
     * The answer is parsed straight into HomePageConfig2, while home_page_config answers
     * GetHomeConfigResponse.
     */
    @GET("getHomePageConfig2")
    Call<HomePageConfig2> getHomePageConfig2();

    @GET("getJourneyDetails")
    Call<JourneyResponse> getJourneyDetails(@Query("journey_id") String journeyId);

    /**
     * vehicle_id is a boxed Long, so a null leaves it out of the URL while page and page_size
     * always go.
     */
    @GET("getJourneyList")
    Call<JourneyListResponse> getJourneyList(@Query("page") int page, @Query("page_size") int pageSize, @Query("vehicle_id") Long vehicleId);

    @GET("getPartiesSparkline")
    Call<BaseResponse<SparklineDTO>> getPartiesSparkline();

    /**
     * The payload is a map from text keys to long values; the keys come from the server's answer.
     */
    @GET("getPartyBalance")
    Call<BaseResponse<HashMap<String, Long>>> getPartyBalance();

    @GET("getPartyListing")
    Call<BaseResponse<EntityListingDTO>> getPartyListing(@Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    /**
     * Uses the same query shape as getPartyListing but answers GetCustomersResponse, the
     * list_customers class, rather than BaseResponse.
     */
    @GET("getPartyListingRemindersSK")
    Call<GetCustomersResponse> getPartyListingRemindersSK(@Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    @GET("getPartySimpleKhata")
    Call<BaseResponse<EntityDTO>> getPartySimpleKhata(@Query("entity_id") long entityId);

    @GET("getPartyTransactions")
    Call<BaseResponse<TransactionListDTO>> getPartyTransactions(@Query("entity_id") long entityId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("getPartyTransactionSimpleKhata")
    Call<BaseResponse<TransactionDTO>> getPartyTransactionSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId);

    /**
     * Party and supplier trip details both read SimplifiedTripDetailsResponse by trip_id.
     */
    @GET("getPartyTripDetails")
    Call<SimplifiedTripDetailsResponse> getPartyTripDetails(@Query("trip_id") String tripId);

    /**
     * The payload is a List of PlaceDTO inside BaseResponse; search drops out when null.
     */
    @GET("getPlacesAutocomplete")
    Call<BaseResponse<List<PlaceDTO>>> getPlacesAutocomplete(@Query("search") String search);

    @GET("getProfile")
    Call<BaseResponse<UserProfileResponse>> getProfile();

    /**
     * The path is sent with its spelling as written. getVahanInfo and createVehicleWithDocFetch
     * both read VahanInfoResponse.
     */
    @GET("getRecentSeachesVahanInfo")
    Call<RecentSearchesResponse> getRecentSeachesVahanInfo();

    @GET("getReferenceConnections")
    Call<BaseResponse<DirectoryListResponse>> getReferenceConnections(@QueryMap Map<String, Object> options);

    @GET("getReportFilter")
    Call<BaseResponse<ReportFilterDTO>> getReportFilter(@Query("report_type") String reportType);

    /**
     * The answer is a bare JSON array of SelectorResponse, with no envelope to carry a status.
     */
    @POST("getSelectables")
    Call<ArrayList<SelectorResponse>> getSelectables(@Body HashMap<String, Object> body);

    @GET("getShopBankDetails")
    Call<BankDetailsResponse> getShopBankDetails(@Query("entity_id") String entityId);

    @GET("getShopTransaction")
    Call<TransactionDetailsResponse> getShopTransaction(@Query("shop_id") String shopId, @Query("transaction_id") String transactionId);

    @GET("getSupplierListing")
    Call<BaseResponse<EntityListingDTO>> getSupplierListing(@Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    @GET("getSupplierSimpleKhata")
    Call<BaseResponse<EntityDTO>> getSupplierSimpleKhata(@Query("entity_id") long entityId);

    @GET("getSupplierSparkline")
    Call<BaseResponse<SparklineDTO>> getSupplierSparkline();

    @GET("getSupplierTransactions")
    Call<BaseResponse<TransactionListDTO>> getSupplierTransactions(@Query("entity_id") long entityId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("getSupplierTransactionSimpleKhata")
    Call<BaseResponse<TransactionDTO>> getSupplierTransactionSimpleKhata(@Query("entity_id") long entityId, @Query("transaction_id") long transactionId);

    @GET("getSupplierTripDetails")
    Call<SimplifiedTripDetailsResponse> getSupplierTripDetails(@Query("trip_id") String tripId);

    @POST("getTripCostEstimate")
    Call<BaseResponse<EstimationResponseDTO>> getTripCostEstimate(@Body HashMap<String, Object> body);

    /**
     * The same QueryMap rule applies: no null map, key or value. setTruckAvailability writes with
     * a primitive truck_id and a typed TruckAvailabilityDTO body.
     */
    @GET("getTruckAvailabilityListing")
    Call<BaseResponse<TruckAvailabilityResponse>> getTruckAvailabilityListing(@QueryMap HashMap<String, Object> options);

    /**
     * The answer is a bare JSON array of loosely typed maps, so callers pick values out by key.
     */
    @GET("getTrueCallerKey")
    Call<ArrayList<HashMap<String, Object>>> getTrueCallerKey();

    /**
     * getProfile sends no query, while getUserProfile adds user_id. Both share UserProfileResponse
     * with updateProfile.
     */
    @GET("getUserProfile")
    Call<BaseResponse<UserProfileResponse>> getUserProfile(@Query("user_id") String userId);

    @GET("getUserSkAttributes")
    Call<BaseResponse<UserSKAttributesDTO>> getUserSkAttributes();

    @GET("getVahanInfo")
    Call<VahanInfoResponse> getVahanInfo(@Query("query") String query);

    @GET("getVehicle")
    Call<CreateTruckResponse> getVehicle(@Query("truck_id") String truckId);

    /**
     * show_all_documents is a primitive boolean and always goes as true or false.
     */
    @GET("getVehicleDocumentsListing")
    Call<VehicleDocumentsResponse> getVehicleDocumentsListing(@Query("show_all_documents") boolean showAllDocuments);

    @GET("getVendor")
    Call<VendorCreateResponse> getVendor(@Query("vendor_id") String vendorId);

    @GET("getVendorBankDetails")
    Call<BankDetailsResponse> getVendorBankDetails(@Query("vendor_id") String vendorId);

    @GET("getVendorPayment")
    Call<GetPartyPaymentResponse> getVendorPayment(@Query("payment_id") String paymentId);

    @POST("getVendorPaymentSuggestion")
    Call<GetSuggestedTripsResponse> getVendorPaymentSuggestion(@Body HashMap<String, Object> body);

    @POST("getVendorsWithBalance")
    Call<VendorBalanceResponse> getVendorsWithBalance(@Body HashMap<String, Object> body);

    /**
     * Posts to the same gift_id that get_giftbox reads, with a body. Both answer
     * GetGifBoxDetailsResponse, as does rewards_amount.
     */
    @POST("giftbox")
    Call<GetGifBoxDetailsResponse> giftbox(@Query("gift_id") String giftId, @Body HashMap<String, Object> body);

    @GET("gst_info")
    Call<GSTResponse> gst_info(@Query("gst_number") String gstNumber);

    @GET("home_page_config")
    Call<GetHomeConfigResponse> home_page_config();

    @POST("init_unified")
    Call<GetUnifiedResponse> init_unified(@Body HashMap<String, Object> body);

    @POST("insurance_providers")
    Call<CreateInsuranceProvideResponse> insurance_providers(@Body HashMap<String, Object> body);

    @GET("invoice")
    Call<GetInvoiceResponse> invoice(@Query("invoice_id") String invoiceId);

    @GET("invoice_pdf")
    Call<GetInvoicePDFResponse> invoice_pdf(@Query("invoice_id") String invoiceId);

    @GET("invoice_trips")
    Call<GetLedgerResponse> invoice_trips(@Query("customer_id") String customerId);

    /**
     * The two paths differ in case, and only khataShops takes a search. Both answer
     * GetOtherKhataShopsResponse.
     */
    @GET("khata_shops")
    Call<GetOtherKhataShopsResponse> khata_shops();

    @GET("khataShops")
    Call<GetOtherKhataShopsResponse> khataShops(@Query("search") String search);

    @GET("list_customers")
    Call<GetCustomersResponse> list_customers(@Query("page") int page, @Query("page_size") int pageSize, @Query("search") String search);

    @POST("loading_slip")
    Call<PDFResponse> loading_slip(@Body HashMap<String, Object> body);

    @GET("log_out")
    Call<GeneralResponse> log_out();

    /**
     * This is the only call here whose payload is a plain String inside BaseResponse.
     */
    @POST("logAppEvent")
    Call<BaseResponse<String>> logAppEvent(@Body HashMap<String, Object> body);

    @POST("login")
    Call<GetLoginResponse> login(@Body HashMap<String, Object> body);

    /**
     * The body is a Map of String to String, so every value must already be text.
     */
    @POST("logLeapEvent")
    Call<GeneralResponse> logLeapEvent(@Body Map<String, String> body);

    @POST("logPushDeeplink")
    Call<GeneralResponse> logPushDeeplink(@Body PushDeeplinkLogRequest body);

    @POST("maintenance_book_add_expenses")
    Call<GeneralExpenseTypeResponse> maintenance_book_add_expenses(@Body HashMap<String, Object> body);

    @GET("maintenance_book_expense_types")
    Call<GetExpensesTypeResponse> maintenance_book_expense_types();

    /**
     * Two overloads share one path with different methods: the POST sends a body and the GET only
     * bank_details_id. Both read CreateBankDetailsResponse.
     */
    @POST("markDefault")
    Call<CreateBankDetailsResponse> markDefault(@Body HashMap<String, Object> body);

    @GET("markDefault")
    Call<CreateBankDetailsResponse> markDefault(@Query("bank_details_id") String bankDetailsId);

    @GET("market_fuel_card_passbook")
    Call<GetFuelTransactionResponse> market_fuel_card_passbook(@Query("broker_id") String brokerId, @Query("page_size") int pageSize, @Query("page") int page);

    @POST("multi_user_add")
    Call<GetDriverResponse> multi_user_add(@Body HashMap<String, Object> body);

    @GET("next_lr_info")
    Call<CreateLRResponse> next_lr_info(@Query("trip_id") String tripId);

    /**
     * Notes are created by posting a map with trip_id and edited by posting a typed Note with
     * trip_id and a BigInteger note_id. noteDelete is a GET with the same two ids, and all three
     * read GeneralResponse.
     */
    @POST("noteCreate")
    Call<GeneralResponse> noteCreate(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    @GET("noteDelete")
    Call<GeneralResponse> noteDelete(@Query("trip_id") String tripId, @Query("note_id") BigInteger noteId);

    @POST("noteEdit")
    Call<GeneralResponse> noteEdit(@Body Note body, @Query("trip_id") String tripId, @Query("note_id") BigInteger noteId);

    @POST("office_custom_expense_type_add")
    Call<GeneralExpenseTypeResponse> office_custom_expense_type_add(@Body HashMap<String, Object> body);

    @GET("office_expense_types")
    Call<GetExpensesTypeResponse> office_expense_types();

    @GET("org_users")
    Call<GetOrgUserResponse> org_users();

    /**
     * org_users and org_users_status both answer GetOrgUserResponse.
     */
    @POST("org_users_status")
    Call<GetOrgUserResponse> org_users_status(@Body HashMap<String, Object> body);

    @GET("other_expenses_book_expense_types")
    Call<GetExpensesTypeResponse> other_expenses_book_expense_types();

    /**
     * Answers GetPnlMonthWiseResponse, the class vehicle_pnl_report also returns.
     */
    @GET("party_monthly_balance")
    Call<GetPnlMonthWiseResponse> party_monthly_balance(@Query("customer_id") long customerId);

    @POST("partyPassbookReportDownload")
    Call<PDFResponse> partyPassbookReportDownload(@Body HashMap<String, Object> body);

    @POST("partyPassbookReportPreview")
    Call<PDFResponse> partyPassbookReportPreview(@Body HashMap<String, Object> body);

    @POST("partySimpleKhataReportDownload")
    Call<PDFResponse> partySimpleKhataReportDownload(@Body HashMap<String, Object> body);

    @POST("partySimpleKhataReportPreview")
    Call<PDFResponse> partySimpleKhataReportPreview(@Query("party_id") long partyId, @Body HashMap<String, Object> body);

    @GET("payment_card_type")
    Call<GetCardTypeResponse> payment_card_type(@Query("card_number") String cardNumber);

    @GET("payment_eligibility")
    Call<GetPaymentEligibilityResponse> payment_eligibility();

    @POST("payment_update")
    Call<CreateTripResponse> payment_update(@Body HashMap<String, Object> body);

    @POST("payment_validate")
    Call<CreateTripResponse> payment_validate(@Body HashMap<String, Object> body);

    @GET("payments_banners")
    Call<GetPaymentBannerResponse> payments_banners();

    /**
     * Names the record by entity_type and entity_id in the query and answers
     * GetUserOrgRevenueResponse, the class user_org_revenue returns.
     */
    @POST("payments_receipts_consent")
    Call<GetUserOrgRevenueResponse> payments_receipts_consent(@Query("entity_type") String entityType, @Query("entity_id") String entityId, @Body HashMap<String, Object> body);

    @GET("pending_emi_dates")
    Call<GetPastEmiResponse> pending_emi_dates(@Query("vehicle_id") String vehicleId);

    @POST("pnlReportPreview")
    Call<PDFResponse> pnlReportPreview(@Body HashMap<String, Object> body);

    /**
     * POD calls follow the note calls: create posts a map with trip_id, and podDelete is a GET
     * with trip_id and a BigInteger pod_id.
     */
    @POST("podCreate")
    Call<GeneralResponse> podCreate(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    @GET("podDelete")
    Call<GeneralResponse> podDelete(@Query("trip_id") String tripId, @Query("pod_id") BigInteger podId);

    @POST("preferred_payment_modes")
    Call<GetPreferredPaymentMethods> preferred_payment_modes(@Body HashMap<String, Object> body);

    @POST("referral_payout")
    Call<GeneralResponse> referral_payout(@Body HashMap<String, Object> body);

    /**
     * Unlike generate_access_token, this call takes no header parameters, and it answers
     * GetLoginResponse.
     */
    @GET("refresh_token")
    Call<GetLoginResponse> refresh_token();

    /**
     * refreshTruckDocuments and getDocumentsRefreshStatus answer the same BaseResponse of
     * RefreshStatusDTO, so one parser reads both.
     */
    @GET("refreshTruckDocuments")
    Call<BaseResponse<RefreshStatusDTO>> refreshTruckDocuments();

    @POST("register_fuel_card")
    Call<CreateTruckResponse> register_fuel_card(@Body HashMap<String, Object> body);

    /**
     * Pages by page alone, with no page_size; vehicle_pnl_report does the same.
     */
    @GET("report_details")
    Call<GetGenericReportDetailsResponse> report_details(@Query("report_type") String reportType, @Query("page") int page);

    @GET("report_download")
    Call<PDFResponse> report_download(@Query("report_id") String reportId);

    @GET("reports_form")
    Call<GetGenericReportInputsResponse> reports_form(@Query("report_type") String reportType);

    @POST("reports_income_party")
    Call<GetPartyIncomeReport> reports_income_party(@Body HashMap<String, Object> body);

    @POST("reports_income_pnl")
    Call<GetPNLIncomeReport> reports_income_pnl(@Body HashMap<String, Object> body);

    /**
     * The three reports_income_ calls answer three different classes: GetPartyIncomeReport,
     * GetPNLIncomeReport and GetTruckReportResponse.
     */
    @POST("reports_income_truck")
    Call<GetTruckReportResponse> reports_income_truck(@Body HashMap<String, Object> body);

    @GET("reports_list")
    Call<GetAvailableReportsResponse> reports_list();

    @POST("requestCall")
    Call<BaseResponse<RequestCallResponse>> requestCall(@Body CallRequest body);

    @POST("reset_account")
    Call<GetResetAccountResponse> reset_account(@Body HashMap<String, Object> body);

    /**
     * Adds vehicle_id to the query, while simtrack_register_vehicle posts the body alone.
     */
    @POST("retry_simtrack_register_vehicle")
    Call<CreateTruckResponse> retry_simtrack_register_vehicle(@Body HashMap<String, Object> body, @Query("vehicle_id") String vehicleId);

    @GET("rewards")
    Call<GetGiftBoxResponse> rewards();

    @GET("rewards_amount")
    Call<GetGifBoxDetailsResponse> rewards_amount();

    @GET("rewards_unopened")
    Call<GetUnOpendGiftCountResponse> rewards_unopened();

    @POST("sendReferrerDetails")
    Call<GeneralResponse> sendReferrerDetails(@Body HashMap<String, Object> body);

    @POST("set_fuel_card_pin")
    Call<CreateTruckResponse> set_fuel_card_pin(@Body HashMap<String, Object> body);

    /**
     * The body is a String-only map, and the Void payload leaves only the envelope to read.
     */
    @POST("setPreferredHomeTab")
    Call<BaseResponse<Void>> setPreferredHomeTab(@Body HashMap<String, String> body);

    @POST("setTruckAvailability")
    Call<BaseResponse<Void>> setTruckAvailability(@Query("truck_id") long truckId, @Body TruckAvailabilityDTO body);

    @GET("shop_transaction")
    Call<GetTransactionResponse> shop_transaction(@Query("transaction_id") String transactionId);

    @GET("shop_transactions")
    Call<GetShopTransactionsResponse> shop_transactions(@Query("shop_id") String shopId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("shopReportDownload")
    Call<PDFResponse> shopReportDownload(@Query("shop_id") String shopId);

    @GET("shopReportPreview")
    Call<PDFResponse> shopReportPreview(@Query("shop_id") String shopId);

    /**
     * file_type and media_type are both Strings and are dropped from the URL when null.
     */
    @GET("sign_document")
    Call<GetPreSignUrlResponse> sign_document(@Query("file_type") String fileType, @Query("media_type") String mediaType);

    @POST("sim_track_start")
    Call<CreateTruckResponse> sim_track_start(@Body HashMap<String, Object> body);

    @GET("sim_track_vehicles")
    Call<GetTrucksResponse> sim_track_vehicles(@Query("search") String search);

    @GET("simple_khata_drivers")
    Call<GetDriversResponse> simple_khata_drivers();

    @POST("simple_truck_create")
    Call<CreateTruckResponse> simple_truck_create(@Body HashMap<String, Object> body);

    // Callers send String maps and Object maps; Retrofit takes no wildcard types, so the
    // map is raw.
    @POST("simple_truck_update")
    Call<CreateTruckResponse> simple_truck_update(@Body HashMap body, @Query("truck_id") String truckId);

    /**
     * simtrack_history and simtrack_vehicle_location take the same vehicle_id and read the same
     * GetHistoryResponse.
     */
    @GET("simtrack_history")
    Call<GetHistoryResponse> simtrack_history(@Query("vehicle_id") String vehicleId);

    @POST("simtrack_register_vehicle")
    Call<CreateTruckResponse> simtrack_register_vehicle(@Body HashMap<String, Object> body);

    @GET("simtrack_vehicle_location")
    Call<GetHistoryResponse> simtrack_vehicle_location(@Query("vehicle_id") String vehicleId);

    @GET("sparkline")
    Call<GetSparkLineResponse> sparkline();

    @GET("subscription_status")
    Call<GetSubScriptionResponse> subscription_status();

    @POST("supplierSimpleKhataReportDownload")
    Call<PDFResponse> supplierSimpleKhataReportDownload(@Body HashMap<String, Object> body);

    @POST("supplierSimpleKhataReportPreview")
    Call<PDFResponse> supplierSimpleKhataReportPreview(@Query("supplier_id") long supplierId, @Body HashMap<String, Object> body);

    @POST("trackPostTruck")
    Call<BaseResponse<Void>> trackPostTruck(@Body TrackPostTruckRequestDTO body);

    /**
     * Single-entry reads keyed by transaction_id all answer GetTransactionResponse: this call,
     * transaction_driver (which also needs entity_id), transaction_vendor, transaction_wallet,
     * transaction_history_user, shop_transaction, fastag_recharge and
     * fuel_card_transaction_details.
     */
    @GET("transaction_customer")
    Call<GetTransactionResponse> transaction_customer(@Query("transaction_id") String transactionId);

    @GET("transaction_driver")
    Call<GetTransactionResponse> transaction_driver(@Query("transaction_id") String transactionId, @Query("entity_id") String entityId);

    /**
     * The order is page, page_size, start_date, end_date and then type. Both the int pair and the
     * long pair are easy to swap, and a null type is left out.
     */
    @GET("transaction_history")
    Call<GetLedgerResponse> transaction_history(@Query("page") int page, @Query("page_size") int pageSize, @Query("start_date") long startDate, @Query("end_date") long endDate, @Query("type") String type);

    @GET("transaction_history_user")
    Call<GetTransactionResponse> transaction_history_user(@Query("transaction_id") String transactionId);

    @GET("transaction_vendor")
    Call<GetTransactionResponse> transaction_vendor(@Query("transaction_id") String transactionId);

    @GET("transaction_wallet")
    Call<GetTransactionResponse> transaction_wallet(@Query("transaction_id") String transactionId);

    @POST("transactionsReportDownload")
    Call<PDFResponse> transactionsReportDownload(@Body HashMap<String, Object> body);

    @POST("transactionsReportPreview")
    Call<PDFResponse> transactionsReportPreview(@Body HashMap<String, Object> body);

    @POST("trip_add_charge_type")
    Call<GeneralExpenseTypeResponse> trip_add_charge_type(@Body HashMap<String, Object> body);

    @POST("trip_add_expense_type")
    Call<GeneralExpenseTypeResponse> trip_add_expense_type(@Body HashMap<String, Object> body);

    /**
     * Sends the body and vehicle_id together, as vehicle_pnl, vehicle_pnl_pdf and
     * vehicle_document_book_pdf do.
     */
    @POST("trip_book_pdf")
    Call<PDFResponse> trip_book_pdf(@Body HashMap<String, Object> body, @Query("vehicle_id") String vehicleId);

    /**
     * vehicle_id is a boxed Long, so with null the request has no query at all.
     */
    @GET("trip_defaults")
    Call<GetTripDefultResponse> trip_defaults(@Query("vehicle_id") Long vehicleId);

    @GET("trip_expense_types")
    Call<GetTripExpenseTypeListResponse> trip_expense_types();

    @GET("trip_pdf")
    Call<PDFResponse> trip_pdf(@Query("trip_id") String tripId);

    @GET("truck_expense_types")
    Call<GetTruckExpenseListResponse> truck_expense_types();

    @POST("trueCallerLogin")
    Call<GetLoginResponse> trueCallerLogin(@Body HashMap<String, Object> body);

    /**
     * Update forms name the item in the query, with trip_id and advance_id, and send the new
     * values in the body.
     */
    @POST("update_advance")
    Call<CreateTripResponse> update_advance(@Body Advance body, @Query("trip_id") String tripId, @Query("advance_id") BigInteger advanceId);

    @POST("update_advance_trip")
    Call<CreateTripTransactionResponse> update_advance_trip(@Body HashMap<String, Object> body, @Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    @POST("update_charges")
    Call<CreateTripResponse> update_charges(@Body Charges body, @Query("trip_id") String tripId, @Query("charge_id") Long chargeId);

    @POST("update_consignee")
    Call<CreateConsigneeResponse> update_consignee(@Query("consignee_id") String consigneeId, @Body Consignee body);

    @POST("update_consignor")
    Call<CreateConsigneeResponse> update_consignor(@Query("consignor_id") String consignorId, @Body Consignee body);

    @POST("update_customer")
    Call<CustomerCreateResponse> update_customer(@Body HashMap<String, Object> body, @Query("customer_id") Long customerId);

    // Same two forms as create_deduction.
    @POST("update_deduction")
    Call<CreateTripResponse> update_deduction(@Body Deduction body, @Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    /**
     * Java picks the overload by body type, as for create_deduction. Both forms take trip_id and a
     * BigInteger transaction_id, while delete_deduction uses deduction_id.
     */
    @POST("update_deduction")
    Call<CreateTripTransactionResponse> update_deduction(@Body HashMap<String, Object> body, @Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    @POST("update_driver")
    Call<GetDriverResponse> update_driver(@Body HashMap<String, Object> body, @Query("driver_id") String driverId);

    @POST("update_invoice")
    Call<GetInvoiceResponse> update_invoice(@Body HashMap<String, Object> body, @Query("invoice_id") String invoiceId);

    @POST("update_lr")
    Call<CreateLRResponse> update_lr(@Query("lr_id") String lrId, @Body HashMap<String, Object> body);

    @POST("update_party_charge")
    Call<CreateTripTransactionResponse> update_party_charge(@Body HashMap<String, Object> body, @Query("trip_id") String tripId, @Query("transaction_id") String transactionId);

    @POST("update_payment")
    Call<CreateTripResponse> update_payment(@Body Advance body, @Query("trip_id") String tripId, @Query("payment_id") BigInteger paymentId);

    @POST("update_payment_trip")
    Call<CreateTripTransactionResponse> update_payment_trip(@Body HashMap<String, Object> body, @Query("trip_id") String tripId, @Query("transaction_id") BigInteger transactionId);

    @POST("update_product")
    Call<CreateProductResponse> update_product(@Body HashMap<String, Object> body, @Query("product_id") String productId);

    @POST("update_shop")
    Call<CustomerCreateResponse> update_shop(@Body HashMap<String, Object> body, @Query("shop_id") String shopId);

    @POST("update_shop_transaction")
    Call<CustomerCreateResponse> update_shop_transaction(@Body HashMap<String, Object> body, @Query("shop_id") String shopId, @Query("transaction_id") String transactionId);

    @POST("update_simple_driver")
    Call<GetDriverResponse> update_simple_driver(@Body HashMap<String, Object> body, @Query("driver_id") String driverId);

    // Raw map: see simple_truck_update.
    @POST("update_trip")
    Call<CreateTripResponse> update_trip(@Body HashMap body, @Query("trip_id") String tripId);

    // Raw map: see simple_truck_update.
    @POST("update_truck")
    Call<CreateTruckResponse> update_truck(@Body HashMap body, @Query("truck_id") String truckId);

    @POST("update_user")
    Call<GetLoginResponse> update_user(@Body HashMap<String, Object> body);

    /**
     * vendor_id is a boxed Long here but a String in getVendor and getVendorBankDetails.
     */
    @POST("update_vendor")
    Call<VendorCreateResponse> update_vendor(@Body HashMap<String, Object> body, @Query("vendor_id") Long vendorId);

    @POST("update_vendor_advance_trip")
    Call<CreateTripTransactionResponse> update_vendor_advance_trip(@Body HashMap<String, Object> body, @Query("transaction_id") BigInteger transactionId);

    @POST("update_vendor_deduction")
    Call<CreateTripTransactionResponse> update_vendor_deduction(@Body HashMap<String, Object> body, @Query("transaction_id") BigInteger transactionId);

    // Same forms as create_vendor_expense; the hire cost sheet sends Charges too.
    @POST("update_vendor_expense")
    Call<GeneralResponse> update_vendor_expense(@Body Expenses body, @Query("expense_id") Long expenseId);

    @POST("update_vendor_expense")
    Call<GeneralResponse> update_vendor_expense(@Body Charges body, @Query("expense_id") Long expenseId);

    /**
     * Only the map form takes expense_id as a String. The Expenses and Charges forms take a boxed
     * Long, so a null id there drops the key.
     */
    @POST("update_vendor_expense")
    Call<GetFuelExpenseResponse> update_vendor_expense(@Body HashMap<String, Object> body, @Query("expense_id") String expenseId);

    /**
     * This is the one vendor trip update whose transaction_id is a String.
     */
    @POST("update_vendor_expense_trip")
    Call<CreateTripTransactionResponse> update_vendor_expense_trip(@Body HashMap<String, Object> body, @Query("transaction_id") String transactionId);

    @POST("update_vendor_payment_trip")
    Call<CreateTripTransactionResponse> update_vendor_payment_trip(@Body HashMap<String, Object> body, @Query("transaction_id") BigInteger transactionId);

    @POST("updatebankdetails")
    Call<CreateBankDetailsResponse> updatebankdetails(@Body HashMap<String, Object> body, @Query("bank_details_id") String bankDetailsId);

    @POST("updatebankdetails_other")
    Call<CreateBankDetailsResponse> updatebankdetails_other(@Body HashMap<String, Object> body, @Query("bank_details_id") String bankDetailsId);

    /**
     * getCustomerSettings names the customer in the query, while this POST has only the body.
     */
    @POST("updateCustomerSettings")
    Call<GetCustomerSettings> updateCustomerSettings(@Body HashMap<String, Object> body);

    @POST("updateExpensesOffice")
    Call<GetFuelExpenseResponse> updateExpensesOffice(@Body HashMap<String, Object> body, @Query("expense_id") Long expenseId);

    @POST("updateOpeningBalance")
    Call<GeneralResponse> updateOpeningBalance(@Query("opening_balance_id") String openingBalanceId, @Body HashMap<String, Object> body);

    @POST("updateProfile")
    Call<BaseResponse<UserProfileResponse>> updateProfile(@Body HashMap<String, Object> body);

    @POST("updateReminderStatus")
    Call<GeneralResponse> updateReminderStatus(@Query("reminder_id") long reminderId, @Body HashMap<String, Object> body);

    @POST("updateTripStatus")
    Call<CreateTripResponse> updateTripStatus(@Body HashMap<String, Object> body, @Query("trip_id") String tripId);

    /**
     * Like addLoad, this sends journey_id in the query and the fields in the body.
     */
    @POST("updateVehicleDriver")
    Call<GeneralResponse> updateVehicleDriver(@Query("journey_id") String journeyId, @Body HashMap<String, Object> body);

    @POST("updateVehicleExpense")
    Call<CreateTripTransactionResponse> updateVehicleExpense(@Query("vehicle_id") long vehicleId, @Body HashMap<String, Object> body, @Query("transaction_id") BigInteger transactionId);

    @POST("updateVehicleMaintenance")
    Call<GetFuelExpenseResponse> updateVehicleMaintenance(@Query("truck_id") Long truckId, @Body HashMap<String, Object> body, @Query("expense_id") Long expenseId);

    /**
     * Contacts and SMS are uploaded as plain map bodies. The answers differ:
     * ContactSyncResponseDTO inside BaseResponse here, and GetExpenseTrackerResponse for
     * upload_sms.
     */
    @POST("upload_contacts")
    Call<BaseResponse<ContactSyncResponseDTO>> upload_contacts(@Body HashMap<String, Object> body);

    // Posts the file to the presigned URL from sign_document, not to the base URL.
    @Multipart
    @POST
    Call<ResponseBody> upload_document(@Url String url, @PartMap HashMap<String, RequestBody> fields, @Part MultipartBody.Part file);

    @POST("upload_sms")
    Call<GetExpenseTrackerResponse> upload_sms(@Body HashMap<String, Object> body);

    /**
     * The same QueryMap rule applies: no null map, key or value. Here the map is the whole query.
     */
    @GET("user_contacts")
    Call<GetDirectoryListResponse> user_contacts(@QueryMap Map<String, Object> options);

    @GET("user_get_referrals")
    Call<GetReferralInviterResponse> user_get_referrals();

    /**
     * user_kyc and user_kyc_update both post maps and read GetKYCResponse.
     */
    @POST("user_kyc")
    Call<GetKYCResponse> user_kyc(@Body HashMap<String, Object> body);

    @POST("user_kyc_update")
    Call<GetKYCResponse> user_kyc_update(@Body HashMap<String, Object> body);

    @GET("user_org_reports")
    Call<GetUserOrgReports> user_org_reports();

    @GET("user_org_revenue")
    Call<GetUserOrgRevenueResponse> user_org_revenue();

    @POST("user_payment_initiate")
    Call<CreateTripResponse> user_payment_initiate(@Body HashMap<String, Object> body);

    /**
     * user_payment_link and v2_user_payment_link take the same map and answer type; only the path
     * differs.
     */
    @POST("user_payment_link")
    Call<CreateTripResponse> user_payment_link(@Body HashMap<String, Object> body);

    @GET("user_transaction_limit")
    Call<GetTransactionLimitResponse> user_transaction_limit();

    @POST("v2_user_payment_link")
    Call<CreateTripResponse> v2_user_payment_link(@Body HashMap<String, Object> body);

    /**
     * vehicle_document, vehicle_document_update and getDocumentDetails all post maps and read
     * GetVechicleDetailResponse.
     */
    @POST("vehicle_document")
    Call<GetVechicleDetailResponse> vehicle_document(@Body HashMap<String, Object> body);

    @POST("vehicle_document_book_pdf")
    Call<PDFResponse> vehicle_document_book_pdf(@Body HashMap<String, Object> body, @Query("vehicle_id") String vehicleId);

    @POST("vehicle_document_update")
    Call<GetVechicleDetailResponse> vehicle_document_update(@Body HashMap<String, Object> body);

    /**
     * vehicle_fuel_book and vehicle_other_expenses_book share GetFuelExpensesResponse (plural),
     * which is distinct from the single-entry GetFuelExpenseResponse.
     */
    @POST("vehicle_fuel_book")
    Call<GetFuelExpensesResponse> vehicle_fuel_book(@Body HashMap<String, Object> body);

    /**
     * vehicle_log, customer_log and vendor_log all post maps and read GetTruckLogResponse.
     */
    @POST("vehicle_log")
    Call<GetTruckLogResponse> vehicle_log(@Body HashMap<String, Object> body);

    @POST("vehicle_other_expenses_book")
    Call<GetFuelExpensesResponse> vehicle_other_expenses_book(@Body HashMap<String, Object> body);

    @POST("vehicle_pnl")
    Call<GetPnlReportResponse> vehicle_pnl(@Body HashMap<String, Object> body, @Query("vehicle_id") String vehicleId);

    @POST("vehicle_pnl_pdf")
    Call<PDFResponse> vehicle_pnl_pdf(@Body HashMap<String, Object> body, @Query("vehicle_id") String vehicleId);

    @GET("vehicle_pnl_report")
    Call<GetPnlMonthWiseResponse> vehicle_pnl_report(@Query("vehicle_id") String vehicleId, @Query("page") int page);

    @GET("vehicle_truck_types")
    Call<GetVehicleTypeResponse> vehicle_truck_types();

    @GET("vendor_expense")
    Call<GetFuelExpenseResponse> vendor_expense(@Query("expense_id") String expenseId);

    @POST("vendor_log")
    Call<GetTruckLogResponse> vendor_log(@Body HashMap<String, Object> body);

    @POST("vendor_pdf")
    Call<PDFResponse> vendor_pdf(@Body HashMap<String, Object> body);

    @POST("vendor_pdf_download")
    Call<PDFResponse> vendor_pdf_download(@Body HashMap<String, Object> body);

    /**
     * Sends a typed VendorTransaction body with trip_id, and the answer is only a GeneralResponse.
     */
    @POST("vendor_transactions")
    Call<GeneralResponse> vendor_transactions(@Body VendorTransaction body, @Query("trip_id") String tripId);

    @POST("vendorPassbookReportDownload")
    Call<PDFResponse> vendorPassbookReportDownload(@Body HashMap<String, Object> body);

    @POST("vendorPassbookReportPreview")
    Call<PDFResponse> vendorPassbookReportPreview(@Body HashMap<String, Object> body);

    /**
     * Vendor payments have a single create form. Updates go to vendorPaymentUpdate with
     * payment_id, and getVendorPayment reads by payment_id alone.
     */
    @POST("vendorPaymentCreate")
    Call<GeneralResponse> vendorPaymentCreate(@Body HashMap<String, Object> body);

    @POST("vendorPaymentUpdate")
    Call<GeneralResponse> vendorPaymentUpdate(@Body HashMap<String, Object> body, @Query("payment_id") String paymentId);

    @GET("vendors")
    Call<AvailableCustomersResponse> vendors();

    /**
     * Here page comes before page_size, the same order as most listings.
     */
    @GET("wallet_passbook")
    Call<GetWalletTransactionResponse> wallet_passbook(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The path is sent with its spelling as written; walletReportPreview takes the same kind of
     * map body.
     */
    @POST("walleteportDownload")
    Call<PDFResponse> walleteportDownload(@Body HashMap<String, Object> body);

    @POST("walletReportPreview")
    Call<PDFResponse> walletReportPreview(@Body HashMap<String, Object> body);
}
