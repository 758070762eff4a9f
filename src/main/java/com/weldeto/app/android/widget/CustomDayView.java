/*
 * Declares a class with no fields, constructors or methods.
 */
package com.weldeto.app.android.widget;

public class CustomDayView {}
