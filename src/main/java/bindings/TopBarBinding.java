package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.common.DotPatternView;

/** View binding of layout top_bar_view. */
public final class TopBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatImageView leftIcon1;
    @NonNull
    public final AppCompatImageView leftIcon2;
    @NonNull
    public final DotPatternView patternBackground;
    @NonNull
    public final AppCompatImageView rightIcon1;
    @NonNull
    public final AppCompatImageView rightIcon2;
    @NonNull
    public final AppCompatTextView title;

    public TopBarBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView badgeImage,
            @NonNull AppCompatImageView leftIcon1, @NonNull AppCompatImageView leftIcon2,
            @NonNull DotPatternView patternBackground, @NonNull AppCompatImageView rightIcon1,
            @NonNull AppCompatImageView rightIcon2, @NonNull AppCompatTextView title) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.leftIcon1 = leftIcon1;
        this.leftIcon2 = leftIcon2;
        this.patternBackground = patternBackground;
        this.rightIcon1 = rightIcon1;
        this.rightIcon2 = rightIcon2;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarBinding bind(@NonNull View rootView) {
        int id = R.id.badgeImage;
        AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage != null) {
            id = R.id.leftIcon_1;
            AppCompatImageView leftIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon1 != null) {
                id = R.id.leftIcon_2;
                AppCompatImageView leftIcon2 = ViewBindings.findChildViewById(rootView, id);
                if (leftIcon2 != null) {
                    id = R.id.pattern_background;
                    DotPatternView patternBackground = ViewBindings.findChildViewById(rootView, id);
                    if (patternBackground != null) {
                        id = R.id.rightIcon_1;
                        AppCompatImageView rightIcon1 = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon1 != null) {
                            id = R.id.rightIcon_2;
                            AppCompatImageView rightIcon2 = ViewBindings.findChildViewById(rootView, id);
                            if (rightIcon2 != null) {
                                id = R.id.title;
                                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    return new TopBarBinding((FrameLayout) rootView, badgeImage, leftIcon1,
                                            leftIcon2, patternBackground, rightIcon1, rightIcon2, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
