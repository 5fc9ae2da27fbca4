/*
 * Stand-in for the task SDK's backend models (com.jszy.camera.task), which are not served.
 */
package com.jszy.camera.task.api.model;

/** The task config value: JSON of app version to "1" (tasks on) or else off. */
public class QueryConfigRes {
    public String profileValue;
}
