/*
 * Stand-in for Google Play services location (com.google.android.gms), which no registry here
 * serves and which needs the Play services app of a device: only the members this app calls,
 * handing the work on to android.location.LocationManager.
 * An API that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
