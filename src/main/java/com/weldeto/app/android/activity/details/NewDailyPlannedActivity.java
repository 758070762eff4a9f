/*
 * Declares an empty class with no fields or methods.
 */
package com.weldeto.app.android.activity.details;

public class NewDailyPlannedActivity {
}
