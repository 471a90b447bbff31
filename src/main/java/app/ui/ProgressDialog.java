/*
 * A dialog that, in onCreate, inflates the progress layout, checks that its progress bar and
 * message views exist, and stores them in a binding that getBinding returns. Android runs onCreate
 * the first time the dialog is shown, so calling getBinding before then throws. If a required
 * child view is missing, creation fails with an exception that names that view's resource, and the
 * dialog cannot be cancelled by the user.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.databinding.DialogProgressBinding;

import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends Dialog {

    public DialogProgressBinding binding;

    public ProgressDialog(MainActivity context) {
        super(context);
    }

    public final DialogProgressBinding getBinding() {
        DialogProgressBinding b = this.binding;
        if (b != null) {
            return b;
        }
        // This call always throws. The throw null after it only gives the method the ending that
        // the language requires.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The layout is inflated with no parent and is not attached here; setContentView attaches
        // its root afterward.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, (ViewGroup) null, false);
        // missingId follows the view currently being looked up, so the error below names the first
        // child that was not found.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
        if (progressBar != null) {
            missingId = R.id.progressMessage;
            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.progressMessage);
            if (message != null) {
                this.binding = new DialogProgressBinding((LinearLayout) inflate, progressBar, message);
                setContentView((LinearLayout) getBinding().root);
                // Back presses and outside touches will not dismiss the dialog, so only a dismiss
                // from code closes it.
                setCancelable(false);
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
