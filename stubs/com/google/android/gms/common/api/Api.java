/*
 * Stand-in for Google Play services' Api (com.google.android.gms): only names an API that a
 * GoogleApiClient is built with. See GoogleApiClient.
 */
package com.google.android.gms.common.api;

public final class Api {
}
