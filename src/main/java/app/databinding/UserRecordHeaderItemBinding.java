/*
 * Binds a list header whose LinearLayout root holds a single time text. inflate builds the view
 * detached from the parent and attaches it only on request. bind then resolves the text by id and
 * throws if it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.user.R;

public final class UserRecordHeaderItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView groupTime;

    private UserRecordHeaderItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView groupTime) {
        this.rootView = rootView;
        this.groupTime = groupTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRecordHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_record_list_header_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRecordHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the searched id, which getResourceName
        // turns into the message. A root that is not a LinearLayout fails the cast instead.
        missingId: {
            id = R.id.group_time;
            AppCompatTextView groupTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupTime == null) {
                break missingId;
            }

            return new UserRecordHeaderItemBinding((LinearLayout) rootView, groupTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
