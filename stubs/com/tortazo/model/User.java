/*
 * Stand-in for the WeChat sign-in SDK (com.tortazo), which is not served: a sign-in service is
 * not rebuilt here, so every sign-in fails.
 */
package com.tortazo.model;

public class User {
    public String code;
}
