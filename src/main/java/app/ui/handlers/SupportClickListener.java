/*
 * Handles a tap on one of the Support screen's rows and picks the action by the mode fixed at
 * construction. The screen's context is first unwrapped to its Activity, which every action needs
 * to start an intent, a review request or the consent form.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.evlarix.authenticatorapp.MainActivity;
import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.settings.SettingsSupportScreen;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Support settings rows: mode 0 writes an e-mail to support, mode 1 asks for a rating, any other mode
 * opens the privacy options form.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsSupportScreen screen;

    public SupportClickListener(SettingsSupportScreen settingsSupportScreen, int mode) {
        this.mode = mode;
        this.screen = settingsSupportScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = screen.getContext();
        // A view's context can be a ContextWrapper around the Activity. The loop stops at the
        // first Activity or at a context that wraps nothing further.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        switch (this.mode) {
            case 0:
                // ACTION_SENDTO with a bare mailto: URI limits the choice to e-mail apps. The
                // recipient and subject come from string resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("SupportClickListener", "No e-mail app", e);
                }
                return;
            case 1:
                MainActivity.requestReview((MainActivity) activity);
                return;
            default:
                // The row shows again or hides by the consent status once the form closes.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> screen.updateVisibility());
        }
    }
}
