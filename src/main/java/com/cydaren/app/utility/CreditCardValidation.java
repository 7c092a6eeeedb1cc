package com.cydaren.app.utility;

import java.util.Calendar;

/**
 * Card number, CVV and expiry checks for the card payment forms, and card brand detection by
 * number prefix.
 */
public class CreditCardValidation {

    /**
     * 12 to 19 digits passing the Luhn checksum.
     */
    public static boolean isValidCardNumber(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /**
     * Four digits for an Amex card, three for the others.
     */
    public static boolean isValidCvv(String cardNumber, String cvv) {
        return cvv != null && cvv.matches(isValidAmex(cardNumber) ? "\\d{4}" : "\\d{3}");
    }

    /**
     * An "MM/YY" date in the current month or later.
     */
    public static boolean isValidExpirationDate(String expiry) {
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        return year > currentYear || (year == currentYear && month >= now.get(Calendar.MONTH) + 1);
    }

    public static boolean isValidVisa(String number) {
        return number != null && number.matches("4\\d{12}(\\d{3})?(\\d{3})?");
    }

    public static boolean isValidMasterCard(String number) {
        return number != null && number.matches("(5[1-5]\\d{2}|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d{12}");
    }

    public static boolean isRupyCard(String number) {
        return number != null && number.matches("(60|65|81|82|508|353|356)\\d{11,17}");
    }

    public static boolean isValidDiscover(String number) {
        return number != null && number.matches("6(011|5\\d{2}|4[4-9]\\d)\\d{12}");
    }

    public static boolean isValidAmex(String number) {
        return number != null && number.matches("3[47]\\d{13}");
    }

    /**
     * Lays the number over the mask: each '#' takes the next digit, each 'x' hides one and any
     * other character is copied. "xxxx-xxxx-xxxx-####" shows only the last four digits.
     */
    public static String maskNumber(String number, String mask) {
        if (number == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int index = 0;
        for (int i = 0; i < mask.length() && index < number.length(); i++) {
            char c = mask.charAt(i);
            if (c == '#') {
                out.append(number.charAt(index++));
            } else if (c == 'x') {
                out.append(c);
                index++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
