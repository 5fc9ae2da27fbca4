/*
 * Stand-in for the task SDK's backend models (com.jszy.camera.task), which are not served.
 */
package com.jszy.camera.task.api.model;

/** Asks whether the device's user has signed the subscription. */
public class QueryUserSignReq {
    public String appCode = "033";
}
