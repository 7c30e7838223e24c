// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): one forward geocode match.
package com.amap.api.services.geocoder;

/**
 * Empty here, while AMap's class carries the matched address and its point.
 */
public class GeocodeAddress {
}
