/*
 * Holder for a selected-region item that builds its text color and background in code rather than
 * from layout resources. When the view is selected, the text takes the theme color and the
 * background is a theme-colored layer under a white layer that is inset at the bottom. Otherwise
 * the text takes colorTwo and the background is the
 * activity_region_selected_item_background_normal drawable. Every color is read once, in the
 * constructor.
 */
package app.ui.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.theme.ThemeColors;
import app.resources.util.StringUtil;

/**
 * Холдер выбранного региона.
 */
public class SelectedRegionViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SelectedRegionViewHolder(View view) {
        super(view);
        textView = view.findViewById(ViewIds.activity_region_selected_item_textView);

        final int[] colors = new int[]{
                ThemeColors.getInstance().getColor(),
                view.getResources().getColor(ColorResources.colorTwo)
        };
        // A negative state id, -state_selected, matches only when selected is false, while an
        // empty set would match any state.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected}
        };
        final ColorStateList textColor = new ColorStateList(states, colors);

        final Drawable[] backgrounds = new Drawable[2];
        final GradientDrawable selectedBg = new GradientDrawable();
        selectedBg.setColor(ThemeColors.getInstance().getColor());
        backgrounds[0] = selectedBg;

        final GradientDrawable normalBg = new GradientDrawable();
        normalBg.setColor(view.getResources().getColor(android.R.color.white));
        backgrounds[1] = normalBg;

        final LayerDrawable layerDrawable = new LayerDrawable(backgrounds);
        // Only layer 1, the white one, is inset, and only at its bottom edge. A strip of the
        // theme-colored layer 0 therefore shows below it as an underline.
        layerDrawable.setLayerInset(1, 0, 0, 0,
                StringUtil.dpToPx(view.getContext(), 1f));

        final Drawable defaultDrawable = view.getResources().getDrawable(
                DrawableIds.activity_region_selected_item_background_normal);

        final StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, layerDrawable);
        // Both the not-selected entry and the empty catch-all map to the resource drawable.
        // StateListDrawable takes the first match, so the catch-all must stay last or it would
        // hide the selected entry.
        background.addState(new int[]{-android.R.attr.state_selected}, defaultDrawable);
        background.addState(new int[]{}, defaultDrawable);

        textView.setTextColor(textColor);
        textView.setBackground(background);

    }

}
