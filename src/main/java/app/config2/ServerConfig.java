/*
 * Keeps server URLs in one static instance. init replaces that instance, the chained setters fill
 * its fields, and the static getters read them back.
 */
package app.config2;

public class ServerConfig {
    private static ServerConfig instance;
    private String baseUrl;
    private String apiUrl;
    private String domainUrl;


    private ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Throws only before init has ever run; after init but before setApiUrl it returns null.
     */
    public static String getApiUrl() {
        if (instance == null) {
            throw new IllegalStateException("Api Url is not set");
        }
        return instance.apiUrl;
    }

    public static String getDomainUrl() {
        if (instance == null) {
            throw new IllegalStateException("Domain Url is not set");
        }
        return instance.domainUrl;
    }

    /**
     * Each call replaces the previous instance, dropping every URL set on it.
     */
    public static ServerConfig init(String url) {
        ServerConfig.instance = new ServerConfig(url);
        return ServerConfig.instance;
    }

    /**
     * Returns the static instance rather than this, so chained calls keep working on whatever
     * object init last created.
     */
    public ServerConfig setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
        return ServerConfig.instance;
    }

    public ServerConfig setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
        return ServerConfig.instance;
    }
}
