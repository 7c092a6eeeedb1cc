/*
 * ProfileItem without data; only its type tells it apart.
 */
package com.cydaren.app.ui.directory.profile.models;

public class ContactSyncItem implements ProfileItem{
}
