package com.cydaren.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The date ranges of the app's date filters, and the formatting and checks of
 * amounts, mobile numbers and vehicle numbers, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class FormattingAndDateRulesTest extends AppTestBase {

    @Test
    public void dateFiltersCoverTheirRanges() {
        Calendar now = Calendar.getInstance();

        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(Utils.last30Days().getFrom());
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, -30);
        assertEquals(Utils.setCalenderToStart(expected), from.getTimeInMillis());
        assertTrue(Utils.last30Days().getTo() >= now.getTimeInMillis());

        // last month: from its first day 00:00 to the last millisecond before this month began
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        long thisMonth = Utils.setCalenderToStart(monthStart);
        monthStart.add(Calendar.MONTH, -1);
        assertEquals(monthStart.getTimeInMillis(), Utils.lastMonth().getFrom());
        assertEquals(thisMonth - 1, Utils.lastMonth().getTo());

        Calendar yearStart = Calendar.getInstance();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        assertEquals(Utils.setCalenderToStart(yearStart), Utils.thisYear().getFrom());

        // the filter sheet keeps the type as text and compares it case-blind
        assertTrue(Utils.DATE_FILTER_TYPES.LAST_MONTH.equalsName("last_month"));
        assertFalse(Utils.DATE_FILTER_TYPES.THIS_YEAR.equalsName(null));

        // server dates are epoch seconds; overdue means a day before today
        assertEquals("01 Jan 2024", DateUtils.getFormattedDate(String.valueOf(
                DateUtils.fromDateString("01 Jan 2024", "dd MMM yyyy").getTimeInMillis() / 1000)));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(DateUtils.isOverdue(yesterday));
        assertFalse(DateUtils.isOverdue(now));
        Calendar inFiveDays = Calendar.getInstance();
        inFiveDays.add(Calendar.DAY_OF_MONTH, 5);
        assertTrue(DateUtils.inNearFuture(inFiveDays, 7));
        assertFalse(DateUtils.inNearFuture(inFiveDays, 3));
    }

    @Test
    public void amountsShowWithTheRupeeSymbolAndReadBackAsNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // (lakh grouping, 1,50,000, comes from Android's ICU; the JVM's formats group by three)
        assertEquals("₹45,000", Utils.getPrice(45000, context));
        assertEquals("-₹1,200.5", Utils.getPrice("-1200.50", context));
        assertEquals("₹0", Utils.getPrice(null, context));

        // amounts typed or shown with grouping and symbols read back as numbers
        assertEquals(150000.0, Utils.convertStingToDouble("1,50,000"), 0);
        assertEquals(1200.0, Utils.convertStingToDouble("₹ 1,200"), 0);
        assertEquals(0.0, Utils.convertStingToDouble(""), 0);
        assertEquals(12, Utils.convertStingToInt("12.7"));
        assertEquals(0, Utils.convertStingToLong(null));

        assertEquals("", Utils.getPriceWithSymboal(""));
        assertEquals("34,567.89", Utils.getPriceWithSymboal("34567.891"));
    }

    @Test
    public void mobileAndVehicleNumbersAreCheckedAndFormatted() {
        assertTrue(Utils.checkMobile("+91 98765-43210"));
        assertEquals("9876543210", Utils.getMobileNumber("+91 98765-43210"));
        assertFalse(Utils.checkMobile("5876543210"));
        assertFalse(Utils.checkMobile("98765"));
        assertFalse(Utils.checkMobile(null));
        assertEquals("9876543210", Utils.getMobileNumberFromUPI("9876543210@upi"));
        assertNull(Utils.getMobileNumberFromUPI("ramesh@upi"));

        assertEquals("MH 12 AB 1234", Utils.getFormatedVehicleNumber("mh12ab1234"));
        assertEquals("DL 1 C 234", Utils.getFormatedVehicleNumber("DL-1C 234"));
        assertEquals("KA 01 1234", Utils.getFormatedVehicleNumber("KA011234"));
        assertEquals("my truck", Utils.getFormatedVehicleNumber("my truck"));
    }
}
