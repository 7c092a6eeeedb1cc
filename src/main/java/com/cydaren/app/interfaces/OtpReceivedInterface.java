/*
 * Two callbacks: one carries an OTP string, the other signals a timeout with no arguments.
 */
package com.cydaren.app.interfaces;

public interface OtpReceivedInterface {
    void onOtpReceived(String otp);
    void onOtpTimeout();
}
