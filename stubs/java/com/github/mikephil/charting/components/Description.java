/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers.
 * The chart's description text, which the app only switches off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
