package com.cydaren.app.ui.vahanInfo.models.screen;

/**
 * The blacklist section; a null reason means the vehicle is not blacklisted.
 */
public class BlacklistReason implements VahanInfoComponent {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
