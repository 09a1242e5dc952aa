/*
 * Base fragment that shows a list of ListItem values in a ListView, one TextView row per item
 * holding its display text, and reports taps to an ItemClickListener. Subclasses fill items and
 * decide through shouldSelectItem whether a tap counts as a selection or a plain click.
 */
package com.quatevex.common.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.resources.base.ItemClickListener;
import app.resources.base.ListItem;

import java.util.ArrayList;

public abstract class ListViewFragment<T extends ListItem> extends CommonFragment {
    protected ListView listView;
    protected ArrayList<T> items;
    protected ItemClickListener<T> itemClickListener;
    protected BaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ListItem model = (ListItem) args.getParcelable("com.quatevex.common.KEY_LIST_VIEW_DATA");
        }
        // This is set after super.onCreate and before onCreateView, so CommonFragment inflates the
        // list layout.
        layoutResId = LayoutRes.fragment_list_view;
        // The adapter reads this list live, so after changing it subclasses call
        // adapter.notifyDataSetChanged for the ListView to redraw.
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            listView = (ListView) view.findViewById(ViewIds.fragment_listView_listView);

            adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    // The row id is simply the position, not a value taken from the item.
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Rows are recycled, so a new one is inflated only when the ListView has none
                    // to reuse; the item layout's root must be a TextView for the cast below.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getActivity()).inflate(LayoutRes.fragment_list_view_item, parent, false);
                    }
                    ((TextView) convertView).setText(items.get(position).getDisplayText());
                    return convertView;
                }
            };
        }
        // listView stays null when the layout lacks that id, and then no adapter or listener is
        // attached.
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps do nothing until itemClickListener is set; if shouldSelectItem(2) is
                    // true, items.get(2) goes to onItemSelected, otherwise to onItemClicked.
                    if (itemClickListener != null) {
                        if (shouldSelectItem(position)) {
                            itemClickListener.onItemSelected(items.get(position));
                        } else {
                            itemClickListener.onItemClicked(items.get(position));
                        }
                    }
                }
            });
            listView.setAdapter(adapter);
        }
        return view;
    }

    public abstract boolean shouldSelectItem(int position);
}
