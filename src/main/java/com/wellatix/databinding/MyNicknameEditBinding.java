/*
 * Holds typed references to the nickname-edit layout's root LinearLayout and to its button,
 * error-tip TextView and EditText, so callers read fields instead of searching the tree. Either
 * inflate overload builds R.layout.my_nickname_edit and passes the root to bind. bind can also
 * take a tree inflated elsewhere; it finds each child by id and builds the holder through the
 * private constructor. The references are set once at construction and never change afterwards.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * A view Binding object can be used to reference the child views; 修改昵称
 */
public final class MyNicknameEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button myEditButton;

    @NonNull
    public final TextView myErrorTip;

    @NonNull
    public final EditText myNickNameEdit;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the three
     * children is null.
     */
    private MyNicknameEditBinding(@NonNull LinearLayout rootView, @NonNull Button myEditButton,
            @NonNull TextView myErrorTip, @NonNull EditText myNickNameEdit) {
        this.rootView = rootView;
        this.myEditButton = myEditButton;
        this.myErrorTip = myErrorTip;
        this.myNickNameEdit = myNickNameEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyNicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyNicknameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // attaching happens in addView below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.my_nickname_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyNicknameEditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // A break leaves the block with id still holding the failed lookup's id; for example, if
        // my_error_tip is absent, id is R.id.my_error_tip and the message names that resource.
        missingId: {
            id = R.id.my_edit_button;
            Button myEditButton = ViewBindings.findChildViewById(rootView, id);
            if (myEditButton == null) {
                break missingId;
            }

            id = R.id.my_error_tip;
            TextView myErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (myErrorTip == null) {
                break missingId;
            }

            id = R.id.my_nick_name_edit;
            EditText myNickNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (myNickNameEdit == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, and it throws
            // ClassCastException if rootView is not a LinearLayout.
            return new MyNicknameEditBinding((LinearLayout) rootView, myEditButton, myErrorTip,
                    myNickNameEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
