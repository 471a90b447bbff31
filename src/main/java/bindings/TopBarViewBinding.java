package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evlarix.authenticatorapp.ui.common.DotPatternView;

/** View binding of layout top_bar_view. */
public final class TopBarViewBinding implements ViewBinding {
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

    public TopBarViewBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView badgeImage,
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
}
