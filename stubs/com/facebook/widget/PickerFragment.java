// Stand-in for the Facebook SDK 3.x com.facebook.widget.PickerFragment: a list of the Graph objects
// under its path (their "name"), loaded with the active session; a tap selects one. No title bar.
package com.facebook.widget;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphObject;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public abstract class PickerFragment<T extends GraphObject> extends Fragment {
    private final String graphPath;
    private OnErrorListener onErrorListener;
    private OnSelectionChangedListener onSelectionChangedListener;
    private final List<T> items = new ArrayList<T>();
    final List<T> selection = new ArrayList<T>();
    private ListView listView;

    PickerFragment(String graphPath, Bundle args) {
        this.graphPath = graphPath;
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A tap replaces the whole selection with one item; the SDK's friend picker selects
            // several by default.
            selection.clear();
            selection.add(items.get(position));
            onSelectionChangedListener.onSelectionChanged(this);
        });
        showItems();
        return listView;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    public void setShowTitleBar(boolean showTitleBar) {
    }

    @SuppressWarnings("unchecked")
    public void loadData(boolean forceReload) {
        Request.newGraphPathRequest(Session.getActiveSession(), graphPath, response -> {
            if (response.getError() != null) {
                // With no error listener set this throws; the SDK skips the call.
                onErrorListener.onError(this, new FacebookException(response.getError().getErrorMessage()));
                return;
            }
            JSONArray data = (JSONArray) response.getGraphObject().getProperty("data");
            items.clear();
            for (int i = 0; data != null && i < data.length(); i++) {
                items.add((T) GraphObject.Factory.create(data.optJSONObject(i)));
            }
            showItems();
        }).executeAsync();
    }

    private void showItems() {
        if (listView == null) {
            return;
        }
        List<String> names = new ArrayList<String>();
        for (T item : items) {
            names.add(String.valueOf(item.getProperty("name")));
        }
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(), android.R.layout.simple_list_item_1, names));
    }

    public interface OnErrorListener {
        void onError(PickerFragment<?> fragment, FacebookException error);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(PickerFragment<?> fragment);
    }
}
