/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.cydaren.app.ui.fragments.rewards;

public class FragmentRewardRecivedNotification
{
}
