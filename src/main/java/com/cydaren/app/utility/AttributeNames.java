/*
 * Holds string keys as named constants so other code can refer to each key through a field instead
 * of repeating the literal. Every member is a public static final String set from a literal, which
 * makes each one a compile-time constant. The Java compiler copies the value into every class that
 * reads it, so a changed value only reaches classes that are recompiled. The class has no state
 * and no methods, so no call order applies. Field names and string values often differ, so callers
 * must use the field rather than retype its name as a literal.
 */
package com.cydaren.app.utility;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. An instance has no
 * fields of its own, and every constant is reached statically, as in AttributeNames.amount.
 */
public class AttributeNames {

    /**
     * Most values repeat their field name in lower case with underscores. Where a value uses
     * hyphens, spaces, capitals or a different word, a lookup by the exact literal must match that
     * value, because String.equals is case-sensitive and counts every character.
     */
    public static final String shop_contact_number = "shop_contact_number";
    public static final String cashback_amount = "cashback_amount";
    public static final String signature_url = "signature_url";
    public static final String driver_status = "driver_status";
    public static final String advanced_amount = "advanced_amount";
    public static final String origin = "origin";
    public static final String trip_id_list = "trip_id_list";
    public static final String destination = "destination";
    public static final String section_display_name = "section_display_name";
    public static final String mode = "mode";
    public static final String trucks_selected = "trucks_selected";
    public static final String amount = "amount";
    /**
     * The value is total-amount, with a hyphen where the field name has an underscore. A key
     * written through this constant will not be found under the literal "total_amount".
     */
    public static final String total_amount = "total-amount";
    public static final String route_time = "route_time";
    public static final String payment_amount = "payment_amount";
    public static final String recharge_amount = "recharge_amount";
    public static final String balance = "balance";
    public static final String capacity = "capacity";
    public static final String company_name = "company_name";
    /**
     * created_trough_contacts and created_via hold the identical string created-via, so an entry
     * written under one is read back under the other. As interned literals they also compare equal
     * with ==, though == against a string built at runtime would not.
     */
    public static final String created_trough_contacts = "created-via";
    public static final String created_via = "created-via";
    public static final String driver_contact_number = "driver_contact_number";
    public static final String expense_amount = "expense_amount";
    public static final String state = "state";
    public static final String city_name = "city_name";
    public static final String route_cost = "route_cost";
    public static final String fastag_balance = "fastag_balance";
    public static final String route_distance = "route_distance";
    public static final String shop_name = "shop_name";
    public static final String supplier_name = "supplier_name";
    public static final String toll_cost = "toll_cost";
    public static final String user_state = "user_state";
    public static final String tab_name = "tab_name";
    public static final String supplier_payout_amount = "supplier_payout_amount";
    public static final String trip_payment_amount = "trip_payment_amount";
    public static final String pan_number = "pan_number";
    public static final String gst_number = "gst_number";
    public static final String confirm_account_number = "confirm_account_number";
    public static final String ifsc_code = "ifsc_code";
    public static final String upi_id = "upi_id";
    public static final String account_holder_name = "account_holder_name";
    public static final String account_number = "account_number";
    public static final String trip_supplier_balance = "trip_supplier_balance";
    public static final String document_number = "document_number";
    public static final String trucks_count = "trucks_count";
    /**
     * The value is clicked_from_item, not item_name. The plain string item_name is held by
     * section_item_name further down, so the two fields produce different keys.
     */
    public static final String item_name = "clicked_from_item";
    public static final String trip_start_date = "trip_start_date";
    public static final String due_date = "due_date";
    public static final String diesel_pump = "diesel_pump";
    public static final String km_reading = "km_reading";
    public static final String driver_balance = "driver_balance";
    public static final String trip_supplier_payout_amount = "trip_supplier_payout_amount";
    public static final String trip_party_balance = "trip_party_balance";
    public static final String supplier_id = "supplier_id";
    public static final String user_gst_number = "user_gst_number";
    public static final String user_company_name = "user_company_name";
    public static final String number_of_vehicles = "number_of_vehicles";
    public static final String rate = "rate,";
    public static final String quantity = "quantity";
    public static final String trip_id = "trip_id";
    public static final String supplier_phone_number = "supplier_phone_number";
    public static final String expenses_type = "expenses_type";
    public static final String expenses_amount = "expenses_amount";
    public static final String terms_and_conditions = "terms_and_conditions";
    public static final String document_id = "document_id";
    public static final String trip_complete_date = "trip_complete_date";
    public static final String document_name = "document_name";
    public static final String vendor_id = "vendor_id";
    public static final String vendor_name = "vendor_name";
    public static final String vendor_mobile_number = "vendor_mobile_number";
    public static final String vehicle = "vehicle";
    public static final String vehicle_type = "vehicle_type";
    public static final String advance = "advance";
    public static final String notes = "notes";
    public static final String driver_id = "driver_id";
    public static final String due = "due";
    public static final String location_selected = "location_selected";
    public static final String description = "description";
    public static final String is_full_tank = "is_full_tank,";
    public static final String payment_data = "payment_data";
    public static final String rate_per_litre = "rate_per_litre,";
    public static final String payment_method = "payment_method,";
    public static final String total_cost = "total_cost";
    public static final String is_image_attached = "is_image_attached";
    public static final String customer_id = "customer_id";
    public static final String percentage_scratched = "percentage_scratched";
    public static final String type = "type";
    public static final String shop_id = "shop_id";
    public static final String entry_type = "entry_type";
    /**
     * The value has a space, party id. The underscore form party_id is held by party_id_ near the
     * end, so these two constants are different keys.
     */
    public static final String party_id = "party id";
    public static final String amount_received = "amount_received,";
    public static final String outstanding_amount = "outstanding_amount";
    public static final String paid_to = "paid_to";
    public static final String transaction_date = "transaction_date";
    public static final String date_range_selected = "date_range_selected";
    public static final String route_1_diesel_cost = "route_1_diesel_cost";
    public static final String route_2_cost = "route_2_cost";
    public static final String route_2_toll_cost = "route_2_toll_cost";
    public static final String route_1_toll_cost = "route_1_toll_cost";
    public static final String route_3_cost = "route_3_cost";
    /**
     * The driver name and number keys use hyphens, driver-name and driver-number. The underscore
     * string driver_name belongs to driver_name_ below.
     */
    public static final String driver_name = "driver-name";
    public static final String driver_number = "driver-number";
    public static final String driver_creation_total_time = "party-creation-total-time";
    public static final String driver_selected_from_contacts = "driver-selected-from-contacts";
    public static final String user_profile_image = "user_profile_image";
    public static final String user_name = "user_name";
    /**
     * user_id and user_mobile_number repeat their field names as values, unlike mobile_number
     * further down, whose value is spelled with a space.
     */
    public static final String user_id = "user_id";
    public static final String user_mobile_number = "user_mobile_number";
    public static final String personas = "personas";
    public static final String user_number_of_vehicles = "user_number_of_vehicles";
    public static final String shop_number = "shop_number";
    public static final String total_bank_accounts = "total_bank_accounts";
    /**
     * party_name1 holds party_name, while the field called party_name holds party name with a
     * space. The field whose value is the underscore key is therefore the one with the 1 suffix.
     */
    public static final String party_name1 = "party_name";
    public static final String party_name = "party name";
    /**
     * The value is vehicle id with a space. vehicle_number two lines down uses an underscore, so
     * both spellings occur in neighbouring keys.
     */
    public static final String vehicle_id = "vehicle id";
    public static final String transaction_id = "transaction_id";
    public static final String mileage = "mileage";
    public static final String vehicle_number = "vehicle_number";
    public static final String note = "note";
    /**
     * trip_start_time is spelled with hyphens, trip-start-time. trip_start_date at the top of the
     * class uses underscores, so the two are not built from one pattern.
     */
    public static final String trip_start_time = "trip-start-time";
    public static final String remind_me_flag = "remind_me_flag";
    /**
     * Java forbids two fields of the same name in one class, and driver_name is already taken by
     * the hyphenated key above. This field therefore ends in an underscore while holding the
     * underscore string driver_name.
     */
    public static final String driver_name_ = "driver_name";
    public static final String trip_balance = "trip_balance";
    /**
     * mobile_number, onboarding_page_time, create_otp_time and verify_otp_time all have values
     * with spaces instead of underscores. Matching them needs the spaced text exactly.
     */
    public static final String mobile_number = "mobile number";
    public static final String onboarding_page_time = "onboarding page time";
    public static final String is_contact_already_present = "is_contact_already_present";
    public static final String create_otp_time = "create otp time";
    public static final String verify_otp_time = "verify otp time";
    public static final String user_role = "user_role";
    public static final String user_city = "user_city";
    public static final String server_validation = "server_validation";
    public static final String section_name = "section_name";
    /**
     * The value is item_name, the same text that the field item_name itself does not hold.
     */
    public static final String section_item_name = "item_name";
    public static final String section_type = "section_type";
    public static final String amount_paid = "amount_paid";
    /**
     * contact_number holds party-mobile, the same string as party_mobile further down. A key
     * written through either field is the same key. The string contact_number is held by
     * contact_number_1 in the alphabetical block.
     */
    public static final String contact_number = "party-mobile";
    public static final String item_display_name = "item_display_name";
    public static final String past_payments_count = "past_payments_count";
    public static final String trip_menu_display_mode = "trip_menu_display_mode";
    public static final String include_bank_details_flag = "include_bank_details_flag";
    public static final String payment_type = "payment_type";
    public static final String is_available_for_calls_checked = "is_available_for_calls_checked";
    public static final String is_available_for_calls = "is_available_for_calls";
    public static final String no_of_days_applied = "no_of_days_applied";
    public static final String pickup_date = "pickup_date";
    public static final String entry_amount = "entry_amount";
    public static final String expense_type = "expense_type";
    public static final String reason = "reason";
    /**
     * trip-creation-total-time uses hyphens. The other creation-time keys differ:
     * vehicle_creation_total_time also uses hyphens, while vendor_creation_total_time uses
     * underscores.
     */
    public static final String trip_creation_total_time = "trip-creation-total-time";
    public static final String trip_destination = "trip_destination";
    public static final String changed_language = "changed_language";
    public static final String existing_language = "existing_language";
    public static final String user_joined_at = "user_joined_at changed";
    public static final String user_acquisition_source = "user_acquisition_source";
    /**
     * These four fields have camelCase names but snake_case values. Three of the values drop the
     * user prefix: has_created_own_truck, has_created_trip and signup_timestamp. Only userLanguage
     * keeps it, as user_language.
     */
    public static final String userLanguage = "user_language";
    public static final String userHasCreatedOwnTruck = "has_created_own_truck";
    public static final String userHasCreatedTrip = "has_created_trip";
    public static final String userSignupTimestamp = "signup_timestamp";
    public static final String persona_selected = "persona_selected";
    public static final String other_directory_profile_id = "other_directory_profile_id";
    public static final String own_directory_profile_id = "own_directory_profile_id";
    /**
     * total_vehicle_count through total_invoice_amount each repeat the field name as the value. No
     * spelling adjustment is needed when matching them.
     */
    public static final String total_vehicle_count = "total_vehicle_count";
    public static final String total_revenue = "total_revenue";
    public static final String total_party_balance = "total_party_balance";
    public static final String total_supplier_balance = "total_supplier_balance";
    public static final String total_driver_balance = "total_driver_balance";
    public static final String total_invoice_amount = "total_invoice_amount";

    public static final String sk_driver_count = "sk_driver_count";
    public static final String sk_party_count = "sk_party_count";
    public static final String trip_party_balance_bucket = "trip_party_balance_bucket";
    public static final String trip_supplier_balance_bucket = "trip_supplier_balance_bucket";
    public static final String total_party_balance_bucket = "total_party_balance_bucket";
    public static final String route_3_diesel_cost = "route_3_diesel_cost";
    public static final String route_3_toll_cost = "route_3_toll_cost";
    public static final String route_1_cost = "route_1_cost";
    public static final String page_name = "page_name";
    public static final String truck_id = "truck_id";
    public static final String trip_origin = "trip_origin";
    public static final String is_market_trip = "is_market_trip";
    /**
     * trip_status_update_total_time and trip_updated_status use hyphens,
     * trip-status-update-total-time and trip-updated-status. trip_status further down uses an
     * underscore.
     */
    public static final String trip_status_update_total_time = "trip-status-update-total-time";
    /**
     * The value party-mobile is shared with contact_number above, so both fields refer to one key.
     */
    public static final String party_mobile = "party-mobile";
    public static final String trip_updated_status = "trip-updated-status";
    public static final String transaction_amount = "transaction_amount";
    public static final String send_sms_to_party = "send_sms_to_party";
    public static final String experience_chip_selected = "experience_chip_selected";
    public static final String chip_selected = "chip_selected";
    public static final String chip_name = "chip_name";
    public static final String routes_selected = "routes_selected";
    /**
     * Each count_of_ key in this run, and total_driver_count and total_trip_count, holds its own
     * field name as the value.
     */
    public static final String count_of_trucks = "count_of_trucks";
    public static final String count_of_parties = "count_of_parties";
    public static final String count_of_transactions = "count_of_transactions";
    public static final String count_of_trips = "count_of_trips";
    public static final String count_of_drivers = "count_of_drivers";
    public static final String total_driver_count = "total_driver_count";
    public static final String count_of_parties_selected = "count_of_parties_selected";
    public static final String count_of_due_dates = "count_of_due_dates";
    public static final String count_of_trucks_applied = "count_of_trucks_applied";
    public static final String count_of_total_rewards = "count_of_total_rewards";
    public static final String count_of_unlinkable_trucks = "count_of_unlinkable_trucks";
    public static final String count_of_linkable_trucks = "count_of_linkable_trucks";
    public static final String count_of_parties_applied = "count_of_parties_applied";
    public static final String total_trip_count = "total_trip_count";
    public static final String count_of_drivers_selected = "count_of_drivers_selected";
    public static final String count_of_locations_shown = "count_of_locations_shown";
    public static final String count_of_unopened_rewards = "count_of_unopened_rewards";
    public static final String user_signup_date = "user_signup_date";
    public static final String user_signup_week = "user_signup_week";
    public static final String profile_image_set = "profile_image_set";
    public static final String payment_method_chosen = "payment_method_chosen";
    public static final String name_changed = "name-changed";
    public static final String business_name_changed = "business-name-changed";
    public static final String user_persona = "user_persona";
    public static final String party_log_count = "party_log_count";
    public static final String trip_log_size = "trip_log_size";
    public static final String truck_log_size = "truck_log_size";
    public static final String active_trips = "active_trips";
    public static final String count_of_trip_expenses = "count_of_trip_expenses";
    public static final String statuses_applied = "statuses_applied";
    public static final String trip_status = "trip_status";
    public static final String search_string = "search_string";
    /**
     * count_of_trips_with_filters_applied holds its own name as the value. trip_filter_trips_count
     * further down holds the same string, so both fields produce one key.
     */
    public static final String count_of_trips_with_filters_applied = "count_of_trips_with_filters_applied";
    public static final String driver_payout_amount = "driver_payout_amount";
    public static final String name = "name";
    public static final String card_provider_name = "card_provider_name";
    public static final String data_range = "data_range";
    public static final String count_of_truck_expenses = "count_of_truck_expenses";
    public static final String payment_mode = "payment_mode";
    public static final String count_of_fastag_recharges = "count_of_fastag_recharges";
    public static final String customer_mobile_number = "customer_mobile_number";
    public static final String count_of_fastag_active_vehicles = "count_of_fastag_active_vehicles";
    public static final String is_today_price_available = "is_today_price_available";
    public static final String shop_balance = "shop_balance";
    public static final String vendor_balance = "vendor_balance";
    public static final String shop_balance_bucket = "shop_balance_bucket";
    public static final String total_customer_count = "total_customer_count";
    public static final String payment_request_amount = "payment_request_amount";
    /**
     * trip_filter_applied_count holds count_of_filters_applied, and trip_filter_trips_count
     * repeats count_of_trips_with_filters_applied from above. Neither value matches its field
     * name.
     */
    public static final String trip_filter_applied_count = "count_of_filters_applied";
    public static final String trip_filter_trips_count = "count_of_trips_with_filters_applied";
    public static final String count_of_all_ok = "count_of_all_ok";
    public static final String count_of_expired = "count_of_expired";
    public static final String count_of_pending_reminders = "count_of_pending_reminders";
    public static final String count_of_upcoming_reminders = "count_of_upcoming_reminders";
    public static final String count_of_invoices = "count_of_invoices";
    public static final String is_recharge_marked_as_expense = "is_recharge_marked_as_expense";
    public static final String remind_me_value = "remind_me_value";
    public static final String remind_me_after = "remind_me_after";
    public static final String emi_status = "emi_status";
    public static final String emi_id = "emi_id";
    public static final String trip_start_id = "trip_start_id";
    public static final String error_message = "error_message";
    public static final String source_city = "source_city";
    public static final String destination_city = "destination_city";
    public static final String route_2_diesel_cost = "route_2_diesel_cost";
    public static final String financier_name = "financier_name";
    public static final String emi_amount = "emi_amount";
    public static final String expiry_status = "expiry_status";
    public static final String customer_name = "customer_name";
    public static final String expense_date = "expense_date";
    public static final String remaining_balance_attempts = "remaining_balance_attempts";
    public static final String number_of_attempts_remaining = "current_location_address";
    public static final String number_of_transactions = "number_of_transactions";
    public static final String last_auto_refresh_date = "last_auto_refresh_date";
    /**
     * trip_start_time_diff and pod_received_time_diff use hyphens in their values. Matching must
     * follow the hyphenated spelling.
     */
    public static final String trip_start_time_diff = "trip-start-time-diff";
    public static final String verification_status = "verification_status";
    public static final String received_by_driver = "received_by_driver";
    public static final String pod_received_date = "pod-received-time";
    /**
     * The three truck-count values are written with spaces, for example number of my trucks.
     * number_of_drivers and number_of_parties elsewhere use underscores.
     */
    public static final String number_of_available_trucks = "number of available trucks";
    public static final String number_of_my_trucks = "number of my trucks";
    public static final String number_of_trucks_on_trip = "number of trucks on trip";
    public static final String pod_received_time_diff = "pod-received-time-diff";

    /**
     * smsConsent keeps camelCase in both field name and value, while the next field,
     * whatsapp_consent, is snake_case. Both styles occur side by side in the stored keys.
     */
    public static final String smsConsent = "smsConsent";
    public static final String whatsapp_consent = "whatsapp_consent";
    public static final String number_of_parties = "number_of_parties";
    public static final String to_directory_profile_id = "to_directory_profile_id";
    public static final String contact_permission_given = "contact_permission_given";
    public static final String from_contacts = "from_contacts";
    public static final String has_contact_permission = "has_contact_permission";
    public static final String payment_type_selected = "payment_type_selected";
    public static final String load_id = "load_id";
    public static final String balance_pending = "balance_pending";
    public static final String party_balance = "party_balance";
    public static final String total_balance = "total_balance";
    public static final String defualt_payment_method = "defualt_payment_method";
    public static final String expiry_date = "expiry_date";
    /**
     * vehicle-creation-total-time is hyphenated. vendor_creation_total_time, nine lines down, is
     * underscored, so the two related keys follow different separators.
     */
    public static final String vehicle_creation_total_time = "vehicle-creation-total-time";
    public static final String count_of_recharges = "count_of_recharges";
    public static final String sk_supplier_count = "sk_supplier_count";
    public static final String sk_party_entry_count = "sk_party_entry_count";
    public static final String sk_supplier_entry_count = "sk_supplier_entry_count";
    public static final String sk_driver_entry_count = "sk_driver_entry_count";
    public static final String count_of_contacts = "count_of_contacts";
    public static final String send_sms_flag = "send_sms_flag";
    public static final String is_vendor = "is_vendor";
    public static final String vendor_creation_total_time = "vendor_creation_total_time";
    public static final String upcoming_count = "upcoming_count";
    public static final String count_of_verified_transactions = "count_of_verified_transactions";
    /**
     * is_balance_check_allowed and is_recharge_allowed repeat their field names as values. The
     * blank lines around them do not group anything; they are only spacing.
     */
    public static final String is_balance_check_allowed = "is_balance_check_allowed";

    public static final String is_recharge_allowed = "is_recharge_allowed";
    public static final String payments_received = "payments_received";

    public static final String is_billable = "is_billable";

    public static final String invoice_amount_bucket = "invoice_amount_bucket";
    public static final String invoice_balance = "invoice_balance";
    public static final String invoice_number = "invoice_number";
    public static final String profile_image_url = "profile_image_url";
    public static final String location_id = "location_id";
    public static final String list_of_months = "list_of_months";
    public static final String reminder_type = "reminder_type";
    public static final String office_expense_type = "office_expense_type";
    public static final String ownership = "ownership";
    public static final String number_of_contacts = "number_of_contacts";
    public static final String profile_update_total_time = "profile-update--total-time";

    /**
     * This is the one value here that starts with capitals and uses spaces, Fuel Price City
     * Searched. Because String comparison is case-sensitive, a lower-case spelling would be a
     * different key.
     */
    public static final String Fuel_Price_City_Searched = "Fuel Price City Searched";
    public static final String payment_id = "payment_id";
    public static final String routes_count = "routes_count";
    public static final String failure_reason = "failure_reason";
    public static final String selected_expense_type = "selected_expense_type";
    public static final String new_expense_type = "new_expense_type";
    public static final String page = "page";
    public static final String reminder_due_days = "reminder_due_days";
    public static final String count_of_linked_trucks = "count_of_linked_trucks";
    public static final String route_diesel_cost = "route_diesel_cost";

    public static final String pdf_link = "pdf_link";
    public static final String due_days = "due_days";
    public static final String current_location_address = "current_location_address";

    /**
     * From here to the end, the fields run in alphabetical order of field name. A new key in this
     * block can be placed by name. The compiler rejects a repeated field name, but not a repeated
     * value.
     */
    public static final String acc_type = "acc_type";
    public static final String address_line_1 = "address_line_1";
    public static final String address_line_2 = "address_line_2";
    public static final String axle_count = "axle_count";
    public static final String bank_account_id = "bank_account_id";
    public static final String bank_account_name = "bank_account_name";
    public static final String bank_details_created = "bank_details_created";
    public static final String bank_id = "bank_id";
    public static final String bank_name = "bank_name";
    public static final String banner_name = "banner_name";
    public static final String billing_type = "billing_type,";
    public static final String brokerage = "brokerage";
    /**
     * These four business-card keys use hyphens in their values, for example called-party. Lookups
     * must use the hyphenated text.
     */
    public static final String business_card_share_total_time = "business-card-share-total-time";
    public static final String business_name_updated_for_share = "business-name-updated-for-share";
    public static final String business_pic_updated_for_share = "business-pic-updated-for-share";
    public static final String called_party = "called-party";
    public static final String card_balance = "card_balance";
    public static final String connection_profile_id = "connection_profile_id";
    public static final String consent_status = "consent_status";
    /**
     * The suffix 1 lets this field hold the plain string contact_number, because the field named
     * contact_number already exists with the value party-mobile.
     */
    public static final String contact_number_1 = "contact_number";
    public static final String count_of_active_trucks = "count_of_active_trucks";
    public static final String count_of_blacklisted_trucks = "count_of_blacklisted_trucks";
    public static final String count_of_consumptions = "count_of_consumptions";
    public static final String count_of_diesel_cards = "count_of_diesel_cards";
    public static final String count_of_diesel_recharges = "count_of_diesel_recharges";
    public static final String count_of_driver_entries = "count_of_driver_entries";
    public static final String count_of_driver_payouts = "count_of_driver_payouts";
    public static final String count_of_expense_types = "count_of_expense_types";
    public static final String count_of_expiring_soon = "count_of_expiring_soon";
    public static final String count_of_inactive_trucks = "count_of_inactive_trucks";
    public static final String count_of_loads = "count_of_loads";
    public static final String count_of_office_expenses = "count_of_office_expenses";
    public static final String count_of_paid_invoices = "count_of_paid_invoices";
    public static final String count_of_party_entries = "count_of_party_entries";
    public static final String count_of_passbook_entires = "count_of_passbook_entires";
    public static final String count_of_pending_challan = "count_of_pending_challan";
    public static final String count_of_routes_applied = "count_of_routes_applied";
    public static final String count_of_routes_shown = "count_of_routes_shown";
    public static final String count_of_settled_challan = "count_of_settled_challan";
    public static final String count_of_shops = "count_of_shops";
    public static final String count_of_supplier_entries = "count_of_supplier_entries";
    public static final String count_of_supplier_payouts = "count_of_supplier_payouts";
    public static final String count_of_supplier_selected = "count_of_supplier_selected";
    public static final String count_of_suppliers = "count_of_suppliers";
    public static final String count_of_tolls_enroute = "count_of_tolls_enroute";
    public static final String count_of_transactions_after_filter = "count_of_transactions_after_filter";
    public static final String count_of_transactions_from_a_trip = "count_of_transactions_from_a_trip";
    public static final String count_of_transactions_from_a_truck = "count_of_transactions_from_a_truck";
    public static final String count_of_unpaid_invoices = "count_of_unpaid_invoices";
    public static final String cta_clicked = "cta_clicked";
    public static final String current_status = "current_status";
    public static final String default_month = "default_month";
    public static final String destination_location = "destination_location";
    public static final String destination_name = "destination_name";
    public static final String diesel_cost = "diesel_cost";
    public static final String due_amount = "due_amount";
    public static final String end_date = "end_date";
    public static final String expense_id = "expense_id";
    public static final String expense_payment_method = "expense_payment_method";
    public static final String experience = "experience";
    public static final String fastag_status = "fastag_status";
    public static final String from_page = "from_page";
    public static final String gst_percentage = "gst_percentage";
    public static final String invoice_amount = "invoice_amount";
    public static final String invoice_date = "invoice_date";
    public static final String invoice_id = "invoice_id";
    /**
     * isTestUser maps to the snake_case is_test_user. isTrueCallerEnabled keeps its camelCase name
     * as the value.
     */
    public static final String isTestUser = "is_test_user";
    public static final String isTrueCallerEnabled = "isTrueCallerEnabled";
    /**
     * language and language_changed both hold language changed, with a space. They are one key
     * under two field names and compare equal.
     */
    public static final String language = "language changed";
    public static final String language_changed = "language changed";
    public static final String month = "month";
    public static final String month_expense_amount = "month_expense_amount";
    public static final String month_name = "month_name";
    public static final String name_updated_for_share = "name-updated-for-share";
    public static final String number_of_attempts_used = "number_of_attempts_used";
    public static final String number_of_attributed_trips = "number_of_attributed_trips";
    public static final String number_of_drivers = "number_of_drivers";
    /**
     * The value is Number of parties selected, capitalised and spaced. count_of_parties_selected
     * above holds a different, snake_case string, so the two fields are distinct keys.
     */
    public static final String number_of_parties_selected = "Number of parties selected";
    public static final String origin_location = "origin_location";
    public static final String origin_name = "origin_name";
    public static final String other_user_persona = "other_user_persona";
    public static final String party_company_name = "party_company_name";
    public static final String party_contact_number = "party_contact_number";
    /**
     * party_created and vehicle_created have values with spaces, party created and vehicle
     * created. party_creation_total_time uses hyphens.
     */
    public static final String party_created = "party created";
    public static final String party_creation_total_time = "party-creation-total-time";
    public static final String party_gst_number = "party_gst_number";
    /**
     * The trailing underscore avoids a clash with the field party_id, whose value has a space.
     * This field holds the underscore string party_id.
     */
    public static final String party_id_ = "party_id";
    public static final String party_opening_balance = "party_opening_balance";
    public static final String payment_date = "payment_date";
    public static final String pin_code = "pin_code";
    /**
     * The value is pod-image-count, hyphenated and with image in the singular.
     * pod_statuses_applied on the next line uses underscores.
     */
    public static final String pod_images_count = "pod-image-count";
    public static final String pod_statuses_applied = "pod_statuses_applied";
    public static final String refuel_quantity = "refuel_quantity";
    public static final String reminder_date = "reminder_date";
    public static final String reminder_selected_date = "reminder_selected_date";
    public static final String reward_amount = "reward_amount";
    public static final String reward_id = "reward_id";
    public static final String reward_status = "reward_status";
    public static final String route_toll_cost = "route_toll_cost";
    public static final String selected_from_phone_book_contact = "selected_from_phone_book_contact";
    /**
     * selected_language and total_login_time have values with spaces. The neighbouring
     * selected_month and selected_status use underscores.
     */
    public static final String selected_language = "selected language";
    public static final String selected_month = "selected_month";
    public static final String selected_status = "selected_status";
    public static final String shop_payout_amount = "shop_payout_amount";
    public static final String start_date = "start_date";
    public static final String state_name = "state_name";
    public static final String status = "status";
    public static final String suppier_name = "suppier_name";
    public static final String supplier_balance = "supplier_balance";
    public static final String supplier_contact_number = "supplier_contact_number";
    public static final String todays_price = "todays_price";
    public static final String total_login_time = "total login time";
    public static final String total_users_invited = "total_users_invited";
    public static final String tracking_page_duration = "tracking_page_duration";
    /**
     * truck_number holds truck-number with a hyphen, while vehicle_number above uses an
     * underscore. The two fields are different keys.
     */
    public static final String truck_number = "truck-number";
    public static final String vehicle_created = "vehicle created";
    public static final String vendor_hire_cost = "vendor_hire_cost";
    /**
     * Each of the three widget_ keys that close the class holds its own field name as the value.
     */
    public static final String widget_payment_received = "widget_payment_received";
    public static final String widget_total_balance = "widget_total_balance";
    public static final String widget_total_revenue = "widget_total_revenue";

}
