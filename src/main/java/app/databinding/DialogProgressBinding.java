/*
 * Keeps the views of the progress dialog, a progress bar and its message, after inflation so they
 * need not be looked up again; getRoot returns the LinearLayout that holds them.
 */
package app.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_progress.xml, as the ViewBinding generator writes it. */
public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressMessage;

    /**
     * The argument named message is stored as progressMessage.
     */
    public DialogProgressBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView message) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressMessage = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
