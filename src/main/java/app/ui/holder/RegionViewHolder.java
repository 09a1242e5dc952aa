/*
 * Holder for one region row in a RecyclerView. It looks up the name text, check-mark image and
 * plus button once, sets the check-mark drawable, and colors the name text and plus button from
 * the current theme color.
 */
package app.ui.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.theme.ThemeColors;
import app.resources.util.StringUtil;

/**
 * Холдер для регионов.
 */
public class RegionViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView markImage;
    public Button plusButton;

    public RegionViewHolder(View view) {
        super(view);
        nameText = view.findViewById(ViewIds.activity_region_item_nameTextView);
        markImage = view.findViewById(ViewIds.activity_region_item_markImageView);
        plusButton = view.findViewById(ViewIds.fragment_region_item_plusButton);
        markImage.setImageDrawable(StringUtil.getDrawable(view.getContext(), DrawableIds.ic_check_red,
                true));

        // Both colors are read only here, so a holder built before a theme change keeps the old
        // theme color.
        final int[] colors = new int[]{
                ThemeColors.getInstance().getColor(),
                view.getResources().getColor(ColorResources.colorTwo)
        };

        // ColorStateList uses the first state set that matches. The empty set matches every state,
        // so it must stay after state_selected: a selected row gets the theme color and any other
        // row gets colorTwo.
        ColorStateList textColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                colors
        );
        nameText.setTextColor(textColor);

        // The plus button gets one flat theme color with no per-state variation.
        plusButton.setBackgroundColor(ThemeColors.getInstance().getColor());
    }
}
