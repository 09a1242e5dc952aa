/*
 * Post-processes home-page template models from server responses, filling in layout fields such as
 * pixel sizes, margins, parsed colors, grid counts and placeholder items. Every method is static,
 * changes the model passed in, and returns that same object. Style margins arrive as strings; a
 * value under 5 is used as raw pixels, while 5 or more is treated as dp and converted with
 * ViewUtils.dpToPx. Widths are derived from ViewUtils.getScreenWidth. The ad-column helpers preset
 * style fields and then hand off to computeAdColumnSizes, which sizes the images.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.graphics.Color;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsTitleDataModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GrouponTemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.HotsTemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NavigationModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopStreetItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopStreetModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.GrouponListModel;
import com.quatevex.yishopcustomer.ResponseModel.IndexCustomModel;
import com.quatevex.yishopcustomer.constants.ViewType;

import app.resources.util.StringUtil;
import app.resources.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateLayoutHelper {

    //region 广告栏模板布局
    //设置default广告栏尺寸
    public static AdColumnModel applyDefaultAdColumnStyle(Context context, AdColumnModel model) {
        // Defaults give 10 dp page and item margins and style 1, with one equal-width column per
        // picture.
        model.style_img_page_margins = "10";
        model.style_img_item_margins = "10";
        model.style_img_style = "1";
        // Stored as column count minus one; computeAdColumnSizes adds the one back.
        model.style_img_style_num = model.pic_1.size() - 1;
        return computeAdColumnSizes(context, model);
    }

    //计算广告栏尺寸
    public static AdColumnModel computeAdColumnSizes(Context context, AdColumnModel model) {
        // Margins start at 0 when the string is empty. For example, "3" stays 3 px, while "10"
        // becomes dpToPx(10), which is 30 px at density 3.
        model.pageMargin = 0;
        if (!StringUtil.isEmpty(model.style_img_page_margins)) {
            model.pageMargin = Integer.parseInt(model.style_img_page_margins);
            if (model.pageMargin >= 5) {
                model.pageMargin = ViewUtils.dpToPx(context, Float.parseFloat(model.style_img_page_margins));
            }
        }
        // Picture count, used only by the proportional fallback branch below.
        int total = model.pic_1.size();
        model.imageMargin = 0;
        if (!StringUtil.isEmpty(model.style_img_item_margins)) {
            model.imageMargin = Integer.parseInt(model.style_img_item_margins);
            if (model.imageMargin >= 5) {
                model.imageMargin = ViewUtils.dpToPx(context, Float.parseFloat(model.style_img_item_margins));
            }
        }
        // Thin 0.6 dp separator under the column, removed when style_border is "-1".
        model.bottomMargin = ViewUtils.dpToPx(context, 0.6f);
        if ("-1".equals(model.style_border)) {
            model.bottomMargin = 0;
        }
        // Style 1 gives equal columns. For example, with screen 1080, item margin 30, page margin
        // 30 and num 3, realWidth is (1080 - 60 - 60) / 3 = 320.
        if ("1".equals(model.style_img_style)) {
            //计算图片尺寸
            int num = model.style_img_style_num + 1;
            int a = model.imageMargin * (num - 1);
            model.realWidth = (float) (ViewUtils.getScreenWidth(context) - a - (model.pageMargin * 2)) / (float) num;
            for (AdItemModel item : model.pic_1) {
                // The ratio is taken from the original size before image_width is overwritten.
                // With the example above, a 600x300 image becomes 320x160.
                float scale = item.image_width / item.image_height;
                item.image_width = model.realWidth;
                item.image_height = (float) item.image_width / scale;
            }
        } else if ("2".equals(model.style_img_style)) {
            int margin = model.imageMargin * 2;
            model.realWidth = (float) (ViewUtils.getScreenWidth(context) - margin - model.pageMargin) * 0.4f;
            model.realHeight = 0;
            for (AdItemModel item : model.pic_1) {
                float scale = item.image_width / item.image_height;
                item.image_width = model.realWidth;
                item.image_height = (float) item.image_width / scale;
                if (item.image_height > model.realHeight) {
                    model.realHeight = (int) item.image_height;
                }
            }
            model.realHeight += model.pageMargin * 2;
        } else {

            // Other styles share one row, with each image taking width in proportion to its
            // original width. For example, with realWidth 1000 and widths 200 and 300, totalWidth
            // is 500, so they become 400 and 600, and heights scale by the same ratios.
            int a = model.imageMargin * (total - 1);
            model.realWidth = ViewUtils.getScreenWidth(context) - a - (model.pageMargin * 2);
            //计算图片
            float totalWidth = 0f;
            for (AdItemModel item : model.pic_1) {
                totalWidth += item.image_width;
            }
            for (AdItemModel item : model.pic_1) {
                float scale = item.image_width / item.image_height;
                item.image_width = item.image_width / totalWidth * model.realWidth;
                item.image_height = (float) item.image_width / scale;
            }
        }

        return model;
    }

    //设置广告栏样式
    public static AdColumnModel setAdColumnStyleForCount(Context context, AdColumnModel model, int size) {
        // With border "-1", the margins are nulled, so computeAdColumnSizes leaves them at 0.
        // Otherwise "1" is under the dp threshold and becomes a 1 px gap.
        if ("-1".equals(model.style_border)) {
            model.style_img_page_margins = null;
            model.style_img_item_margins = null;
        } else {
            model.style_img_page_margins = "1";
            model.style_img_item_margins = "1";
        }
        model.style_img_style = "1";
        // Gives size equal-width columns, since computeAdColumnSizes uses style_img_style_num + 1.
        model.style_img_style_num = size - 1;
        return computeAdColumnSizes(context, model);
    }

    //广告栏对齐
    public static AdColumnModel alignAdColumnPics(AdColumnModel model) {
        // Lays out one left image, pic_1[0], beside a right-hand stack, pic_2. A blank item is
        // inserted so index 0 exists below.
        if (StringUtil.isEmpty(model.pic_1)) {
            model.pic_1 = new ArrayList<>();
            AdItemModel temp = new AdItemModel();
            model.pic_1.add(temp);
        }
        if ("-1".equals(model.style_border)) {
            model.style_bgcolor = "";
        }
        //计算右侧图片的对齐
        model.rightMaxWidth = 0;
        for (AdItemModel item : model.pic_2) {
            if (item.image_width > model.rightMaxWidth) {
                model.rightMaxWidth = item.image_width;
            }
        }
        float pic_2_height = 0;
        for (AdItemModel itemModel : model.pic_2) {
            if (itemModel.image_width >= model.rightMaxWidth) {
                pic_2_height += itemModel.image_height;
            } else {
                itemModel.image_height = model.rightMaxWidth * itemModel.image_height / itemModel.image_width;
                itemModel.image_width = model.rightMaxWidth;
                pic_2_height += itemModel.image_height;
            }
        }

        // A left image with no width, such as the blank placeholder, takes the right stack's width
        // and height.
        if (model.pic_1.get(0).image_width == 0) {
            model.pic_1.get(0).image_width = model.rightMaxWidth;
            model.pic_1.get(0).image_height = pic_2_height;
        }

        // With no right-hand images, the stack takes the left image's size instead.
        if (pic_2_height == 0) {
            pic_2_height = model.pic_1.get(0).image_height;
            model.rightMaxWidth = model.pic_1.get(0).image_width;
        }

        // A 2-unit gutter between the columns, dropped when style_border is "-1". It is added to
        // the stack height and later subtracted from the left width.
        model.leftMargin = 2;
        if ("-1".equals(model.style_border)) {
            model.leftMargin = 0;
        }
        pic_2_height += model.leftMargin;

        // The left image is scaled to the full stack height and then narrowed by the gutter, which
        // becomes its right padding. For example, 400x300 with a height of 302 gives a width of
        // 400*302/300 - 2 ≈ 398.7.
        model.pic_1.get(0).image_width = model.pic_1.get(0).image_width * pic_2_height / model.pic_1.get(0).image_height - model.leftMargin;
        model.pic_1.get(0).image_height = pic_2_height;
        model.pic_1.get(0).paddingRight = model.leftMargin;
        // Only with exactly two right-hand images does the lower one get the gutter as top
        // padding.
        if (!StringUtil.isEmpty(model.pic_2) && model.pic_2.size() == 2) {
            AdItemModel newTwo = model.pic_2.get(1);
            newTwo.paddingTop = model.leftMargin;
        }
        return model;
    }
    //endregion

    //region 文章模板布局
    //文章模板布局
    public static ArticleModel layoutArticleItems(Context context, ArticleModel model) {
        // Equal-width items, with a half-page-margin gutter between them. For example, at density
        // 3 with screen 1080, pageMargin 30 and 3 items, the gutters total 30, so width is (1080 -
        // 30 - 60) / 3 = 330.
        int num = model.pic_1.size();
        model.pageMargin = ViewUtils.dpToPx(context, 10f);
        float margin = model.pageMargin / 2f * (num - 1);
        model.width = (int) ((float) (ViewUtils.getScreenWidth(context) - margin - model.pageMargin * 2) / num);
        for (AdItemModel item : model.pic_1) {
            float scale = item.image_width / item.image_height;
            item.image_width = model.width;
            item.image_height = (float) item.image_width / scale;
        }
        return model;
    }

    //获取文章上下padding
    public static ArticleModel setArticlePageMargin(Context context, ArticleModel model) {
        // Sets only the 10 dp page margin and leaves item sizes untouched.
        model.pageMargin = ViewUtils.dpToPx(context, 10f);
        return model;
    }
    //endregion

    //region 定制模板布局

    public static String buildCustomHtml(IndexCustomModel model) {

        // Wraps each custom_1 content string in an HTML page whose CSS fits images, tables and
        // videos to the page width and removes body margins.
        StringBuffer html = new StringBuffer();
        html.append("<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\" />\n" +
                "<style type=\"text/css\">" +
                "img {" +
                "max-width: 100%;" +
                "height: auto" +
                "}\n" +
                "table {" +
                "width: 100% !important;" +
                "height: auto;" +
                "margin: auto;}" +
                "video {" +
                "width: 100% !important;" +
                "height: auto;" +
                "margin: auto;" +
                "}" +
                "body{padding:0;margin:0;}" +
                "</style>" +
                "</head><body>");

        for (int i = 0; i < model.custom_1.size(); i++) {
            // Each iframe tag gets fullscreen permission attributes before the link rewrite below.
            html.append(model.custom_1.get(i).content.replaceAll("<iframe",
                    "<iframe allowfullscreen='true' webkitallowfullscreen='true' mozallowfullscreen='true'"));
        }

        // 1.在字符串str中找到href=”后面的字符串===而这个字符串中间没有”
        String imgeRegex = "(?<=href=\").*?(?=\")";
        // The lookbehind and lookahead match an href value between its quotes, excluding the
        // quotes, and stop lazily at the first closing quote.
        Pattern p = Pattern.compile(imgeRegex);
        Matcher m = p.matcher(html.toString());

        // 2.替换
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Every href value gets a "custom:" prefix, for example href="goods/1" becomes
            // href="custom:goods/1". quoteReplacement keeps any $ or \ in the value literal.
            m.appendReplacement(sb, Matcher.quoteReplacement("custom:" + m.group()));
        }
        m.appendTail(sb);
        // The closing tags are appended after the rewrite, to the rewritten text.
        html = new StringBuffer(sb.toString() + "</body></html>");

        return html.toString();
    }
    //endregion

    //region 分类商品列表模板布局
    public static GoodsColumnModel layoutGoodsColumn(Context context, GoodsColumnModel model) {
        // Each margin string gets 1 added, and a result over 5 is treated as dp. For example, "4"
        // becomes 5 and stays 5 px, while "9" becomes dpToPx(10). Values are stored back as float
        // strings such as "5.0".
        float value;
        if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
            value = Float.parseFloat(model.style_goods_item_margins) + 1;
            value = value > 5 ? ViewUtils.dpToPx(context, value) : value;
            model.style_goods_item_margins = String.valueOf(value);
        } else {
            // An empty item margin becomes "0"; an empty page margin is left as it is.
            model.style_goods_item_margins = "0";
        }
        if (!StringUtil.isEmpty(model.style_goods_page_margins)) {
            value = Float.parseFloat(model.style_goods_page_margins) + 1;
            value = value > 5 ? ViewUtils.dpToPx(context, value) : value;
            // For item style "1", the page margin is reduced by half the item margin, capped at
            // 10, and clamped at 0. For example, a page margin of 30 with an item margin of 12
            // gives 24.
            if ("1".equals(model.style_goods_item_style)) {
                float item = Float.parseFloat(model.style_goods_item_margins);
                value -= item > 20 ? 10 : item / 2;
            }
            value = value < 0 ? 0 : value;
            model.style_goods_page_margins = String.valueOf(value);
        }

        //计算图片轮播高度
        int sw = ViewUtils.getScreenWidth(context) / 3;
        int sh = ViewUtils.dpToPx(context, 83f);
        model.viewpagerHeight = sw + sh;
        model.indicatorPadding = ViewUtils.dpToPx(context, 5f);
        //计算轮播图尺寸结束

        return model;
    }

    /**
     * Same carousel height rule with 75 dp instead of 83 dp, plus a fixed 6 dp page margin.
     */
    public static GoodsColumnModel layoutGoodsColumnSimple(Context context, GoodsColumnModel model) {
        //计算图片轮播高度
        int sw = ViewUtils.getScreenWidth(context) / 3;
        int sh = ViewUtils.dpToPx(context, 75f);
        model.viewpagerHeight = sw + sh;
        model.pageMargin = ViewUtils.dpToPx(context, 6f);
        //计算轮播图尺寸结束
        return model;
    }
    //endregion

    //region 拼团模板布局
    public static GrouponTemplateModel fillGrouponFightNum(GrouponTemplateModel model) {
        // Copies fight_num out of each item's ext_info JSON. Any exception while parsing or
        // reading one item is printed, and that item keeps its old value while the loop continues.
        for (GrouponListModel listModel : model.goods_1) {
            try {
                GrouponListModel.ExtInfoModel extInfoModel = JsonUtils.fromJson(listModel.ext_info, GrouponListModel.ExtInfoModel.class);
                listModel.fight_num = extInfoModel.fight_num;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }
    //endregion

    //region 多图拼接模板
    public static HotsTemplateModel layoutHotsTemplate(Context context, HotsTemplateModel model) {
        // Expects at least one hot image; only the first one's hot_space JSON is parsed into
        // hotArea.
        String hot_space = model.hot_images_1.get(0).hot_space;
        if (!StringUtil.isEmpty(hot_space)) {
            List<HotsTemplateModel.HotSpaceBean> list = JsonUtil.parseList(hot_space, HotsTemplateModel.HotSpaceBean.class);
            model.hot_images_1.get(0).hotArea = list;
        }
        model.style_img_page_margins = ViewUtils.dpToPx(context, model.style_img_page_margins);
        // A 1 dp gap below the block, removed when style_border is "-1".
        model.bottomMargin = ViewUtils.dpToPx(context, 1f);
        if ("-1".equals(model.style_border)) {
            model.bottomMargin = 0;
        }
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        return model;
    }
    //endregion

    //region 导航列表模板布局
    public static NavigationModel setNavigationSpanCount(NavigationModel model, ViewType viewType) {
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        // Always two rows; five columns for VIEW_TYPE_NAVIGATION_FIVE and four for any other view
        // type.
        model.rowCount = 2;
        model.spanCount = viewType == ViewType.VIEW_TYPE_NAVIGATION_FIVE ? 5 : 4;
        return model;
    }
    //endregion

    //region 店铺街模板布局
    //进门街填充店铺默认头像
    public static ShopStreetModel fillShopStreetLogos(ShopStreetModel model, TemplateModel templateModel) {
        // Pads shop_1 to 8 entries with placeholder shops. For example, 3 shops get 5
        // placeholders, while lists of 8 or more are untouched.
        int num = 8;
        int news = num - model.shop_1.size();
        if (model.shop_1.size() < num) {
            for (int i = 0; i < news; i++) {
                ShopStreetItemModel item = new ShopStreetItemModel();
                // Each placeholder's logo is the "1" entry of ext_info.cat when that map is
                // present and non-empty; otherwise it is left unset.
                if (!ViewUtils.isNull(templateModel.ext_info) && !StringUtil.isEmpty(templateModel.ext_info.cat)) {
                    item.shop_logo = templateModel.ext_info.cat.get("1");
                }
                model.shop_1.add(item);
            }
        }
        return model;
    }
    //endregion


    //region 商品标题模板布局
    //商品标题颜色
    public static GoodsTitleDataModel parseGoodsTitleColor(GoodsTitleDataModel model) {
        // Normalized through ViewUtils.normalizeColor and defaulting to black when empty;
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        model.color = ViewUtils.normalizeColor(model.color);
        if (StringUtil.isEmpty(model.color)) {
            model.color = "#000000";
        }
        model.intColor = Color.parseColor(model.color);
        return model;
    }


    //广告栏标题模板颜色布局
    public static AdTitleModel parseAdTitleColors(AdTitleModel model) {
        //字体颜色
        model.title_1.color = ViewUtils.normalizeColor(model.title_1.color);
        // The title color defaults to black and the background to #F3F5F7 before both are parsed
        // to ints.
        if (StringUtil.isEmpty(model.title_1.color)) {
            model.title_1.color = "#000000";
        }
        //背景颜色
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        if (StringUtil.isEmpty(model.style_bgcolor)) {
            model.style_bgcolor = "#F3F5F7";
        }
        model.color = Color.parseColor(model.title_1.color);
        model.bgcolor = Color.parseColor(model.style_bgcolor);
        return model;
    }
    //endregion

    //region 视频列表模板布局
    public static VideoModel layoutVideoList(Context context, VideoModel model) {
        int num = model.data.video_list.size();
        // Items are separated by 1 dp gaps. For example, a 1080 screen at density 3 with 2 videos
        // gives padding 3, width (1080 - 3) / 2 = 538 after int division, and height 324 + 15 =
        // 339.
        int padding = ViewUtils.dpToPx(context, 1f) * (num - 1);
        //底部留空
        model.bottomMargin = ViewUtils.dpToPx(context, 5f);
        //每个item的宽度
        model.width = (ViewUtils.getScreenWidth(context) - padding) / num;
        //每个item的高度
        model.height = (int) (ViewUtils.getScreenWidth(context) * 0.3f) + model.bottomMargin;
        return model;
    }
    //endregion
}
