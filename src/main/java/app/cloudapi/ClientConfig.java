/*
 * Bundles what a cloud API client reads: signing algorithm, HTTP profile, debug flag, signed flag
 * and language. The no-argument constructor delegates with TC3-HMAC-SHA256 and a fresh
 * HttpProfile, so every construction leaves signed false, language null and debug false.
 */
package app.cloudapi;

public class ClientConfig {
    public boolean debug;
    public String signAlgorithm;
    public HttpProfile httpProfile;
    public boolean signed;
    public Language language;

    public ClientConfig() {
        this("TC3-HMAC-SHA256", new HttpProfile());
    }

    public ClientConfig(String signAlgorithm, HttpProfile httpProfile) {
        // A null or empty algorithm falls back to the default, so passing "" yields
        // TC3-HMAC-SHA256.
        this.signAlgorithm = (signAlgorithm == null || signAlgorithm.isEmpty()) ?
                "TC3-HMAC-SHA256" : signAlgorithm;
        // The profile is stored as given, null included, and getHttpProfile returns it unchanged.
        this.httpProfile = httpProfile;
        this.signed = false;
        this.language = null;
        this.setDebug(false);
    }

    public Language getLanguage() {
        return language;
    }

    public void setHttpProfile(HttpProfile httpProfile) {
        this.httpProfile = httpProfile;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public HttpProfile getHttpProfile() {
        return this.httpProfile;
    }

    public boolean isSigned() {
        return this.signed;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public String getSignAlgorithm() {
        return this.signAlgorithm;
    }
}
