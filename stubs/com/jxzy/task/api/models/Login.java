/*
 * Stand-in for the task SDK (com.jxzy.task), which is not served: it keeps what the app hands it
 * and shows no task page (main stays null), so the app's normal navigation shows.
 */
package com.jxzy.task.api.models;

public class Login {
    public String code;
}
