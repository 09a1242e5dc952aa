package com.quatevex.yishopcustomer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import com.zhongcizx.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import scanner.resources.CommonIds;
import scanner.resources.SoundResources;

/**
 * Views are looked up by the numbers in R$id and CommonIds, and the beep by SoundResources: the
 * resource table that the app runs with must hold those numbers under those names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    @Test
    public void numbersGivenInTheCodeNameTheSameResources() {
        assertEquals(0x7f0a004a, R.id.action_bar);
        assertEquals(0x7f110005, R.raw.beep);
        assertEquals(R$id.close_shop_image, R.id.close_shop_image);
        assertEquals(R$id.ll_price_progress, R.id.ll_price_progress);

        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("beep", resources.getResourceEntryName(SoundResources.beep));
        assertEquals("auto_focus", resources.getResourceEntryName(CommonIds.auto_focus));
        assertEquals("fragment_goods_index_video_show",
                resources.getResourceEntryName(R$id.fragment_goods_index_video_show));
    }
}
