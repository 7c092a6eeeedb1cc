/*
 * Fieldless marker posted on the default EventBus after a transaction is deleted.
 */
package com.cydaren.app.ui.simpleKhata.events;

public class TransactionEditDeleteEvent {
    public TransactionEditDeleteEvent() {}
}
