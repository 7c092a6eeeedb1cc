package com.cydaren.app.ui.directory.profile.models;

// Interface for a profile item
public interface ProfileItem {

}
