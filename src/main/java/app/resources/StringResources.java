/*
 * Exposes from R, as constants, the string ids for the empty list, network, reload and request
 * result messages.
 */
package app.resources;

/**
 * string资源辅助类
 */
public final class StringResources {
    public static final int emptyList = R.string.emptyList;
    public static final int pleaseCheckYourNetwork = R.string.pleaseCheckYourNetwork;
    public static final int reload = R.string.reload;
    public static final int requestFailed = R.string.requestFailed;
    public static final int requestSucceed = R.string.requestSucceed;
}
