package com.quatevex.yishopcustomer.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhongcizx.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the list screens rest on: tags wrap into rows (search hot words, shop tags), the pay
 * password is handed on only when all six digits are in, and a list's empty page gives way to its
 * items once they arrive (home page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flowLayoutWrapsAChildThatDoesNotFitIntoTheNextRow() {
        FlowLayout flowLayout = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            flowLayout.addView(new View(context), new ViewGroup.MarginLayoutParams(120, 40));
        }
        flowLayout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flowLayout.layout(0, 0, 300, flowLayout.getMeasuredHeight());

        assertEquals(80, flowLayout.getMeasuredHeight());
        assertEquals(120, flowLayout.getChildAt(1).getLeft());
        assertEquals(0, flowLayout.getChildAt(1).getTop());
        assertEquals(0, flowLayout.getChildAt(2).getLeft());
        assertEquals(40, flowLayout.getChildAt(2).getTop());
    }

    @Test
    public void payPasswordIsReportedOnlyWhenFull() {
        PayPasswordView view = new PayPasswordView(context);
        List<String> reported = new ArrayList<>();
        view.setOnPasswordFullListener(reported::add);
        EditText editText = view.findViewById(R.id.pay_password_editText);

        editText.setText("12345");
        assertEquals(0, reported.size());
        editText.setText("123456");
        assertEquals("123456", reported.get(0));
    }

    @Test
    public void emptyPageGivesWayToTheItemsWhenTheyArrive() {
        CommonRecyclerView recyclerView = new CommonRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<String> items = new ArrayList<>();
        TextAdapter content = new TextAdapter(items);
        recyclerView.setAdapter(content);

        recyclerView.setEmptyTitle("首页暂未装修");
        recyclerView.showEmptyView();
        assertNotSame(content, recyclerView.getAdapter());
        layout(recyclerView);
        TextView title = (TextView) ((LinearLayout) recyclerView.getChildAt(0)).getChildAt(1);
        assertEquals("首页暂未装修", title.getText().toString());

        items.add("商品");
        content.notifyDataSetChanged();
        assertSame(content, recyclerView.getAdapter());
        layout(recyclerView);
        assertEquals("商品", ((TextView) recyclerView.getChildAt(0)).getText().toString());
    }

    private static void layout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;

        TextAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
