/*
 * Resource ids for an empty-list view; image and title have defaults, while the other fields start
 * at 0.
 */
package com.quatevex.common.ViewModel;

import app.resources.DrawableIds;
import app.resources.StringResources;

public class BaseEmptyViewModel {
    public int image=DrawableIds.bg_public;
    public int title= StringResources.emptyList;
    public int subtitle;
    public int buttonTitle;
    public int type;//-1=网络异常
}
