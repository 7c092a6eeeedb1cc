/*
 * Marker type shared by every card model that VahanInfoAdapter can display.
 */
package com.cydaren.app.ui.vahanInfo.models.screen;

public interface VahanInfoComponent {
}
