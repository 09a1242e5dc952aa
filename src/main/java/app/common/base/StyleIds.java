/*
 * Exposes the custom progress dialog style id from R as a constant.
 */
package app.common.base;

import app.resources.R;

/**
 * style资源辅助类
 */
public final class StyleIds {
    public static final int CustomProgressDialog = R.style.CustomProgressDialog;
}
