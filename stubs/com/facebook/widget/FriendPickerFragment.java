// Stand-in for the Facebook SDK 3.x com.facebook.widget.FriendPickerFragment: the user's friends (Graph me/friends).
package com.facebook.widget;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import java.util.List;

public class FriendPickerFragment extends PickerFragment<GraphUser> {
    public FriendPickerFragment() {
        this(null);
    }

    public FriendPickerFragment(Bundle args) {
        super("me/friends", args);
    }

    public List<GraphUser> getSelection() {
        return selection;
    }
}
