/*
 * Declares an empty public class with no fields or methods.
 */
package com.weldeto.app.android;

public class DataBindingTriggerClass {
}
