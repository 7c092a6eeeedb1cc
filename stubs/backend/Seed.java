// Stand-in for the app's REST back end (the real server can't be had): the settings a fresh server
// starts with (the app configuration and the expense type lists). They are state like the rest:
// tests and handlers may change them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Seed {
    private Seed() {
    }

    static final String CONFIG = """
            {
              "VehicleRegex": "^[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}$",
              "gstRegex": "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$",
              "panRegex": "^[A-Z]{5}[0-9]{4}[A-Z]$",
              "emailIdRegex": "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$",
              "upi_id_regex": "^[\\\\w.-]+@[\\\\w]+$",
              "ewayBillNumberRegex": "^[0-9]{12}$",
              "minimum": 1, "recommended": 1,
              "helpCenterNumber": "+910000000000", "helpCenterContactNumber": "+910000000000",
              "supportChatType": "whatsapp", "wallet_terminology": "Wallet",
              "button_debounce_time": "500", "trip_menu_display_mode": "list", "appUpdateMode": "none",
              "enableSmartlook": false, "enableUXCAM": false, "enableLanguageSelection": true,
              "is_loadboard_enabled": false, "disableFuelFunctionality": false, "showTransportPayBanner": 0,
              "event_tracking": {"mixpanel_is_enabled_app": 0, "mixpanel": false, "moengage": false,
                                 "segment": false, "ixtelin": false, "smartlook": {"status": false, "key": ""}},
              "online_payments_config": {"transactionLimit": 10000, "whiteListedUserTransactionLimit": 50000,
                                         "KycUserTransactionLimit": 50000, "polling_time_gap": 5, "showWidget": "1",
                                         "partyPaymentRequest": {"show": "1", "titleText": "Request money from a party", "subText": "Send a payment link"},
                                         "supplierPayout": {"show": "1", "titleText": "Pay a supplier", "subText": "To the supplier's bank account"},
                                         "driverPayout": {"show": "1", "titleText": "Pay a driver", "subText": "To the driver's bank account"},
                                         "shopPayout": {"show": "1", "titleText": "Pay a shop", "subText": "To the shop's bank account"}},
              "sim_tracking_config": {"is_sim_tracking_enabled": true, "trip_manual_refresh_limit": 5, "minimum_refresh_frequency_minutes": 30},
              "VEHICLE_TYPES": ["Open Body", "Container", "Trailer", "Tanker", "Tipper", "LCV"],
              "VEHICLE_BODY_TYPES": ["Open", "Closed", "Half Body"],
              "TRIP_EXPENSE_TYPE": ["Fuel_Expense", "Toll_Expense", "Loading_Expense", "Unloading_Expense", "Driver_Bhatta", "Police_Expense", "Other_Expense"],
              "TRIP_DEDUCTION_TYPE": ["Damage", "Shortage", "Commission", "TDS", "Other_Deduction"],
              "TRIP_DEDUCTION_TYPE_LIST": [{"value": "Damage", "display": "Damage"}, {"value": "Shortage", "display": "Shortage"},
                                           {"value": "Commission", "display": "Commission"}, {"value": "TDS", "display": "TDS"},
                                           {"value": "Other_Deduction", "display": "Other Deduction"}],
              "TRIP_CHARGE_TYPE_LIST": [{"value": "Loading_Charge", "display": "Loading Charge"}, {"value": "Unloading_Charge", "display": "Unloading Charge"},
                                        {"value": "Detention_Charge", "display": "Detention Charge"}, {"value": "Other_Charge", "display": "Other Charge"}],
              "EXPENSE_TYPES": [{"value": "Fuel_Expense", "display": "Fuel Expense"}, {"value": "Toll_Expense", "display": "Toll Expense"},
                                {"value": "Loading_Expense", "display": "Loading Expense"}, {"value": "Driver_Bhatta", "display": "Driver Bhatta"}],
              "supported_languages": [
                {"code": "en", "display": "English", "display_in_icon": "A", "color_code": "#1E88E5"},
                {"code": "hi", "display": "हिन्दी", "display_in_icon": "अ", "color_code": "#43A047"}],
              "onboarding_testimonial": [],
              "trip_billing_types": {"more_billing_types": [
                {"display": "Per Tonne", "plural_display": "Tonnes", "unit_display": "Tonne"},
                {"display": "Per Kg", "plural_display": "Kgs", "unit_display": "Kg"},
                {"display": "Per KM", "plural_display": "KMs", "unit_display": "KM"}]},
              "VEHICLE_DOCUMENT_TYPES": {
                "RC": {"name": "Registration Certificate", "type": "RC", "documentNumberFieldName": "RC number", "maxImageCount": 4, "minImageCount": 1},
                "INSURANCE": {"name": "Insurance", "type": "INSURANCE", "documentNumberFieldName": "Policy number", "maxImageCount": 4, "minImageCount": 1},
                "PERMIT": {"name": "Permit", "type": "PERMIT", "documentNumberFieldName": "Permit number", "maxImageCount": 4, "minImageCount": 1},
                "FITNESS": {"name": "Fitness Certificate", "type": "FITNESS", "documentNumberFieldName": "Fitness certificate number", "maxImageCount": 4, "minImageCount": 1},
                "POLLUTION": {"name": "Pollution Certificate", "type": "POLLUTION", "documentNumberFieldName": "PUC number", "maxImageCount": 4, "minImageCount": 1},
                "Other_Document": {"name": "Other Document", "type": "Other_Document", "documentNumberFieldName": "Document number", "maxImageCount": 4, "minImageCount": 1}},
              "USER_DOCUMENT_TYPES": {
                "PAN": {"name": "PAN Card", "type": "PAN", "documentNumberFieldName": "PAN number", "maxImageCount": 2, "minImageCount": 1},
                "AADHAAR": {"name": "Aadhaar Card", "type": "AADHAAR", "documentNumberFieldName": "Aadhaar number", "maxImageCount": 2, "minImageCount": 1}},
              "COMPANY_DOCUMENT_TYPES": {
                "GST": {"name": "GST Certificate", "type": "GST", "documentNumberFieldName": "GSTIN", "maxImageCount": 2, "minImageCount": 1}},
              "tests": {},
              "campaign_events_query_params": [],
              "trip_filters_config": [
                {"key": "tripStatus", "displayName": "Status", "filterType": "multi_select"},
                {"key": "customerId", "displayName": "Party", "filterType": "search", "metadata": {"searchPlaceholder": "Search party"}},
                {"key": "vehicleId", "displayName": "Truck", "filterType": "truck"},
                {"key": "startDate", "displayName": "Date", "filterType": "date"}],
              "trip_filter_key_mapping": {"customerId": "customerId", "startDate": "startDate", "tripStatus": "tripStatus", "vendorId": "vendorId"},
              "directory_frontend": {
                "directoryContactPermissionBanner": {"title": "Find transporters you know", "description": "Connect your contacts to see who is already on the directory"},
                "directoryContactPermissionDialog": {"title": "Allow access to your contacts", "description": "The directory finds the transporters you know from your contacts. Turn on Contacts for the app in its settings.",
                  "positiveCtaText": "Open settings", "negativeCtaText": "Cancel"},
                "directoryEmptyState": {"header": "No transporters found", "description": "Transporters who match will show here"},
                "directoryBrowsingLimitBottomSheet": {"title": "Daily limit reached", "description": "You have seen all the profiles you can see today. Please come back tomorrow.", "negativeCtaText": "OK"},
                "directoryCompleteYourProfileBottomSheet": {"title": "Complete your profile", "description": "Add your city, trucks and routes so that members can find and call you.",
                  "positiveCtaText": "Complete", "negativeCtaText": "Skip now"},
                "directoryVerifyProfileBottomSheet": {"title": "Verify your profile", "description": "Verified transporters get more calls.", "positiveCtaText": "Verify now", "negativeCtaText": "Later"},
                "directoryProfileCallsInfoBottomSheet": {"title": "Your number is safe", "header": "Calls come through the app",
                  "description": "Members who call you from the directory do not see your phone number.", "ctaText": "OK"},
                "directoryIncompleteProfileSaveDialog": {"description": "Your profile is not complete yet. Save what you filled and finish it later?",
                  "positiveCtaText": "Continue", "negativeCtaText": "Save and exit"},
                "directoryVerifiedProfileDialog": {"title": "Your profile is verified", "description": "Members now see the verified badge on your profile."}},
              "users_from_contacts_banner": "Transporters from your contacts\\nSee who is already on the directory",
              "post_truck_states_list": ["Maharashtra", "Gujarat", "Madhya Pradesh", "Karnataka"],
              "post_truck_share_message": "*Truck available*<br>@truck_capacity @truck_type<br>Now at: @current_truck_location<br>@company_name, @contact_number",
              "contact_syncing_popup": {"text": "Finding your contacts on the app", "subtext": "This takes a few seconds"},
              "contact_synced_popup": {"text": "Your contacts are synced", "subtext": "Call them from the directory"},
              "contact_synced_popup_empty_state": {"text": "None of your contacts use the app yet", "subtext": "Invite them to find more transporters"},
              "tpbook_pro_config": {"items": [
                {"title": "E-LR", "description": "Make lorry receipts for your trips"},
                {"title": "Trip bill sharing", "description": "Share trip bills with your parties"},
                {"title": "SIM tracking", "description": "Track your trucks on the driver's phone"}]},
              "helpCenterConfig": {"call": "+910000000000", "whatsapp": "+910000000000", "call_for_loads": "0000000000",
                                   "call_payments_hotline": "+910000000000"},
              "help_video_playlist_3": {"categories": [
                {"key": "trips", "name": "Trips", "videos": [
                  {"en": {"title": "Add a trip", "description": "Add a trip with its party and truck", "video_id": "addtrip01", "duration": "2:10"},
                   "hi": {"title": "ट्रिप जोड़ें", "description": "पार्टी और ट्रक के साथ ट्रिप जोड़ें", "video_id": "addtrip01hi", "duration": "2:20"}},
                  {"en": {"title": "Record a payment", "description": "Record what the party paid", "video_id": "payment01", "duration": "1:45"},
                   "hi": {"title": "भुगतान दर्ज करें", "description": "पार्टी ने जो भुगतान किया वह दर्ज करें", "video_id": "payment01hi", "duration": "1:50"}}]}],
                "mapping": {"empty_ledger": {"title": "Start your khata", "video_id": "emptyledger01", "duration": "1:30"},
                            "fastag_intro": {"title": "Recharge a FASTag", "video_id": "fastag01", "duration": "1:10"},
                            "single_trip": {"title": "A trip's page", "video_id": "singletrip01", "duration": "2:00"},
                            "add_trip": {"title": "Add a trip", "video_id": "addtrip01", "duration": "2:10"},
                            "party_details": {"title": "A party's khata", "video_id": "partydetails01", "duration": "1:40"},
                            "party_payments": {"title": "A party's payments", "video_id": "partypayments01", "duration": "1:20"},
                            "party_profile": {"title": "A party's settings", "video_id": "partyprofile01", "duration": "1:00"},
                            "add_party_payment": {"title": "Record a payment", "video_id": "payment01", "duration": "1:45"},
                            "party_monthly_balance": {"title": "Monthly balances", "video_id": "monthlybalance01", "duration": "1:10"},
                            "single_supplier": {"title": "A supplier's khata", "video_id": "supplier01", "duration": "1:30"},
                            "driver_details": {"title": "A driver's khata", "video_id": "driver01", "duration": "1:30"},
                            "single_truck": {"title": "A truck's books", "video_id": "truck01", "duration": "1:50"},
                            "bank_details": {"title": "Add a bank account", "video_id": "bank01", "duration": "1:00"}},
                "sim_tracking_intro_video": "simtracking01"},
              "exit_app_popup": {"backdrop_title": "Before you go", "heading": "Try these in the app", "items": [
                {"item_key": "exit_trips", "item_display_name": "Add a trip", "item_subtext": "Keep trip accounts",
                 "item_deeplink": "https://app.freightledger.example/trips"}]},
              "user_try_first_config": {
                "new": {"text": "What do you want to try first?", "options": [
                  {"key": "khata", "display_name": "Keep trip accounts", "marketing_text": "Trips, parties and payments in one place"},
                  {"key": "directory", "display_name": "Find transporters", "marketing_text": "Search the transport directory"}]},
                "reactivated": {"text": "Welcome back! What do you want to do?", "options": [
                  {"key": "khata", "display_name": "Keep trip accounts", "marketing_text": "Trips, parties and payments in one place"},
                  {"key": "payments", "display_name": "Send money", "marketing_text": "Pay suppliers and drivers"}]}},
              "filter_empty_state": {"icon": "", "sub-text": "No transactions match the filters you chose"},
              "supplier_payout_without_trip": {"text": "No trips on suppliers' trucks yet",
                                               "sub_text": "Add a trip on a hired truck, then pay its supplier for it here"},
              "invoice_config": {"showInvoice": 1, "showGstPercentage": 1,
                                 "gst": {"show_gst": "1", "gst_types": ["IGST", "CGST + SGST"], "gst_percentages": ["5%", "12%", "18%", "28%"]}},
              "fastag_config": {"show": "1", "inactiveMessage": "Your FASTag is <b>inactive</b>. Ask the bank that issued it to activate it",
                                "balanceNullText": "Balance not checked yet"},
              "fuel_card": {"show": "1", "listing_page_title": "Diesel card", "listing_page_text": "Fill diesel at partner pumps with a card for each truck"},
              "referral_config_v3": {"show_referral": "1", "referral_amount": "100", "referral_page_title": "Invite and earn ₹@referral_amount",
                                     "referral_widget_text": "Invite transporters and earn ₹@referral_amount for each",
                                     "referral_education_header": "Earn ₹@referral_amount for each transporter you invite",
                                     "successful_invite_backdrop_subtext": "You get ₹@referral_amount when your friend makes the first payment",
                                     "invited_contact_backdrop_subtext": "Remind @contact_name to join with your link",
                                     "joined_contact_backdrop_subtext": "You get ₹@referral_amount when @contact_name makes the first payment"},
              "security_faqs": {"faqs": [
                {"title": "Is my data safe?", "message": "Your books are kept on our servers and only your business can see them"},
                {"title": "Is my data backed up?", "message": "Every entry is saved online as you make it, so a new phone signs in to the same books"}]},
              "walletConfig": {"introTitle": "Pay from your wallet", "joiningCashbackAmount": "0",
                               "introMessage": "Add money to your wallet and send it to parties, suppliers, drivers and shops",
                               "successMessage": "Your wallet is ready. Add money to it to start paying"},
              "diesel_price_list_in_trip_cost_calculator": {"show_widget": 1, "widget_text": "Diesel prices on this route"},
              "trip_cost_estimator_popular_cities": [
                {"gPId": "city-delhi", "city": "Delhi", "state": "Delhi", "cityId": 1},
                {"gPId": "city-mumbai", "city": "Mumbai", "state": "Maharashtra", "cityId": 2},
                {"gPId": "city-pune", "city": "Pune", "state": "Maharashtra", "cityId": 3},
                {"gPId": "city-ahmedabad", "city": "Ahmedabad", "state": "Gujarat", "cityId": 5},
                {"gPId": "city-bengaluru", "city": "Bengaluru", "state": "Karnataka", "cityId": 9},
                {"gPId": "city-chennai", "city": "Chennai", "state": "Tamil Nadu", "cityId": 10},
                {"gPId": "city-kolkata", "city": "Kolkata", "state": "West Bengal", "cityId": 11},
                {"gPId": "city-hyderabad", "city": "Hyderabad", "state": "Telangana", "cityId": 17}],
              "trip_cost_calculator_popup": {"display_icon": "", "heading": "Trip cost estimate", "text": "Was this estimate useful?",
                                             "subtext": "Tell us with Like or Dislike"},
              "truck_docs_refresh_polling": {"interval": 5, "limit": 10},
              "vahan_info_empty_state": {"header": "Know when your truck papers expire", "imageUrl": "", "ctaText": "View expiry dates",
                                         "description": "See the insurance, permit, fitness and pollution certificates of each of your trucks"},
              "vahan_info_popup_delay": "2000",
              "transportPay_value_sell": [
                {"header_text": "Pay from the app", "sub_text": "Send money to a supplier's, driver's or shop's bank account", "image_url": ""},
                {"header_text": "Kept in your books", "sub_text": "Each payment is added to the supplier's, driver's or shop's khata", "image_url": ""},
                {"header_text": "Pay from your wallet", "sub_text": "Money added to the wallet can be sent to parties, suppliers, drivers and shops", "image_url": ""}],
              "tollguru_vehicle_types": [
                {"name": "2 Axle Truck", "type": "2AxlesTruck"}, {"name": "3 Axle Truck", "type": "3AxlesTruck"},
                {"name": "4 Axle Truck", "type": "4AxlesTruck"}, {"name": "5 Axle Truck", "type": "5AxlesTruck"},
                {"name": "6 Axle Truck", "type": "6AxlesTruck"}, {"name": "7 Axle Truck", "type": "7AxlesTruck"}]
            }""";

    /** The home screen layout (getHomePageConfig2): bottom tabs (icons: app drawables), their sections and items. */
    static final String HOME = """
            [
              {"bottom_tab_key": "khata", "bottom_tab_display_name": "Khata", "show_tab": 1, "image_key": "ic_party_txn_simple_khata", "sections": [
                {"section_key": "party_balance_widget", "section_display_name": "Party balance", "section_type": "primary", "show_section": 1, "items": []},
                {"section_key": "khata", "section_display_name": "Books", "section_type": "basic", "show_section": 1, "expand_section": 1, "items_per_row": 4, "items": [
                  {"item_key": "trips", "item_display_name": "Trips", "item_deeplink": "https://app.freightledger.example/trips", "show_item": 1},
                  {"item_key": "parties", "item_display_name": "Parties", "item_deeplink": "https://app.freightledger.example/party-ledger", "show_item": 1},
                  {"item_key": "suppliers", "item_display_name": "Suppliers", "item_deeplink": "https://app.freightledger.example/supplier-ledger", "show_item": 1},
                  {"item_key": "drivers", "item_display_name": "Drivers", "item_deeplink": "https://app.freightledger.example/driver-ledger", "show_item": 1},
                  {"item_key": "shops", "item_display_name": "Shops", "item_deeplink": "https://app.freightledger.example/shops", "show_item": 1},
                  {"item_key": "expenses", "item_display_name": "Expenses", "item_deeplink": "https://app.freightledger.example/expenses/expenses", "show_item": 1},
                  {"item_key": "reports", "item_display_name": "Reports", "item_deeplink": "https://app.freightledger.example/in-app-reports", "show_item": 1},
                  {"item_key": "reminders", "item_display_name": "Reminders", "item_deeplink": "https://app.freightledger.example/my-reminders/pending", "show_item": 1}]}]},
              {"bottom_tab_key": "payments", "bottom_tab_display_name": "Payments", "show_tab": 1, "image_key": "pay_supplier_payment", "sections": [
                {"section_key": "payments_primary_widget", "section_display_name": "Wallet", "section_type": "primary", "show_section": 1, "items": []},
                {"section_key": "payments", "section_display_name": "Payments", "section_type": "basic", "show_section": 1, "expand_section": 1, "items_per_row": 4, "items": [
                  {"item_key": "money_transfer", "item_display_name": "Send money", "item_deeplink": "https://app.freightledger.example/money-transfer", "show_item": 1},
                  {"item_key": "wallet", "item_display_name": "Wallet", "item_deeplink": "https://app.freightledger.example/wallet-passbook", "show_item": 1},
                  {"item_key": "transactions", "item_display_name": "History", "item_deeplink": "https://app.freightledger.example/transaction-history", "show_item": 1},
                  {"item_key": "bank", "item_display_name": "Bank accounts", "item_deeplink": "https://app.freightledger.example/bank-details", "show_item": 1},
                  {"item_key": "rewards", "item_display_name": "Rewards", "item_deeplink": "https://app.freightledger.example/rewards", "show_item": 1}]}]},
              {"bottom_tab_key": "directory", "bottom_tab_display_name": "Directory", "show_tab": 1, "image_key": "ic_truck_directory", "sections": [
                {"section_key": "directory", "section_display_name": "Directory", "section_type": "basic", "show_section": 1, "expand_section": 1, "items": []}]},
              {"bottom_tab_key": "tools", "bottom_tab_display_name": "Tools", "show_tab": 1, "image_key": "ic_more_secondary", "sections": [
                {"section_key": "trucks", "section_display_name": "Trucks", "section_type": "basic", "show_section": 1, "expand_section": 1, "items_per_row": 4, "items": [
                  {"item_key": "add_truck", "item_display_name": "Add truck", "item_deeplink": "https://app.freightledger.example/trucks/new", "show_item": 1},
                  {"item_key": "truck_info", "item_display_name": "Truck info", "item_deeplink": "https://app.freightledger.example/truck_info", "show_item": 1},
                  {"item_key": "tracking", "item_display_name": "Tracking", "item_deeplink": "https://app.freightledger.example/sim-tracking-vehicles", "show_item": 1},
                  {"item_key": "post_truck", "item_display_name": "Post truck", "item_deeplink": "https://app.freightledger.example/post-truck", "show_item": 1}]},
                {"section_key": "more", "section_display_name": "More", "section_type": "basic", "show_section": 1, "expand_section": 1, "items_per_row": 4, "items": [
                  {"item_key": "add_party", "item_display_name": "Add party", "item_deeplink": "https://app.freightledger.example/add-party", "show_item": 1},
                  {"item_key": "party_balance", "item_display_name": "Party balance", "item_deeplink": "https://app.freightledger.example/party_balance", "show_item": 1},
                  {"item_key": "referral", "item_display_name": "Refer", "item_deeplink": "https://app.freightledger.example/referral", "show_item": 1},
                  {"item_key": "languages", "item_display_name": "Language", "item_deeplink": "https://app.freightledger.example/languages", "show_item": 1},
                  {"item_key": "request_demo", "item_display_name": "Request demo", "item_deeplink": "https://app.freightledger.example/request_demo", "show_item": 1}]}]},
              {"bottom_tab_key": "expense", "bottom_tab_display_name": "FASTag", "show_tab": 1, "image_key": "pay_fastag_payment", "sections": []}
            ]""";

    /** group -> [value, display, expenseParentType] rows of the built-in expense types. */
    static final String[][] TYPES = {
            {"trip_expense", "Fuel_Expense", "Fuel Expense", "trip"},
            {"trip_expense", "Toll_Expense", "Toll Expense", "trip"},
            {"trip_expense", "Loading_Expense", "Loading Expense", "trip"},
            {"trip_expense", "Unloading_Expense", "Unloading Expense", "trip"},
            {"trip_expense", "Driver_Bhatta", "Driver Bhatta", "trip"},
            {"trip_expense", "Police_Expense", "Police Expense", "trip"},
            {"trip_expense", "Vehicle_Hire_Cost", "Vehicle Hire Cost", "trip"},
            {"trip_expense", "Other_Expense", "Other Expense", "trip"},
            {"trip_charge", "Loading_Charge", "Loading Charge", "trip"},
            {"trip_charge", "Unloading_Charge", "Unloading Charge", "trip"},
            {"trip_charge", "Detention_Charge", "Detention Charge", "trip"},
            {"trip_charge", "Other_Charge", "Other Charge", "trip"},
            {"trip_deduction", "Damage", "Damage", "trip"},
            {"trip_deduction", "Shortage", "Shortage", "trip"},
            {"trip_deduction", "Commission", "Commission", "trip"},
            {"trip_deduction", "TDS", "TDS", "trip"},
            {"trip_deduction", "Other_Deduction", "Other Deduction", "trip"},
            {"maintenance", "Repair", "Repair", "maintenance"},
            {"maintenance", "Service", "Service", "maintenance"},
            {"maintenance", "Tyre", "Tyre", "maintenance"},
            {"maintenance", "Spare_Parts", "Spare Parts", "maintenance"},
            {"other_expenses", "Driver_Salary", "Driver Salary", "driver"},
            {"other_expenses", "Driver_Bhatta", "Driver Bhatta", "driver"},
            {"other_expenses", "Toll_Expense", "Toll Expense", "other"},
            {"other_expenses", "Parking", "Parking", "other"},
            {"office", "Rent", "Rent", "office_expenses"},
            {"office", "Salary", "Salary", "office_expenses"},
            {"office", "Electricity", "Electricity", "office_expenses"},
            {"office", "Stationery", "Stationery", "office_expenses"},
    };

    /** The page that the wallet passbook's Help opens (walletConfig.helpLink), served by the back end. */
    /** The help pages that config links open, served by the back end: file, title, text. */
    static final String[][] PAGES = {
            {"wallet-help.html", "Wallet passbook", "The passbook lists the money added to your wallet and the payments made from it, newest first."},
            {"wallet-recharge-help.html", "Add money to your wallet", "Send money from any bank app to the wallet's account number and IFSC shown on this screen,"
                    + " or pick an amount and pay with UPI, card or net banking. The money shows in the wallet as soon as the bank confirms it."},
            {"fuel-card-faq.html", "Diesel card", "Each truck gets its own diesel card. Recharge it from the app and fill diesel at any partner pump with the card's PIN."},
            {"payment-help.html", "Paying in the app", "Pick UPI, card or net banking and finish the payment on your bank's page."
                    + " The payment shows as successful in the app once the bank confirms it."},
            {"referral-terms.html", "Referral terms", "You earn the referral amount when a transporter you invited joins with your link and makes the first payment in the app."},
            {"upi-help.html", "How to find a UPI ID", "Open your UPI app (BHIM, Google Pay, PhonePe or your bank's app) and look under your profile:"
                    + " the UPI ID reads like 9999999999@ybl. Ask the person you pay for theirs in the same way."},
    };

    /** A business card design as a served picture: the background colour with a band of the accent colour at the left. */
    static byte[] cardImage(int width, int height, int background, int accent) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) img.setRGB(x, y, x < width / 8 ? accent : background);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void into(Store s, StubBackend b) {
        JsonObject settings = s.coll("settings");
        settings.add("config", JsonParser.parseString(CONFIG));
        JsonObject config = settings.getAsJsonObject("config");
        String[] links = new String[PAGES.length];
        for (int i = 0; i < PAGES.length; i++) {
            links[i] = b.putFile(PAGES[i][0], ("<html><head><title>" + PAGES[i][1] + "</title></head><body><h3>" + PAGES[i][1] + "</h3><p>"
                    + PAGES[i][2] + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        config.getAsJsonObject("walletConfig").addProperty("helpLink", links[0]);
        config.getAsJsonObject("walletConfig").addProperty("howToMakePaymentHelpLink", links[1]);
        config.getAsJsonObject("fuel_card").addProperty("faq", links[2]);
        config.add("pg_page_config", J.obj("help_button_link", links[3]));
        config.getAsJsonObject("referral_config_v3").addProperty("tnc_url", links[4]);
        config.getAsJsonObject("online_payments_config").addProperty("howUpiWorks", links[5]);
        // the directory's intro video: a stand-in file by its name (the tests' VideoView plays nothing)
        config.add("directory_onboarding_flow", J.obj("onboarding_video_link", b.putFile("directory-intro.mp4", new byte[0])));
        // two designs: a light card with dark text and a dark card with light text (colours as BusinessCard names them)
        JsonArray cards = new JsonArray();
        String[][] designs = {{"classic", "#FFF8E7", "#C62828", "#212121", "#C62828", "#424242"}, {"night", "#1A237E", "#FFC107", "#FFFFFF", "#FFC107", "#E8EAF6"}};
        for (String[] d : designs) {
            int bg = Integer.parseInt(d[1].substring(1), 16), accent = Integer.parseInt(d[2].substring(1), 16);
            cards.add(J.obj("background_image", b.putFile("card-" + d[0] + "-small.png", cardImage(160, 96, bg, accent)),
                    "large_bg_image", b.putFile("card-" + d[0] + ".png", cardImage(600, 360, bg, accent)),
                    "name_color", d[3], "company_name_color", d[4], "city_color", d[5], "phone_number_color", d[5],
                    "work_type_color", d[5], "image_border_color", d[4]));
        }
        config.add("business_card", cards);
        int order = 0;
        for (String[] t : TYPES) {
            s.insert("expense_types", J.obj("group", t[0], "value", t[1], "display", t[2],
                    "expenseParentType", t[3], "display_order", ++order, "is_custom", false));
        }
        settings.add("enums", enums());
        settings.add("home", JsonParser.parseString(HOME));
        JsonArray places = new JsonArray();
        for (String c : CITIES) places.add(J.obj("city", c.split(":")[0], "state", c.split(":")[1]));
        settings.add("places", places);
    }

    static final String[] CITIES = {"Delhi:Delhi", "Mumbai:Maharashtra", "Pune:Maharashtra", "Nagpur:Maharashtra",
            "Ahmedabad:Gujarat", "Surat:Gujarat", "Jaipur:Rajasthan", "Jodhpur:Rajasthan", "Bengaluru:Karnataka", "Chennai:Tamil Nadu",
            "Kolkata:West Bengal", "Lucknow:Uttar Pradesh", "Kanpur:Uttar Pradesh", "Indore:Madhya Pradesh", "Bhopal:Madhya Pradesh",
            "Ludhiana:Punjab", "Hyderabad:Telangana", "Raipur:Chhattisgarh"};

    /** The directory enumerations (personas, truck types, work experience, states). */
    private static JsonObject enums() {
        JsonObject e = new JsonObject();
        e.add("personas", rows("1:Fleet Owner", "2:Transporter", "3:Broker", "4:Driver"));
        e.add("truckTypes", rows("1:Open Body", "2:Container", "3:Trailer", "4:Tanker", "5:Tipper", "6:LCV"));
        e.add("workExperiences", rows("1:0-2 years", "2:2-5 years", "3:5-10 years", "4:10+ years"));
        e.add("states", rows("1:Maharashtra", "2:Gujarat", "3:Rajasthan", "4:Karnataka", "5:Tamil Nadu",
                "6:Delhi", "7:Uttar Pradesh", "8:Punjab", "9:Madhya Pradesh", "10:West Bengal"));
        // each state's GST code (its TIN), which an invoice's place of supply carries
        String[] tins = {"27", "24", "08", "29", "33", "07", "09", "03", "23", "19"};
        for (int i = 0; i < tins.length; i++) e.getAsJsonArray("states").get(i).getAsJsonObject().addProperty("TIN", tins[i]);
        return e;
    }

    private static JsonArray rows(String... idLabel) {
        JsonArray a = new JsonArray();
        for (String r : idLabel) {
            String[] p = r.split(":", 2);
            a.add(J.obj("id", p[0], "key", p[1], "longLabel", p[1],
                    "subText", "", "icon", "", "isFilter", true));
        }
        return a;
    }
}
