/*
 * Bottom-dialog picker for a delivery or pickup time: the left list holds days and the right list
 * holds the time slots of the day picked on the left. createIntent puts the day list and the
 * caller's indexes into a ShellActivity intent, onCreate reads them back from the host's intent,
 * and onCreateView builds the day list and shows the starting day. Tapping a day rebuilds the
 * right list through showDay, which also records leftIndex. Tapping a slot calls finishWithTime,
 * which returns the chosen text with leftIndex, the slot index and the passed-through middleIndex,
 * shop id and pickup id, then closes. The cancel button, cancel area and close view close without
 * a result.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BestTimeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.TimeModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自提/送达时间：左边是日期，右边是该日的时间段。选中后把 "日期 时间段" 和两边的序号
 * 作为结果返回；没有可选时间时显示空页面。
 */
public class BestTimeFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_best_time_leftListView)
    ListView mLeftListView;
    @BindView(R.id.fragment_best_time_rightListView)
    ListView mRightListView;
    @BindView(R.id.fragment_best_time_cancelButton)
    TextView mCancelButton;
    @BindView(R.id.fragment_best_time_cancelArea)
    TextView mCancelArea;
    @BindView(R.id.fragment_best_time_close)
    View closeView;
    @BindView(R.id.fragment_best_time_title)
    TextView titleView;
    @BindView(R.id.pickViewLayout)
    FrameLayout pickViewLayout;
    @BindView(R.id.empty_layout)
    View emptyLayout;

    /**
     * Day list from the intent; null or empty shows emptyLayout and leaves both lists without
     * adapters.
     */
    private ArrayList<BestTimeModel> times;
    /**
     * Day currently shown on the right; showDay keeps it current so finishWithTime reads the slot
     * from that same day.
     */
    private int leftIndex;
    /**
     * Not used by the picker itself; returned unchanged in the result, -1 when the intent carried
     * none.
     */
    private int middleIndex;
    private String shopId;
    private String pickupId;

    /**
     * Opens the picker as a bottom dialog; leftIndex/rightIndex mark the current choice (-1 none).
     */
    public static Intent createIntent(Context context, ArrayList<BestTimeModel> times, int leftIndex, int rightIndex,
                                      String isShowMore, String shopId, String pickupId, int middleIndex) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BestTimeFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putParcelableArrayListExtra(RequestKey.KEY_BEST_TIME.getValue(), times);
        intent.putExtra(RequestKey.KEY_LEFT_INDEX.getValue(), leftIndex);
        intent.putExtra(RequestKey.KEY_RIGHT_INDEX.getValue(), rightIndex);
        intent.putExtra(RequestKey.KEY_MIDDLE_INDEX.getValue(), middleIndex);
        intent.putExtra(RequestKey.KEY_SHOW_MORE.getValue(), isShowMore);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), pickupId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_best_time;
        Intent intent = getActivity().getIntent();
        times = intent.getParcelableArrayListExtra(RequestKey.KEY_BEST_TIME.getValue());
        // A negative value such as -1 (no current choice) becomes 0, so the first day is shown;
        // the upper bound is clamped in onCreateView once the list size is known.
        leftIndex = Math.max(0, intent.getIntExtra(RequestKey.KEY_LEFT_INDEX.getValue(), 0));
        middleIndex = intent.getIntExtra(RequestKey.KEY_MIDDLE_INDEX.getValue(), -1);
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        pickupId = intent.getStringExtra(RequestKey.KEY_PICKUP_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView.setText(R.string.selectBestTime);
        pickViewLayout.setVisibility(View.GONE);
        mCancelButton.setOnClickListener(this);
        mCancelArea.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Both null and an empty list count as empty, so the loops below never run on a null list.
        boolean empty = times == null || times.isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            List<String> days = new ArrayList<>();
            for (BestTimeModel day : times) {
                // Label is name alone when week is null, otherwise name and week joined by a
                // space, e.g. name "Today" and week "Mon" give "Today Mon".
                days.add(day.week == null ? day.name : day.name + " " + day.week);
            }
            // Single-choice mode with the activated row layout makes the checked day show as
            // highlighted.
            mLeftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mLeftListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, days));
            mLeftListView.setOnItemClickListener((parent, item, position, id) -> showDay(position));
            mRightListView.setOnItemClickListener((parent, item, position, id) -> finishWithTime(position));
            // Clamps to the last day: with 3 days and a passed leftIndex of 5, min(5, 2) shows day
            // 2.
            showDay(Math.min(leftIndex, times.size() - 1));
        }
        return view;
    }

    private void showDay(int position) {
        leftIndex = position;
        // Checking the row here keeps the highlight right when showDay is called from code, not
        // only from a tap.
        mLeftListView.setItemChecked(position, true);
        List<String> slots = new ArrayList<>();
        // A day whose time list is null gets an empty right list, so no slot can be tapped for it.
        if (times.get(position).time != null) {
            for (TimeModel time : times.get(position).time) {
                slots.add(time.name);
            }
        }
        // A new adapter replaces the previous day's slots, so right-list positions always index
        // the day in leftIndex.
        mRightListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, slots));
    }

    private void finishWithTime(int rightIndex) {
        BestTimeModel day = times.get(leftIndex);
        Intent intent = new Intent();
        // Result text is the day's day field, a space, and the slot name, e.g. day "D" and slot
        // "S" give "D S"; rightIndex indexes day.time in the same order showDay listed it.
        intent.putExtra(RequestKey.KEY_BEST_TIME.getValue(), day.day + " " + day.time.get(rightIndex).name);
        intent.putExtra(RequestKey.KEY_LEFT_INDEX.getValue(), leftIndex);
        intent.putExtra(RequestKey.KEY_RIGHT_INDEX.getValue(), rightIndex);
        intent.putExtra(RequestKey.KEY_MIDDLE_INDEX.getValue(), middleIndex);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), pickupId);
        // The result is dispatched before the finish call.
        dispatchActivityResult(Activity.RESULT_OK, intent);
        dispatchCallbackFinish();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button, cancel area and close view are registered on this listener, and
        // each of them closes without a result.
        dispatchCallbackFinish();
    }
}
