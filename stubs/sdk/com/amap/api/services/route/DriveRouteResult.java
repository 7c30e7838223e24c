// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): named by the route listener only.
package com.amap.api.services.route;

/**
 * Empty here, while AMap's class holds the planned driving paths.
 */
public class DriveRouteResult {
}
