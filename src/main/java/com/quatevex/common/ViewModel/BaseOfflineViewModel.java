/*
 * Empty-state preset for a failed request: it adds a network-check subtitle, a reload button and
 * type -1.
 */
package com.quatevex.common.ViewModel;

import app.resources.DrawableIds;
import app.resources.StringResources;

public class BaseOfflineViewModel extends BaseEmptyViewModel {
    public BaseOfflineViewModel() {
        image= DrawableIds.bg_public;
        title= StringResources.requestFailed;
        subtitle=StringResources.pleaseCheckYourNetwork;
        buttonTitle=StringResources.reload;
        type=-1;
    }
}
