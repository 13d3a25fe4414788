package jp.co.fentanex.axmeet.utils;

/**
 * A camera's URL is HTTP + ip + PORT + path.
 */
public class Constants {
    public static final String HTTP = "http://";
    /**
     * PORT carries its own colon, so the ip is joined in bare, with no scheme and no port.
     */
    public static final String PORT = ":8080";
}
