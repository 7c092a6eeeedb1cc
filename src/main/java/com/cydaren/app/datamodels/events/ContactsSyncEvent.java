/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.cydaren.app.datamodels.events;

@SuppressWarnings("EmptyClass")
public class ContactsSyncEvent {
}
