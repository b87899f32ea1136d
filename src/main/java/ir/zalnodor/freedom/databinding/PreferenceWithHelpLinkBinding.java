/*
 * Wraps the preference_with_help_link layout, whose root is a single Button, in a ViewBinding that
 * holds no views other than that root. The one-argument inflate forwards to the three-argument
 * one, which inflates the layout, attaches it if asked, and hands the root to bind.
 */
package ir.zalnodor.freedom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.zalnodor.freedom.R;

/**
 * A view binding implementation for the {@code R.layout.preference_with_help_link} layout.
 */
public final class PreferenceWithHelpLinkBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private PreferenceWithHelpLinkBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PreferenceWithHelpLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PreferenceWithHelpLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_with_help_link, parent, false);
        // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
        // is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceWithHelpLinkBinding bind(@NonNull View rootView) {
        // Fails early with the parameter name as the message when a caller ignores the NonNull
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the view is not a Button.
            return new PreferenceWithHelpLinkBinding((Button) rootView);
        }
    }
}
