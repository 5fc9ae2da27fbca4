/*
 * Stand-in for the attribution SDK (com.reyun.tracking), which is not served. It answers the
 * attribution query from the system property "reyun.attribution": the campaign a paid install
 * came from, or by default "organic" (no attribution).
 */
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oid;
    public String oaid;
}
