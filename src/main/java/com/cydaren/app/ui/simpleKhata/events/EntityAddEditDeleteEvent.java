/*
 * Fieldless class; an instance carries no data beyond its type.
 */
package com.cydaren.app.ui.simpleKhata.events;

public class EntityAddEditDeleteEvent {
    public EntityAddEditDeleteEvent() {
    }
}
