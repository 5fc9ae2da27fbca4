package app.cloudapi;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpProfile {
    public String reqMethod = "POST";
    public String endpoint = "tencentcloudapi.com";
    /**
     * The scheme already includes the :// separator, so protocol + endpoint forms a full base URL.
     */
    public String protocol = "https://";
    public String proxy = null;
    public int proxyPort = 0;
    public int retries = 0;
    public int timeout = 60;
    /**
     * Unlike timeout, this field has no initializer, so it stays 0 until assigned.
     */
    public int connectTimeout;
    public String region;
    public String signMethod;
    public String secretKey;
    /**
     * Both TLS fields start null until a caller assigns them.
     */
    public X509TrustManager trustManager;
    public SSLSocketFactory sslSocketFactory;

    public String getRegion() {
        return this.region;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public String getSignMethod() {
        return this.signMethod;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public int getRetries() {
        return this.retries;
    }

    public String getReqMethod() {
        return this.reqMethod;
    }

    public X509TrustManager getTrustManager() {
        return this.trustManager;
    }

    public int getProxyPort() {
        return this.proxyPort;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public String getProxy() {
        return this.proxy;
    }
}
