package com.cydaren.app.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityCropImage;
import com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.AddTruckBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.BlackListedVehiclesBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.DocumentDetailsBottomSheet;
import com.cydaren.app.ui.fragments.truckDocuments.bottomSheet.TruckWithDocumentsBottomSheet;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.DocumentStatusView;
import com.cydaren.app.ui.fragments.truckDocuments.VehicleDocumentsFragment;
import com.cydaren.app.ui.vahanInfo.AddTruckDialog;
import com.cydaren.app.ui.vahanInfo.VahanInfoActivity;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddVehicleDocument;
import com.cydaren.app.ui.fragments.vehicle.FragmentVehicleImages;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import in.cydaren.app.R;

/** A truck's documents and photos, the documents dashboard, the vehicle lookup. */
@RunWith(RobolectricTestRunner.class)
public class TruckDocumentsTest extends BooksTestBase {

    /**
     * Answers the camera-or-gallery question with the gallery, returns the given file as the picked
     * image, and passes it through the crop screen unchanged.
     */
    static void pickImage(Activity screen, File image) {
        ListView choices = question().getListView(); // not the latest dialog: the home screen's own question may open after it
        choices.performItemClick(null, 1, 1);
        waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent gallery = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Shadows.shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = waitForStart(screen, ActivityCropImage.class);
        Shadows.shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("selectedImage", crop.getStringExtra("selectedImage")));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void insurancePhotoIsUploadedAndSavedOnTheTruck() throws Exception {
        signInToHome();
        long truckId = seedTruck("GJ01DC6001");
        List<String> others = new java.util.ArrayList<>(); // two saved documents beside it
        for (String type : new String[]{"FITNESS", "PERMIT"}) {
            JsonObject saved = new JsonObject();
            saved.addProperty("vehicleId", String.valueOf(truckId));
            saved.addProperty("documentType", type);
            saved.addProperty("documentId", type + "-1");
            saved.addProperty("expiryDate", System.currentTimeMillis() / 1000 + 10 * 86400L);
            others.add(String.valueOf(seed("documents", saved)));
        }
        ActivityVehicleDocuments docs = TruckBooksTest.fromHub(truckId, R.id.button_documnets, ActivityVehicleDocuments.class);
        RecyclerView list = docs.findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(list, "Insurance") != null);
        ExpensesTest.clickable(ExpensesTest.rowWith(list, "Insurance")).performClick();
        FragmentAddVehicleDocument sheet = shown(docs, FragmentAddVehicleDocument.class);
        // the number field is named by the insurance type's config
        View number = sheet.requireView().findViewById(R.id.number_et);
        // under the sheet's title, first on the window, and the truck's number
        View title = sheet.requireView().findViewById(R.id.title_tv);
        View truckNumber = sheet.requireView().findViewById(R.id.truck_number_tv);
        Screens.frame();
        assertTrue("the sheet's title and truck number are not above its fields", Screens.onWindow(title)
                && Screens.above(title, truckNumber) && Screens.above(truckNumber, number));
        assertEquals("Policy number", text(number, R.id.hint_tv));
        assertEquals("Enter Policy number", ((CustomEditTextNew) number).inputEt.getHint().toString());
        type(sheet.requireView(), R.id.number_et, "POL-778899");
        // an expiry 19 calendar days ahead (midnight of that day, as typed)
        type(sheet.requireView(), R.id.expiry_date_et, java.time.LocalDate.now().plusDays(19)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        // the reminder that the expiry offers, under its caption
        String reminder = Screens.text(sheet.requireView().findViewById(R.id.reminder_layout));
        assertTrue(reminder, reminder.startsWith("Remind me before expiry\n"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "insurance.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, 6, (byte) 0xFF, (byte) 0xD9});
        ExpensesTest.clickable(sheet.requireView().findViewById(R.id.button_add_image)).performClick();
        pickImage(docs, photo);
        // the uploaded photo is in the form once the uploader holds its link
        com.cydaren.app.ui.custom_views.CustomImageUploader uploader = sheet.requireView().findViewById(R.id.image_uploader);
        waitFor(() -> uploader.imageArrayList.stream().anyMatch(i -> !i.isDummy() && i.getS3Link() != null)
                && sheet.requireView().findViewById(R.id.btn_save).isShown());
        idle();
        // the photo's tile leaves room for the Upload image tile beside it (it took the strip's width, the tile past its edge)
        RecyclerView strip = uploader.findViewById(R.id.recyclerView);
        Screens.frame();
        assertTrue("the Upload image tile lies past the strip's edge", strip.getChildCount() == 2 && strip.getChildAt(1).getRight() <= strip.getWidth());
        // with its premium paid, from the sheet's Add Insurance Expense
        tap(sheet.requireView().findViewById(R.id.add_permit_expenses_button));
        type(sheet.requireView(), R.id.expenses_amount_et, "25000");
        sheet.requireView().findViewById(R.id.btn_save).performClick();

        java.util.function.Predicate<JsonObject> added = d -> String.valueOf(truckId).equals(str(d, "vehicleId")) && !others.contains(str(d, "id"));
        waitFor(() -> records("documents", added).size() == 1);
        JsonObject doc = records("documents", added).get(0);
        assertEquals("INSURANCE", str(doc, "documentType"));
        assertEquals("POL-778899", str(doc, "documentId"));
        String link = doc.toString();
        List<JsonObject> uploads = records("uploads", u -> link.contains(str(u, "key")));
        assertEquals(1, uploads.size());
        assertEquals(10, uploads.get(0).get("size").getAsInt());
        waitFor(() -> shows(list, "POL-778899"));
        assertTrue(shows(ExpensesTest.rowWith(list, "POL-778899"), "Expiring in 19 days"));
        assertEquals("the expiring alert reads orange", docs.getColor(R.color.color_e86825),
                ((android.widget.TextView) ExpensesTest.rowWith(list, "POL-778899").findViewById(R.id.expairy_in_tv)).getCurrentTextColor());
        assertTrue("the documents list shows fewer than three rows", Screens.wholeRows(list) >= 3);
        // the document book's PDF (the page's PDF, then Download) names each document as the list does
        Shadows.shadowOf(docs).clickMenuItem(R.id.action_pdf);
        com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF book = next(docs, com.cydaren.app.ui.activities.vehicle.ActivityTripBookPDF.class);
        waitFor(() -> !book.findViewById(R.id.progress_bar).isShown() && book.findViewById(R.id.bottam_layout).isShown(), // the answer gives Download its link
                () -> "the document book did not load");
        tap(book.findViewById(R.id.btn_get_started));
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "x");
        java.util.function.Supplier<String> pdf = () -> {
            File[] all = saved.getParentFile().listFiles((d, n) -> n.endsWith(".pdf"));
            try {
                return all == null || all.length == 0 ? "" : new String(Files.readAllBytes(all[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            } catch (java.io.IOException e) {
                return "";
            }
        };
        waitFor(() -> pdf.get().contains("%%EOF"), () -> "no document book saved");
        assertTrue(pdf.get(), pdf.get().contains("(Fitness Certificate | FITNESS-1 | ") && pdf.get().contains("(Insurance | POL-778899 | "));

        // the saved document opens its photo
        tap(ExpensesTest.rowWith(list, "POL-778899").findViewById(R.id.top_layout));
        View viewer = shown(docs, FragmentVehicleImages.class).requireView();
        waitFor(() -> viewer.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE);
        // a second photo added there is kept beside the first: the add tile and two photos
        RecyclerView thumbs = viewer.findViewById(R.id.recyclerView);
        waitFor(() -> {
            Screens.frame();
            return thumbs.getChildCount() > 0;
        });
        tap(ExpensesTest.clickable(thumbs.getChildAt(0)));
        pickImage(docs, photo);
        waitFor(() -> thumbs.getAdapter().getItemCount() == 3, () -> "photos shown: " + (thumbs.getAdapter().getItemCount() - 1));
        Screens.frame();
        assertEquals("the thumbnails that show: each took the strip's width", 3, thumbs.getChildCount());
        // the second, swiped to and deleted, goes and the first stays (Delete took the page shown before the swipe)
        String first = records("documents", added).get(0).getAsJsonArray("attachments").get(0).getAsJsonObject().get("s3Link").getAsString();
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1); // as a swipe leaves it
        tap(viewer.findViewById(R.id.delete_button));
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> thumbs.getAdapter().getItemCount() == 2, () -> "photos shown: " + (thumbs.getAdapter().getItemCount() - 1));
        assertEquals("the photo shown was not the one deleted", first,
                records("documents", added).get(0).getAsJsonArray("attachments").get(0).getAsJsonObject().get("s3Link").getAsString());
        // the premium counts in the truck's profit and loss (it read Expenses ₹0)
        View pnl = open(com.cydaren.app.ui.activities.ActivityTruckDetails.class, truckId).getWindow().getDecorView();
        waitFor(() -> text(pnl, R.id.expenses_tv).startsWith("₹"));
        assertEquals("₹25,000", text(pnl, R.id.expenses_tv));
    }

    /**
     * A truck's documents page turned with a document's photos open opens again without them, and the
     * document's row opens them anew, whose Delete deletes the photo shown (the app closed: Android put
     * the photos back without their document).
     */
    @Test
    public void documentPhotosTurnedOpenAgain() {
        signInToHome();
        long truckId = seedTruck("GJ01DV6004");
        JsonObject d = new JsonObject();
        d.addProperty("vehicleId", String.valueOf(truckId));
        d.addProperty("documentType", "FITNESS");
        d.addProperty("documentId", "FIT-6004");
        d.addProperty("expiryDate", System.currentTimeMillis() / 1000 + 100 * 86400L);
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        for (String name : new String[]{"fit-front.jpg", "fit-back.jpg"}) {
            JsonObject photo = new JsonObject();
            photo.addProperty("s3Link", backend.baseUrl() + "files/" + name);
            photos.add(photo);
        }
        d.add("attachments", photos);
        long id = seed("documents", d);
        org.robolectric.android.controller.ActivityController<ActivityVehicleDocuments> turned = Robolectric.buildActivity(ActivityVehicleDocuments.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityVehicleDocuments.class).putExtra("truckId", truckId)).setup();
        RecyclerView list = turned.get().findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(list, "FIT-6004") != null);
        tap(ExpensesTest.rowWith(list, "FIT-6004").findViewById(R.id.top_layout));
        shown(turned.get(), FragmentVehicleImages.class);
        ActivityVehicleDocuments docs = turned.recreate().get();
        idle();
        assertTrue("the photos put back without their document stay open", docs.getSupportFragmentManager().getFragments().stream()
                .noneMatch(FragmentVehicleImages.class::isInstance));
        RecyclerView rows = docs.findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(rows, "FIT-6004") != null);
        tap(ExpensesTest.rowWith(rows, "FIT-6004").findViewById(R.id.top_layout));
        View viewer = shown(docs, FragmentVehicleImages.class).requireView();
        waitFor(() -> viewer.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE);
        tap(viewer.findViewById(R.id.delete_button));
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        java.util.function.Supplier<com.google.gson.JsonArray> kept = () -> records("documents", x -> String.valueOf(id).equals(str(x, "id"))).get(0).getAsJsonArray("attachments");
        waitFor(() -> kept.get().size() == 1, () -> "photos kept: " + kept.get());
        assertTrue(kept.get().toString(), kept.get().toString().contains("fit-back.jpg"));
    }

    /**
     * An other document saved under its own name, expiring tomorrow: its row reads "Expiring in 1 day",
     * and its edit sheet shows its number, which is changed.
     */
    @Test
    public void otherDocumentUnderItsOwnNameKeepsItsNumberWhenEdited() {
        signInToHome();
        long truckId = seedTruck("GJ01OD6002");
        JsonObject d = new JsonObject();
        d.addProperty("vehicleId", String.valueOf(truckId));
        d.addProperty("documentType", "Road Tax Receipt");
        d.addProperty("documentName", "Road Tax Receipt");
        d.addProperty("documentId", "RT-4455");
        d.addProperty("reminderDuration", 15);
        d.addProperty("reminderDurationUnit", "DAYS");
        d.addProperty("expiryDate", java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        long id = seed("documents", d);
        ActivityVehicleDocuments docs = TruckBooksTest.fromHub(truckId, R.id.button_documnets, ActivityVehicleDocuments.class);
        RecyclerView list = docs.findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(list, "RT-4455") != null);
        assertTrue(shows(ExpensesTest.rowWith(list, "RT-4455"), "Expiring in 1 day") && !shows(list, "1 days"));

        tap(ExpensesTest.rowWith(list, "RT-4455").findViewById(R.id.more_button));
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0); // Edit
        FragmentAddVehicleDocument sheet = shown(docs, FragmentAddVehicleDocument.class);
        View number = sheet.requireView().findViewById(R.id.number_et);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("Document number", text(number, R.id.hint_tv));
        type(sheet.requireView(), R.id.number_et, "RT-9900");
        // deleted meanwhile (on another phone of the business), its Save says so and adds no document in its place; back, it saves
        JsonObject gone;
        synchronized (backend) {
            gone = backend.state().getAsJsonObject("documents").remove(String.valueOf(id)).getAsJsonObject();
        }
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Document not found".equals(com.cydaren.app.tools.Screens.toast()), () -> "toast: " + com.cydaren.app.tools.Screens.toast());
        assertTrue(records("documents", x -> "RT-9900".equals(str(x, "documentId"))).isEmpty());
        synchronized (backend) {
            backend.state().getAsJsonObject("documents").add(String.valueOf(id), gone);
        }
        waitFor(() -> sheet.requireView().findViewById(R.id.btn_save).isShown());
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> "RT-9900".equals(str(records("documents", x -> String.valueOf(id).equals(str(x, "id"))).get(0), "documentId")));
        assertEquals("Road Tax Receipt", str(records("documents", x -> String.valueOf(id).equals(str(x, "id"))).get(0), "documentType"));
    }

    /**
     * The truck's KYC page: the third document type, given its first photo from the gallery, is saved as the
     * truck's document of that type and reads done (1/6), its sheet titled by that type with the photo.
     */
    @Test
    public void vehicleKycThirdDocumentTakesItsFirstPhoto() throws Exception {
        signInToHome();
        long truckId = seedTruck("GJ01KY6003");
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivityVehicleKYC> turned = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityVehicleKYC.class,
                new Intent(RuntimeEnvironment.getApplication(), com.cydaren.app.ui.activities.ActivityVehicleKYC.class).putExtra("vehicle_id", truckId)).setup();
        com.cydaren.app.ui.activities.ActivityVehicleKYC opened = turned.get();
        RecyclerView listed = opened.findViewById(R.id.recyclerView);
        waitFor(() -> "0/6".equals(((android.widget.TextView) opened.findViewById(R.id.count_tv)).getText().toString()) && listed.getChildCount() == 6
                && loaded(opened), () -> Screens.text(opened));
        assertTrue("the page reads its title first and its count with a caption: " + Screens.text(opened), Screens.text(opened).matches("(?s)\\s*Truck KYC\\s.*Documents added\\s+0/6.*"));
        View third = listed.findViewHolderForAdapterPosition(2).itemView;
        String name = ((android.widget.TextView) third.findViewById(R.id.name_tv)).getText().toString();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kyc.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        tap(third.findViewById(R.id.details_view));
        // Camera or Gallery: the gallery's photo (the page takes it uncropped); the home screen behind asks what to try first once its answers come, maybe after this question
        question().getListView().performItemClick(null, 1, 1);
        org.robolectric.shadows.ShadowActivity.IntentForResult[] gallery = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> (gallery[0] = Shadows.shadowOf(opened).getNextStartedActivityForResult()) != null);
        // Android recreates the page behind the gallery (or the phone turns): the photo picked still goes to that document
        // (it was dropped: the page forgot which document it was for)
        com.cydaren.app.ui.activities.ActivityVehicleKYC kyc = turned.recreate().get();
        RecyclerView rows = kyc.findViewById(R.id.recyclerView);
        kyc.getActivityResultRegistry().dispatchResult(gallery[0].requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // done on the page (it stayed 0/6: the sheet closed at once for a document with no photo)
        waitFor(() -> "1/6".equals(((android.widget.TextView) kyc.findViewById(R.id.count_tv)).getText().toString()) && loaded(kyc), () -> Screens.text(kyc));
        List<JsonObject> saved = records("documents", d -> String.valueOf(truckId).equals(str(d, "vehicleId")));
        assertEquals(1, saved.size());
        synchronized (backend) {
            assertEquals(name, backend.state().getAsJsonObject("settings").getAsJsonObject("config").getAsJsonObject("VEHICLE_DOCUMENT_TYPES")
                    .getAsJsonObject(str(saved.get(0), "documentType")).get("name").getAsString());
        }
        Screens.frame();
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.done_lyt).getVisibility());
        tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.details_view));
        View sheet = shown(kyc, com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets.class).requireView();
        assertEquals(name, ((android.widget.TextView) sheet.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) sheet.findViewById(R.id.viewpager)).getAdapter().getCount());
        // a second photo added on the sheet, closed while the photo uploads, is saved all the same: the sheet opened anew shows both (the late answer closed the app)
        synchronized (backend) {
            tap(sheet.findViewById(R.id.share_button));
            question().getListView().performItemClick(null, 1, 1);
            kyc.getActivityResultRegistry().dispatchResult(Shadows.shadowOf(kyc).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            tap(sheet.findViewById(R.id.close_button));
        }
        waitFor(() -> backend.quietFor(300) && records("documents", d -> String.valueOf(truckId).equals(str(d, "vehicleId"))).get(0).getAsJsonArray("attachments").size() == 2);
        tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.details_view));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) shown(kyc, com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets.class).requireView().findViewById(R.id.viewpager)).getAdapter().getCount());
        // turned with the document's sheet open, the page reads 1/6 again (the app closed: the sheet put back had no document)
        com.cydaren.app.ui.activities.ActivityVehicleKYC again = turned.recreate().get();
        waitFor(() -> "1/6".equals(((android.widget.TextView) again.findViewById(R.id.count_tv)).getText().toString()), () -> Screens.text(again));
        // edited on the truck's documents page, it saves with its number (the app closed on Save: the document had no reminder)
        ActivityVehicleDocuments docs = TruckBooksTest.fromHub(truckId, R.id.button_documnets, ActivityVehicleDocuments.class);
        RecyclerView list = docs.findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(list, name) != null && ExpensesTest.rowWith(list, name).findViewById(R.id.more_button).isShown());
        tap(ExpensesTest.rowWith(list, name).findViewById(R.id.more_button));
        ((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0); // Edit
        View edit = shown(docs, FragmentAddVehicleDocument.class).requireView();
        type(edit, R.id.number_et, "PUC-3301");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shows(list, "PUC-3301"), () -> Screens.text(docs));
    }

    /** The number a document status ring shows. */
    static int count(View ring) throws Exception {
        java.lang.reflect.Field f = DocumentStatusView.class.getDeclaredField("count");
        f.setAccessible(true);
        return f.getInt(ring);
    }

    /** What the vehicle registry holds of a number (the stub's vahan.<number>). */
    static void registry(String number, String json) {
        synchronized (backend) {
            if (!backend.state().has("vahan")) backend.state().add("vahan", new JsonObject());
            backend.state().getAsJsonObject("vahan").add(number, com.google.gson.JsonParser.parseString(json));
        }
    }

    /**
     * Fitness certificates of two trucks, one expired: the dashboard counts them and lists both under the type;
     * the registry's challans and blacklisting of a truck show as counts and a banner.
     */
    @Test
    public void dashboardCountsExpiredDocumentsAndListsTheirTrucks() throws Exception {
        synchronized (backend) {
            backend.state().remove("vahan"); // what another test's lookup put there
        }
        registry("KA05FT7001", "{\"blacklist_status\": \"Road tax unpaid\", \"challans\": ["
                + "{\"challanNumber\": \"KA4567\", \"challanStatus\": \"Pending\", \"amount\": 1500, \"offenseDetails\": \"Overloading\"},"
                + "{\"challanNumber\": \"KA4568\", \"challanStatus\": \"Settled\", \"amount\": 500, \"offenseDetails\": \"No seat belt\"}]}");
        signInToHome();
        long now = System.currentTimeMillis() / 1000;
        for (String[] t : new String[][]{{"KA05FT7001", "-10"}, {"KA05FT7002", "200"}}) {
            JsonObject d = new JsonObject();
            d.addProperty("vehicleId", String.valueOf(seedTruck(t[0])));
            d.addProperty("documentType", "FITNESS");
            d.addProperty("expiryDate", now + Long.parseLong(t[1]) * 86400);
            seed("documents", d);
        }
        // an other document of the second truck, saved under its own name and expiring in 20 days
        JsonObject pass = new JsonObject();
        pass.addProperty("vehicleId", records("trucks", x -> "KA05FT7002".equals(str(x, "vehicleNumber"))).get(0).get("id").getAsString());
        pass.addProperty("documentType", "Mandi Entry Pass");
        pass.addProperty("documentName", "Mandi Entry Pass");
        pass.addProperty("expiryDate", java.time.LocalDate.now().plusDays(20).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        seed("documents", pass);
        JsonObject tax = pass.deepCopy(); // and a second, expired 5 days ago
        tax.addProperty("documentType", "Green Tax");
        tax.addProperty("documentName", "Green Tax");
        tax.addProperty("expiryDate", java.time.LocalDate.now().minusDays(5).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        seed("documents", tax);
        // the first truck's registration certificate, saved with its number and no expiry date
        JsonObject rc = new JsonObject();
        rc.addProperty("vehicleId", records("trucks", x -> "KA05FT7001".equals(str(x, "vehicleNumber"))).get(0).get("id").getAsString());
        rc.addProperty("documentType", "RC");
        rc.addProperty("documentId", "RC-7001");
        seed("documents", rc);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTrucksDocuments.class);
        intent.putExtra("openTruckDocuments", true);
        ActivityTrucksDocuments dashboard = Robolectric.buildActivity(ActivityTrucksDocuments.class, intent).setup().get();
        VehicleDocumentsFragment tab = shown(dashboard, VehicleDocumentsFragment.class);
        RecyclerView types = tab.requireView().findViewById(R.id.rv_documents);
        waitFor(() -> types.isShown() && scrolledTo(types, "Fitness Certificate") != null,
                () -> "documents tab shows no document types: shown " + types.isShown() + " vis " + types.getVisibility()
                        + " children " + types.getChildCount() + " items " + (types.getAdapter() == null ? -1 : types.getAdapter().getItemCount())
                        + " tab shown " + tab.requireView().isShown() + " count " + tab.getController().countOfTrucksLiveData.getValue());
        // one "Add truck" beside the list: the empty state's own is hidden with it
        String addTruck = dashboard.getString(R.string.add_truck);
        assertEquals(1, Screens.text(tab.requireView()).lines().filter(addTruck::equals).count());
        // which opens the add-truck sheet on its title
        tap(tab.requireView().findViewById(R.id.fab1));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddTruckBottomSheet && f.getView() != null), () -> "no add-truck sheet");
        AddTruckBottomSheet add = (AddTruckBottomSheet) tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AddTruckBottomSheet).findFirst().get();
        Screens.frame();
        View title = add.requireView().findViewById(R.id.tv_title);
        assertTrue("the add-truck sheet's title is not first on the window",
                Screens.onWindow(title) && Screens.above(title, add.requireView().findViewById(R.id.et_truck_number)));
        // closed after it focuses its field, 200 ms after it opens
        org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        tap(add.requireView().findViewById(R.id.close_button));
        View fitness = scrolledTo(types, "Fitness Certificate");
        assertEquals(1, count(fitness.findViewById(R.id.status_expired)));
        assertEquals(0, count(fitness.findViewById(R.id.status_expiring_soon)));
        assertEquals(1, count(fitness.findViewById(R.id.status_all_ok)));
        View challans = scrolledTo(types, dashboard.getString(R.string.e_challans_label));
        assertEquals(1, count(challans.findViewById(R.id.status_expiring_soon)));
        assertEquals(1, count(challans.findViewById(R.id.status_all_ok)));
        // its truck's challans read each offence with its Pending tag beside it
        challans.findViewById(R.id.layout_content).performClick();
        waitFor(() -> shows(scrolledTo(types, dashboard.getString(R.string.e_challans_label)).findViewById(R.id.rv_details), "Overloading"), () -> "no challans");
        View challan = ExpensesTest.rowWith(ExpensesTest.rowWith(scrolledTo(types, dashboard.getString(R.string.e_challans_label)).findViewById(R.id.rv_details), "Overloading").findViewById(R.id.rv_challans), "Overloading");
        assertFalse("a challan's Pending tag reads above its offence", Screens.above(challan.findViewById(R.id.tv_expiry_label), challan.findViewById(R.id.tv_vehicle_number)));
        scrolledTo(types, dashboard.getString(R.string.e_challans_label)).findViewById(R.id.layout_content).performClick();
        assertTrue(shows(types, "1 truck blacklisted"));
        View banner = ExpensesTest.rowWith(types, "1 truck blacklisted");
        assertTrue("the banner's dismiss stands above its line", banner.findViewById(R.id.btn_dismiss).getLeft() > banner.findViewById(R.id.tv_blacklisted_trucks).getLeft());
        // the banner lists the blacklisted truck by its number, its reason under it
        tap(ExpensesTest.rowWith(types, "1 truck blacklisted"));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BlackListedVehiclesBottomSheet && f.getView() != null), () -> "no blacklist");
        View blacklist = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof BlackListedVehiclesBottomSheet).findFirst().get().requireView();
        waitFor(() -> {
            Screens.frame();
            return shows(blacklist, "Road tax unpaid");
        });
        assertTrue("the reason reads above the truck", Screens.above(blacklist.findViewById(R.id.tv_vehicle_number), blacklist.findViewById(R.id.tv_reason)));
        tap(blacklist.findViewById(R.id.close_button));
        // never refreshed, the refresh card offers it
        assertTrue(shows(types, dashboard.getString(R.string.refresh_documents_description_truck_documents)));
        View refresh = (View) types.findViewById(R.id.btn_refresh).getParent();
        assertTrue("the refresh card reads its line above its title", Screens.above(refresh.findViewById(R.id.tv_title), refresh.findViewById(R.id.tv_description)));

        scrolledTo(types, "Fitness Certificate").findViewById(R.id.layout_content).performClick();
        waitFor(() -> {
            View row = ExpensesTest.rowWith(types, "Fitness Certificate");
            return row != null && shows(row.findViewById(R.id.rv_details), "7001") && shows(row.findViewById(R.id.rv_details), "7002");
        }, () -> "fitness documents not listed");
        assertTrue(shows(ExpensesTest.rowWith(types, "Fitness Certificate"), "Expired"));
        RecyclerView trucks = ExpensesTest.rowWith(types, "Fitness Certificate").findViewById(R.id.rv_details);
        assertFalse("the expired truck's number reads after its status", Screens.above(ExpensesTest.rowWith(trucks, "7001").findViewById(R.id.tv_expiry_label),
                ExpensesTest.rowWith(trucks, "7001").findViewById(R.id.tv_vehicle_number)));
        assertEquals("the valid truck reads the day its certificate runs to", "Expires on " + com.cydaren.app.utility.Utils.getDateList((now + 200 * 86400L) * 1000),
                text(ExpensesTest.rowWith(trucks, "7002"), R.id.tv_expiry_label));
        // a truck's certificate opens its details, where its photo can be added
        tap(ExpensesTest.rowWith(ExpensesTest.rowWith(types, "Fitness Certificate").findViewById(R.id.rv_details), "7001"));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentDetailsBottomSheet && f.getView() != null),
                () -> "no details of the truck's certificate");
        View details = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DocumentDetailsBottomSheet).findFirst().get().requireView();
        Screens.frame();
        assertTrue("the certificate's details read its number above the title or Download below the window",
                Screens.above(details.findViewById(R.id.tv_title), details.findViewById(R.id.tv_document_id)) && Screens.onWindow(details.findViewById(R.id.btn_download)));
        assertEquals("a certificate saved under its type alone (as the truck's KYC page saves it) is titled blank", "Fitness Certificate", text(details, R.id.tv_title));
        tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DocumentDetailsBottomSheet)
                .forEach(f -> ((DocumentDetailsBottomSheet) f).dismiss());
        idle();
        // refreshed, the card tells today's date
        tap(types.findViewById(R.id.btn_refresh));
        String today = new java.text.SimpleDateFormat("dd-MM-yy", java.util.Locale.ENGLISH).format(new java.util.Date());
        waitFor(() -> shows(types, dashboard.getString(R.string.refresh_documents_done_description_truck_documents, today)), () -> "no refresh of " + today);
        // the other document counts under Other Document, expiring soon, and lists its truck so
        types.scrollToPosition(types.getAdapter().getItemCount() - 1);
        waitFor(() -> {
            Screens.frame();
            return ExpensesTest.rowWith(types, "Other Document") != null;
        }, () -> "no Other Document row");
        View other = ExpensesTest.rowWith(types, "Other Document");
        assertEquals(1, count(other.findViewById(R.id.status_expiring_soon)));
        assertEquals("the truck's second other document, expired, is not counted", 1, count(other.findViewById(R.id.status_expired)));
        assertEquals(0, count(other.findViewById(R.id.status_all_ok)));
        other.findViewById(R.id.layout_content).performClick();
        waitFor(() -> {
            View row = ExpensesTest.rowWith(types, "Other Document");
            return row != null && shows(row.findViewById(R.id.rv_details), "Expiring in 20 days");
        }, () -> "the other document's truck is not listed with it");
        assertFalse("a truck without an other document is listed under it", shows(ExpensesTest.rowWith(types, "Other Document").findViewById(R.id.rv_details), "7001"));
        // the certificate without an expiry date: its details read so, not a date of 1970
        scrolledTo(types, "Registration Certificate").findViewById(R.id.layout_content).performClick();
        waitFor(() -> {
            Screens.frame();
            View row = ExpensesTest.rowWith(types, "Registration Certificate");
            return row != null && shows(row.findViewById(R.id.rv_details), "7001");
        }, () -> "no certificate listed: " + Screens.text(types));
        tap(ExpensesTest.rowWith(ExpensesTest.rowWith(types, "Registration Certificate").findViewById(R.id.rv_details), "7001"));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentDetailsBottomSheet && f.getView() != null));
        View rcDetails = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DocumentDetailsBottomSheet).findFirst().get().requireView();
        assertEquals("No expiry date", text(rcDetails, R.id.tv_expiry));
        tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DocumentDetailsBottomSheet).forEach(f -> ((DocumentDetailsBottomSheet) f).dismiss());
        idle();
        // the truck with the expired certificate: its documents' banner counts the one expired
        long expiredTruck = records("trucks", x -> "KA05FT7001".equals(str(x, "vehicleNumber"))).get(0).get("id").getAsLong();
        JsonObject permit = new JsonObject(); // its permit runs to today: valid through the day, not expired (it counted as expired)
        permit.addProperty("vehicleId", String.valueOf(expiredTruck));
        permit.addProperty("documentType", "PERMIT");
        permit.addProperty("expiryDate", java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        seed("documents", permit);
        ActivityVehicleDocuments truckDocs = TruckBooksTest.fromHub(expiredTruck, R.id.button_documnets, ActivityVehicleDocuments.class);
        // the screen shows the empty banner at once and fills it when the documents arrive
        waitFor(() -> truckDocs.findViewById(R.id.info_tv).isShown() && !text(truckDocs.getWindow().getDecorView(), R.id.info_tv).isEmpty(), () -> "no banner");
        assertEquals("1 document expired", text(truckDocs.getWindow().getDecorView(), R.id.info_tv));
        waitFor(() -> Screens.text(truckDocs).contains("Permit\nExpiring today"), () -> Screens.text(truckDocs));
        assertTrue("the banner reads above the title", Screens.above(truckDocs.findViewById(R.id.message_title), truckDocs.findViewById(R.id.info_tv)));
        // a truck added by its number on the dashboard is kept, and its documents' sheet opens; its sheet reads the registry's dates of it
        String insured = java.time.LocalDate.now().plusDays(100).toString();
        int insuredBefore = count(scrolledTo(types, "Insurance").findViewById(R.id.status_all_ok)); // what other tests' trucks hold
        registry("MH12DF7003", "{\"insurance_upto\": \"" + insured + "\", \"insurance_policy_no\": \"POL-1234\"}");
        tap(tab.requireView().findViewById(R.id.fab1));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddTruckBottomSheet && f.getView() != null && f != add));
        View again = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AddTruckBottomSheet && f != add).findFirst().get().requireView();
        waitFor(() -> {
            ((CustomEditTextNew) again.findViewById(R.id.et_truck_number)).inputEt.setText("MH12DF7003");
            return again.findViewById(R.id.btn_confirm).isEnabled();
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS); // typed after it focuses
        tap(again.findViewById(R.id.btn_confirm));
        waitFor(() -> records("trucks", t -> "MH12DF7003".equals(str(t, "vehicleNumber"))).size() == 1
                && tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TruckWithDocumentsBottomSheet), () -> "the truck is not added");
        View added = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TruckWithDocumentsBottomSheet).findFirst().get().requireView();
        Screens.frame();
        assertTrue("the truck's number reads under its dates", Screens.above(added.findViewById(R.id.tv_title), added.findViewById(R.id.tv_insurance_expiry_label)));
        assertEquals("the sheet reads none of the registry's dates", insured, text(added, R.id.tv_insurance_expiry));
        // and counts on the dashboard, where the Insurance row counted none
        tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TruckWithDocumentsBottomSheet).forEach(f -> ((TruckWithDocumentsBottomSheet) f).dismiss());
        waitFor(() -> {
            try {
                return count(scrolledTo(types, "Insurance").findViewById(R.id.status_all_ok)) == insuredBefore + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, () -> "the fetched insurance is not counted: " + records("documents", d -> "INSURANCE".equals(str(d, "documentType"))));
    }

    /**
     * The dashboard's blacklist sheet, open while a truck's blacklisting is lifted, lists the other truck
     * alone when the user comes back to the app; the added truck's sheet, open as the phone turns, closes,
     * and Add truck opens its sheet anew.
     */
    @Test
    public void dashboardSheetsFollowTheirPage() {
        synchronized (backend) {
            backend.state().remove("vahan"); // what another test's lookup put there
        }
        registry("KA05BL7101", "{\"blacklist_status\": \"Permit cancelled\"}");
        registry("KA05BL7103", "{\"blacklist_status\": \"Road tax unpaid\"}");
        registry("KA05BL7102", "{\"insurance_upto\": \"" + java.time.LocalDate.now().plusDays(100) + "\"}");
        signInToHome();
        seedTruck("KA05BL7101");
        seedTruck("KA05BL7103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTrucksDocuments.class).putExtra("openTruckDocuments", true);
        org.robolectric.android.controller.ActivityController<ActivityTrucksDocuments> page = Robolectric.buildActivity(ActivityTrucksDocuments.class, intent).setup();
        VehicleDocumentsFragment tab = shown(page.get(), VehicleDocumentsFragment.class);
        RecyclerView types = tab.requireView().findViewById(R.id.rv_documents);
        waitFor(() -> types.isShown() && scrolledTo(types, "2 trucks blacklisted") != null, () -> "no blacklist banner");
        tap(ExpensesTest.rowWith(types, "2 trucks blacklisted"));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BlackListedVehiclesBottomSheet && f.getView() != null), () -> "no blacklist");
        View blacklist = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof BlackListedVehiclesBottomSheet).findFirst().get().requireView();
        waitFor(() -> {
            Screens.frame();
            return shows(blacklist, "Permit cancelled") && shows(blacklist, "Road tax unpaid");
        }, () -> "the blacklisted trucks are not listed: " + Screens.text(blacklist));
        // lifted meanwhile, away from the app: back, the sheet lists the other truck alone (its list was told of a change, not of a row gone)
        registry("KA05BL7103", "{}");
        page.pause().stop().restart().start().resume();
        waitFor(() -> {
            Screens.frame();
            return !shows(blacklist, "Road tax unpaid");
        }, () -> "the lifted truck is still listed: " + Screens.text(blacklist));
        assertTrue(shows(blacklist, "Permit cancelled"));
        tap(blacklist.findViewById(R.id.close_button));
        // a truck added, turned with its documents' sheet open: the sheet closes (its Add truck closed the app), and Add truck opens anew
        tap(tab.requireView().findViewById(R.id.fab1));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddTruckBottomSheet && f.getView() != null), () -> "no add-truck sheet");
        View add = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AddTruckBottomSheet).findFirst().get().requireView();
        waitFor(() -> {
            ((CustomEditTextNew) add.findViewById(R.id.et_truck_number)).inputEt.setText("KA05BL7102");
            return add.findViewById(R.id.btn_confirm).isEnabled();
        });
        org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS); // typed after it focuses
        tap(add.findViewById(R.id.btn_confirm));
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TruckWithDocumentsBottomSheet && f.getView() != null), () -> "the truck is not added");
        VehicleDocumentsFragment back = shown(page.recreate().get(), VehicleDocumentsFragment.class);
        waitFor(() -> back.getView() != null && back.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TruckWithDocumentsBottomSheet),
                () -> "the added truck's sheet is put back without its dates or page");
        waitFor(() -> back.requireView().findViewById(R.id.fab1).isShown(), () -> "no Add truck");
        tap(back.requireView().findViewById(R.id.fab1));
        waitFor(() -> back.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddTruckBottomSheet && f.getView() != null), () -> "no add-truck sheet");
    }

    /** The row of the list that shows the text, scrolled to from the top as a user would (null while no row shows it). */
    private static View scrolledTo(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.frame();
            if (ExpensesTest.rowWith(list, text) != null) return ExpensesTest.rowWith(list, text);
        }
        return null;
    }

    /**
     * A number not yet among the trucks: the lookup shows its details and, after the configured
     * delay, offers to add it; the added truck is kept. The dialog is posted with a delay, so the
     * looper's clock is moved on in bounded steps.
     */
    @Test
    public void lookedUpNumberCanBeAddedAsATruck() {
        registry("UP32XY9876", "{\"owner_name\": \"RAJESH YADAV\", \"maker_model\": \"TATA LPT 1613\", \"vch_catg\": \"HGV\", \"challans\": ["
                + "{\"challanNumber\": \"UP1234\", \"challanStatus\": \"Pending\", \"amount\": 2000, \"offenseDetails\": \"Overloading\"}]}");
        signInToHome();
        VahanInfoActivity lookup = Robolectric.buildActivity(VahanInfoActivity.class).setup().get();
        EditText number = lookup.findViewById(R.id.input_search);
        waitFor(() -> {
            number.setText("up32xy9876");
            return lookup.findViewById(R.id.btn_find).isEnabled();
        }, () -> "vehicle number not accepted");
        lookup.findViewById(R.id.btn_find).performClick();
        RecyclerView details = lookup.findViewById(R.id.rv_details);
        waitFor(() -> details.isShown() && details.getChildCount() > 0, () -> "no vehicle details shown");
        assertNotNull("Share draws the details on no ground, a black picture", details.getBackground());
        assertTrue(records("vahan_searches", x -> "UP32XY9876".equals(str(x, "number"))).size() == 1);
        // opened again, the lookup lists it among its recent searches, under the field, where the keyboard leaves them seen
        VahanInfoActivity reopened = Robolectric.buildActivity(VahanInfoActivity.class).setup().get();
        RecyclerView recent = reopened.findViewById(R.id.rv_recent_searches);
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        Screens.frame();
        assertTrue("the recent searches stand under the nudge", Screens.above(recent, reopened.findViewById(R.id.layout_truck_nudge)));
        // the registry's owner, model and challan
        waitFor(() -> {
            View root = lookup.getWindow().getDecorView(); // tall, so that every section is laid out
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            return shows(details, "rajesh yadav") && shows(details, "TATA LPT 1613 (HGV)") && shows(details, "Overloading");
        }, () -> "registry details not shown");
        assertTrue("the owner reads before the truck's model", Screens.above(details.findViewById(R.id.tv_owner_name), details.findViewById(R.id.tv_maker_model)));
        assertTrue("the financer (or the registry's f_name) reads under the caption Owner, above the owner's own section",
                Screens.text((View) details.findViewById(R.id.tv_owner_name).getParent()).startsWith("Financer\n"));
        assertTrue("the challan's amount comes before its number",
                Screens.above(details.findViewById(R.id.tv_challan_number), details.findViewById(R.id.tv_amount)));
        View blacklist = ExpensesTest.rowWith(details, "Blacklist status");
        assertTrue("the blacklist status reads under its value", Screens.above(blacklist.findViewById(R.id.tv_title), blacklist.findViewById(R.id.tv_reason)));

        AddTruckDialog[] offer = new AddTruckDialog[1];
        for (int i = 0; i < 40 && offer[0] == null; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            lookup.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddTruckDialog)
                    .findFirst().ifPresent(f -> offer[0] = (AddTruckDialog) f);
        }
        assertTrue("no add-truck offer", offer[0] != null);
        assertTrue(shows(offer[0].requireView(), "9876"));
        offer[0].requireView().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> records("trucks", t -> "UP32XY9876".equals(str(t, "vehicleNumber"))).size() == 1);
        waitFor(() -> shows(lookup.getWindow().getDecorView(), lookup.getString(R.string.truck_added_snack_vahan_info)));
        // the snackbar's View opens the added truck's page through the app's link
        tap(lookup.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action));
        Intent view = Shadows.shadowOf(lookup).getNextStartedActivity();
        assertEquals(com.cydaren.app.deeplink.DeepLinkActivity.class.getName(), lookup.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Activity hub = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, view).setup().get(),
                com.cydaren.app.ui.activities.ActivityTruckDetails.class);
        waitFor(() -> text(hub.getWindow().getDecorView(), R.id.message_title).replace(" ", "").contains("UP32XY9876"));

        // looked up again, the truck's insurance gives its expiry date
        JsonObject insurance = new JsonObject();
        insurance.addProperty("vehicleId", str(records("trucks", t -> "UP32XY9876".equals(str(t, "vehicleNumber"))).get(0), "id"));
        insurance.addProperty("documentType", "INSURANCE");
        long expiry = System.currentTimeMillis() / 1000 + 100 * 86400L;
        insurance.addProperty("expiryDate", expiry);
        seed("documents", insurance);
        JsonObject pollution = new JsonObject(); // saved with only its number, as the app sends it
        pollution.addProperty("vehicleId", insurance.get("vehicleId").getAsString());
        pollution.addProperty("documentType", "POLLUTION");
        pollution.addProperty("expiryDate", "");
        seed("documents", pollution);
        lookup.findViewById(R.id.btn_find).performClick();
        String expected = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date(expiry * 1000));
        // and the registry's category stays, as the added truck has none of its own
        waitFor(() -> shows(details, expected) && shows(details, "TATA LPT 1613 (HGV)"), () -> "insurance expiry " + expected + " or category not shown");
        assertEquals("the pollution certificate has no expiry", "--", text(details, R.id.tv_pollution_cert));
    }

    /** A gross weight that the registry gives with decimals reads in tonnes, where the lookup closed the app. */
    @Test
    public void grossWeightWithDecimalsReadsInTonnes() {
        registry("GJ01KT4455", "{\"owner_name\": \"KIRAN PATEL\", \"maker_model\": \"ASHOK LEYLAND 1616\", \"vch_catg\": \"HGV\", \"gross_vehicle_weight\": \"16200.00\"}");
        signInToHome();
        VahanInfoActivity lookup = Robolectric.buildActivity(VahanInfoActivity.class).setup().get();
        EditText number = lookup.findViewById(R.id.input_search);
        waitFor(() -> {
            number.setText("GJ01KT4455");
            return lookup.findViewById(R.id.btn_find).isEnabled();
        }, () -> "vehicle number not accepted");
        lookup.findViewById(R.id.btn_find).performClick();
        RecyclerView details = lookup.findViewById(R.id.rv_details);
        waitFor(() -> details.isShown() && details.getChildCount() > 0, () -> "no vehicle details shown");
        assertEquals("16.2 Tonnes", text(details, R.id.tv_gross_weight));
    }

    @Test
    public void incompleteVehicleNumberCannotBeLookedUp() {
        signInToHome();
        VahanInfoActivity lookup = Robolectric.buildActivity(VahanInfoActivity.class).setup().get();
        EditText number = lookup.findViewById(R.id.input_search);
        waitFor(() -> {
            number.setText("MH12AB1234");
            return lookup.findViewById(R.id.btn_find).isEnabled();
        }, () -> "vehicle number not accepted");
        // a number that the registry doesn't know reads so, where its details read "null (null)"
        lookup.findViewById(R.id.btn_find).performClick();
        waitFor(() -> shows(lookup.getWindow().getDecorView(), lookup.getString(R.string.vahan_info_not_found_label)), () -> Screens.text(lookup));
        assertFalse(Screens.text(lookup), Screens.text(lookup).contains("null"));
        number.setText("MH12AB");
        idle();
        assertFalse(lookup.findViewById(R.id.btn_find).isEnabled());
        // the configured nudge under Find, whose button opens the trucks' documents
        waitFor(() -> lookup.findViewById(R.id.btn_view_expiry).isShown(), () -> "no nudge");
        assertEquals("Know when your truck papers expire", text(lookup.getWindow().getDecorView(), R.id.tv_header));
        tap(lookup.findViewById(R.id.btn_view_expiry));
        assertTrue(waitForStart(lookup, ActivityTrucksDocuments.class).getBooleanExtra("openTruckDocuments", false));
    }
}
