/*
 * Stand-in for the task SDK's backend models (com.jszy.camera.task), which are not served.
 */
package com.jszy.camera.task.api.model;

/** Asks for the task SDK's config value of app 033. */
public class QueryConfigReq {
    public String appCode = "033";
    public String profileKey = "task_config";
}
