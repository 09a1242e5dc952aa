/*
 * Builds lists of TagTextView.TagInfo labels (text plus color) from numeric product and promotion
 * type codes. It also toggles a full-reduction tag and its panel. The methods mutate the list the
 * caller passes and return that same list. appendTags adds to the existing tags; resetTags and
 * resetTagsBasic clear the list first. The three builders share one code-to-label mapping but
 * differ in coverage: appendTags handles 12, 17 and a gift fallback, resetTags omits 12 and 17,
 * and resetTagsBasic includes 12 and 17 but skips the ViewUtils.isNull check. Colors come from
 * ColorManager resources, except act labels, whose colors are parsed from strings.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.ActLabelModel;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class TagFactory {

    /**
     * Adds at most two tags: the product-type tag first, then the promotion tag.
     */
    public static List<TagTextView.TagInfo> appendTags(int promotionType, int productType, int IsGift, List<TagTextView.TagInfo> tags) {

        if (!ViewUtils.isNull(productType)) {
            // Any nonzero type adds a tag. Types other than 1 or 2 add one with empty text and the
            // colorPrimary resource.
            if (productType != 0) {
                String productTypeTag = "";
                int tagColor = ColorManager.getInstance().getColor(R.color.colorPrimary);
                if (productType == 1) {
                    productTypeTag = "虚拟";
                    tagColor = ColorManager.getInstance().getColor(R.color.colorVirtualTag);
                } else if (productType == 2) {
                    productTypeTag = "服务";
                    tagColor = ColorManager.getInstance().getColor(R.color.colorServiceTag);
                }
                tags.add(new TagTextView.TagInfo(productTypeTag, tagColor));
            }
        }

        // Each matched promotion code sets both the text and the color together. An unmatched code
        // leaves the text empty.
        if (promotionType != 0) {
            String text = "";
            int tagColor = AppState.getInstance().getPrimaryColor();
            if (promotionType == 3) {
                text = "团购";
                tagColor = ColorManager.getInstance().getColor(R.color.colorGroupBuyTag);
            } else if (promotionType == 6) {
                text = "拼团";
                tagColor = ColorManager.getInstance().getColor(R.color.colorSpellGroupTag);
            } else if (promotionType == 8) {
                text = "砍价";
                tagColor = ColorManager.getInstance().getColor(R.color.colorBargainTag);
            } else if (promotionType == 11) {
                text = "限时折扣";
                tagColor = ColorManager.getInstance().getColor(R.color.colorLimitTimeDiscountTag);
            } else if (promotionType == 14) {
                text = "直播";
                tagColor = ColorManager.getInstance().getColor(R.color.colorLiveTag);
            } else if (promotionType == 10) {
                text = "搭配套餐";
                tagColor = ColorManager.getInstance().getColor(R.color.colorWithPackageTag);
            } else if (promotionType == 2) {
                text = "预售";
                tagColor = ColorManager.getInstance().getColor(R.color.colorForwardSaleTag);
            } else if (promotionType == 13) {
                text = "赠品";
                tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionGiftTag);
            } else if (promotionType == 15) {
                text = "限购";
                tagColor = ColorManager.getInstance().getColor(R.color.colorPurchasLimitTag);
            } else if (promotionType == 12) {
                text = "满减";
                tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionTag);
            } else if (promotionType == 17) {
                text = "打包一口价";
                tagColor = ColorManager.getInstance().getColor(R.color.colorPackageOnePriceTag);
            } else if (promotionType == 23) {
                text = "新人专享";
                tagColor = ColorManager.getInstance().getColor(R.color.colorNewExclusive);
            } else {
                // IsGift is consulted only when promotionType is nonzero and matches none of the
                // codes above. For example, promotion 5 with IsGift 1 gives "赠品" in colorGiftTag,
                // while promotionType 0 adds no gift tag at all.
                if (IsGift == 1) {
                    text = "赠品";
                    tagColor = ColorManager.getInstance().getColor(R.color.colorGiftTag);
                }
            }

            // Skips the tag when no code matched, so unknown promotion types add nothing.
            if (!StringUtil.isEmpty(text)) {
                tags.add(new TagTextView.TagInfo(text, tagColor));
            }
        }

        return tags;
    }

    /**
     * Clears the list, then rebuilds it with the same mapping as appendTags. Codes 12 and 17 and
     * the IsGift fallback are absent, so those inputs produce no promotion tag here.
     */
    public static List<TagTextView.TagInfo> resetTags(int promotionType, int productType, List<TagTextView.TagInfo> tags) {
        tags.clear();

        if (!ViewUtils.isNull(productType)) {
            if (productType != 0) {
                String productTypeTag = "";
                int tagColor = ColorManager.getInstance().getColor(R.color.colorPrimary);
                if (productType == 1) {
                    productTypeTag = "虚拟";
                    tagColor = ColorManager.getInstance().getColor(R.color.colorVirtualTag);
                } else if (productType == 2) {
                    productTypeTag = "服务";
                    tagColor = ColorManager.getInstance().getColor(R.color.colorServiceTag);
                }
                tags.add(new TagTextView.TagInfo(productTypeTag, tagColor));
            }
        }

        if (promotionType != 0) {
            String text = "";
            int tagColor = AppState.getInstance().getPrimaryColor();
            if (promotionType == 3) {
                text = "团购";
                tagColor = ColorManager.getInstance().getColor(R.color.colorGroupBuyTag);
            } else if (promotionType == 6) {
                text = "拼团";
                tagColor = ColorManager.getInstance().getColor(R.color.colorSpellGroupTag);
            } else if (promotionType == 8) {
                text = "砍价";
                tagColor = ColorManager.getInstance().getColor(R.color.colorBargainTag);
            } else if (promotionType == 11) {
                text = "限时折扣";
                tagColor = ColorManager.getInstance().getColor(R.color.colorLimitTimeDiscountTag);
            } else if (promotionType == 14) {
                text = "直播";
                tagColor = ColorManager.getInstance().getColor(R.color.colorLiveTag);
            } else if (promotionType == 10) {
                text = "搭配套餐";
                tagColor = ColorManager.getInstance().getColor(R.color.colorWithPackageTag);
            } else if (promotionType == 2) {
                text = "预售";
                tagColor = ColorManager.getInstance().getColor(R.color.colorForwardSaleTag);
            } else if (promotionType == 13) {
                text = "赠品";
                tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionGiftTag);
            } else if (promotionType == 15) {
                text = "限购";
                tagColor = ColorManager.getInstance().getColor(R.color.colorPurchasLimitTag);
            } else if (promotionType == 23) {
                text = "新人专享";
                tagColor = ColorManager.getInstance().getColor(R.color.colorNewExclusive);
            }

            if (!StringUtil.isEmpty(text)) {
                tags.add(new TagTextView.TagInfo(text, tagColor));
            }
        }

        return tags;
    }

    /**
     * Appends without checking for an existing tag, so repeated calls add duplicates. The same
     * holds for the other add helpers.
     */
    public static List<TagTextView.TagInfo> addPackageOnePriceTag(List<TagTextView.TagInfo> tags) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorPackageOnePriceTag);
        tags.add(new TagTextView.TagInfo("打包一口价", tagColor));
        return tags;
    }

    public static List<TagTextView.TagInfo> addGiftTag(List<TagTextView.TagInfo> tags, int promotionType) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorGiftTag);
        // Promotion 13 switches to the same color the builders use for their "赠品" tag. Any other
        // value uses colorGiftTag.
        if (promotionType == 13) {
            tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionGiftTag);
        }
        tags.add(new TagTextView.TagInfo("赠品", tagColor));
        return tags;
    }

    public static List<TagTextView.TagInfo> addFullReductionTag(List<TagTextView.TagInfo> tags) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionTag);
        tags.add(new TagTextView.TagInfo("满减", tagColor));
        return tags;
    }

    /**
     * Uses the full-reduction color but different text, so updateFullReductionTag, which matches
     * only "满减", never adds or removes this tag.
     */
    public static List<TagTextView.TagInfo> addFullPromotionTag(List<TagTextView.TagInfo> tags) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionTag);
        tags.add(new TagTextView.TagInfo("满件优惠", tagColor));
        return tags;
    }

    /**
     * Matches resetTags except that codes 12 and 17 are recognized and productType is tested only
     * against 0.
     */
    public static List<TagTextView.TagInfo> resetTagsBasic(int promotionType, int productType, List<TagTextView.TagInfo> tags) {
        tags.clear();

        if (productType != 0) {
            String productTypeTag = "";
            int tagColor = ColorManager.getInstance().getColor(R.color.colorPrimary);
            if (productType == 1) {
                productTypeTag = "虚拟";
                tagColor = ColorManager.getInstance().getColor(R.color.colorVirtualTag);
            } else if (productType == 2) {
                productTypeTag = "服务";
                tagColor = ColorManager.getInstance().getColor(R.color.colorServiceTag);
            }
            tags.add(new TagTextView.TagInfo(productTypeTag, tagColor));
        }

        if (promotionType != 0) {
            String text = "";
            int tagColor = AppState.getInstance().getPrimaryColor();
            if (promotionType == 3) {
                text = "团购";
                tagColor = ColorManager.getInstance().getColor(R.color.colorGroupBuyTag);
            } else if (promotionType == 6) {
                text = "拼团";
                tagColor = ColorManager.getInstance().getColor(R.color.colorSpellGroupTag);
            } else if (promotionType == 8) {
                text = "砍价";
                tagColor = ColorManager.getInstance().getColor(R.color.colorBargainTag);
            } else if (promotionType == 11) {
                text = "限时折扣";
                tagColor = ColorManager.getInstance().getColor(R.color.colorLimitTimeDiscountTag);
            } else if (promotionType == 14) {
                text = "直播";
                tagColor = ColorManager.getInstance().getColor(R.color.colorLiveTag);
            } else if (promotionType == 10) {
                text = "搭配套餐";
                tagColor = ColorManager.getInstance().getColor(R.color.colorWithPackageTag);
            } else if (promotionType == 2) {
                text = "预售";
                tagColor = ColorManager.getInstance().getColor(R.color.colorForwardSaleTag);
            } else if (promotionType == 13) {
                text = "赠品";
                tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionGiftTag);
            } else if (promotionType == 15) {
                text = "限购";
                tagColor = ColorManager.getInstance().getColor(R.color.colorPurchasLimitTag);
            } else if (promotionType == 12) {
                text = "满减";
                tagColor = ColorManager.getInstance().getColor(R.color.colorFullReductionTag);
            } else if (promotionType == 17) {
                text = "打包一口价";
                tagColor = ColorManager.getInstance().getColor(R.color.colorPackageOnePriceTag);
            } else if (promotionType == 23) {
                text = "新人专享";
                tagColor = ColorManager.getInstance().getColor(R.color.colorNewExclusive);
            }

            if (!StringUtil.isEmpty(text)) {
                tags.add(new TagTextView.TagInfo(text, tagColor));
            }
        }

        return tags;
    }

    /**
     * The caller supplies the text, and it is added as given in colorHalfPrice.
     */
    public static List<TagTextView.TagInfo> addHalfPriceTag(List<TagTextView.TagInfo> tags, String text) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorHalfPrice);
        tags.add(new TagTextView.TagInfo(text, tagColor));
        return tags;
    }

    public static List<TagTextView.TagInfo> addMemberPriceTag(List<TagTextView.TagInfo> tags) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorMemberPriceTag);
        tags.add(new TagTextView.TagInfo("会员价", tagColor));
        return tags;
    }

    public static List<TagTextView.TagInfo> addNewExclusiveTag(List<TagTextView.TagInfo> tags) {
        int tagColor = ColorManager.getInstance().getColor(R.color.colorNewExclusive);
        tags.add(new TagTextView.TagInfo("新人专享", tagColor));
        return tags;
    }
    
    /**
     * 添加actLabel标签
     * @param tags 原有标签列表
     * @param actLabel actLabel标签列表
     * @return 更新后的标签列表
     */
    public static List<TagTextView.TagInfo> addActLabelTags(List<TagTextView.TagInfo> tags, List<ActLabelModel> actLabel) {
        // actLabel must be non-null, since the loop iterates it directly.
        for (ActLabelModel label : actLabel) {

            // Writes the default back into the label model itself, so the passed objects keep the
            // fixed color afterwards.
            if ("card-label".equals(label.code) && StringUtil.isEmpty(label.color)) {
                label.color = "#C282E3";
            }

            if ("service-label".equals(label.code) && StringUtil.isEmpty(label.color)) {
                label.color = "#1fc9a5";
            }

            // Labels with any other code must carry a color string Color.parseColor accepts,
            // otherwise the call throws.
            tags.add(new TagTextView.TagInfo(label.name, Color.parseColor(label.color)));
        }
        return tags;
    }

    /**
     * 更新满减标签
     * @param tags tag
     * @param isExistFullReduction 是否显示
     */
    public static void updateFullReductionTag(List<TagTextView.TagInfo> tags,boolean isExistFullReduction){
		if (null == tags){
			return;
		}
		// The scan does not stop at the first match, so tagIndex ends on the last "满减" tag; with
		// duplicates only that one is removed. Every tag's text must be non-null for equals to be
		// called on it.
		int tagIndex = -1;
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i).text.equals("满减")){
				tagIndex = i;
			}
		}
		// Adds only when no "满减" tag exists, so calling again with true leaves the list unchanged.
		if (isExistFullReduction && tagIndex == -1){
			TagFactory.addFullReductionTag(tags);
		}
		if (!isExistFullReduction && tagIndex != -1){
			tags.remove(tagIndex);
		}
	}

    /**
     * 处理满减文案
     * @param promotionBottomText 满减文案
     * @param isExistFullReduction 为true时只添加满减标签，否则显示满减文案
     * @param tags 标签
     */
    public static void bindFullReductionView(String promotionBottomText, View fullReductionRelativeLayout, View fullReductionPlaceholder, TextView fullReductionTopTextView, TextView fullReductionBottomTextView, TextView promotionTextView, boolean isExistFullReduction, List<TagTextView.TagInfo> tags){
        // Either early return leaves the views and the tag list untouched, so an empty text skips
        // the tag update too.
        if (ViewUtils.isNull(fullReductionRelativeLayout)){
            return;
        }
        if (StringUtil.isEmpty(promotionBottomText)){
            return;
        }
        // Hidden first, and shown again only in the false branch. With true the panel stays GONE
        // and only the tag is ensured.
        fullReductionRelativeLayout.setVisibility(View.GONE);
        if (!isExistFullReduction){
            // In this branch promotionTextView, the placeholder and both text views must all be
            // non-null.
            promotionTextView.setLines(1);
            updateFullReductionTag(tags,false);
            // Inside a LinearLayout, GONE gives up the placeholder's space; in any other parent,
            // INVISIBLE keeps the space it occupies.
            if(fullReductionPlaceholder.getParent() instanceof LinearLayout) {
                fullReductionPlaceholder.setVisibility(View.GONE);
            } else {
                fullReductionPlaceholder.setVisibility(View.INVISIBLE);
            }
            fullReductionRelativeLayout.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorFullReductionTag, 1f, 0, 2f));
            fullReductionTopTextView.setBackground(DrawableManager.getInstance().createTopRoundedColorDrawable(R.color.colorFullReductionTag));
            fullReductionBottomTextView.setTextColor(Color.parseColor("#F12711"));
            fullReductionBottomTextView.setText(promotionBottomText);
            fullReductionRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            updateFullReductionTag(tags,true);
        }
    }

    /**
     * 根据产品类型创建TagInfo
     * @param productType 产品类型
     * @return TagInfo
     */
    public static TagTextView.TagInfo createTagForType(int productType) {
        // Returns null for every type other than 1 or 2, including 0, so callers must check. The
        // builders instead add an empty-text tag for unknown nonzero types.
        String productTypeTag = null;
        int tagColor = Color.parseColor("#FE646A");

        if (productType == 1) {
            productTypeTag = "虚拟";
            tagColor = ColorManager.getInstance().getColor(R.color.colorVirtualTag);
        } else if (productType == 2) {
            productTypeTag = "服务";
            tagColor = ColorManager.getInstance().getColor(R.color.colorServiceTag);
        }

        if (!StringUtil.isEmpty(productTypeTag)) {
            return new TagTextView.TagInfo(productTypeTag, tagColor);
        }
        return null;
    }
}
