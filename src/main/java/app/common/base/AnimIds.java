/*
 * Exposes the rotate animation id from R as a constant.
 */
package app.common.base;

import app.resources.R;

/**
 * anim资源辅助类
 */
public final class AnimIds {
    public static final int rotate_animation = R.anim.rotate_animation;
}
