/*
 * Language codes whose toString returns the code rather than the constant name, so EN_US prints
 * "en-US".
 */
package app.cloudapi;

public enum Language {
    ZH_CN("zh-CN"),
    EN_US("en-US");

    public final String code;

    private Language(final String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public String toString() {
        return code;
    }
}
