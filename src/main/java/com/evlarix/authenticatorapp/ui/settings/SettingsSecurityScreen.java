/*
 * Builds the security settings screen and keeps its switches, password fields and notices in step
 * with stored state. The constructor inflates the layout and looks up each required child,
 * throwing if one is missing. It then builds the binding, sets item titles and icons, and colors
 * the important-notice text. It hands click, focus, editor-action and back-key events to handler
 * objects, each given this screen and a numeric code, and finishes with resetPasswordFields.
 * updateState derives the display from four inputs: the keystore repository's hasPassword, the
 * editingPassword flag, two booleans in a private preferences file, and BiometricManager
 * availability. validateAndSave and resetPasswordFields both change state first and then call
 * updateState, so the views are redrawn from the new state.
 */
package com.evlarix.authenticatorapp.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.common.CustomBackEventEditText;

import app.ui.lock.EditorActionHandler;

import app.ui.handlers.SecurityFocusListener;
import app.ui.handlers.SecurityPasswordCallback;
import app.ui.handlers.SecuritySettingsClickListener;
import handlers.SettingsSecurityCallbacks;
import handlers.SettingsSecurityListener;

import java.util.Locale;

import utils.ThemeUtils;

import databinding.ScreenSettingsSecurityBinding;

import core.AppContextHolder;

/**
 * The view fills its parent and works only after the constructor has finished, because every
 * method here reads views through binding, which is assigned only on the success path.
 */
public final class SettingsSecurityScreen extends FrameLayout {
    public static final int defaultValue = 0;
    public final ScreenSettingsSecurityBinding binding;
    public SettingsSecurityListener listener;
    /**
     * Created once in the constructor; updateState queries it on every refresh, so a change in
     * biometric availability shows up the next time the screen is refreshed.
     */
    public final BiometricManager biometricManager;
    /**
     * This file only ever assigns false. While it is true, updateState treats the password switch
     * as on and makes the two input fields clickable and focusable, even if no password is stored
     * yet.
     */
    public boolean editingPassword;

    /**
     * After super(), the inflated layout is added as the only child, the views are resolved, and
     * the item rows and notice text are filled in. Listeners are attached last, and
     * resetPasswordFields then puts the screen in its initial non-editing state.
     */
    public SettingsSecurityScreen(Context context, AttributeSet attrs) {
        super(context, attrs);

        biometricManager = BiometricManager.from(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_settings_security, this, false);
        addView(view);
        // missingId is set before each lookup, so after a failed lookup it names the first missing view.
        // Each new lookup must follow the same pattern or the error message will name the wrong
        // view.
        int missingId = R.id.changePasswordText;
        AppCompatTextView changePasswordText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.changePasswordText);
        if (changePasswordText != null) {
            missingId = R.id.itemBiometric;
            SettingsItemView itemBiometric = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemBiometric);
            if (itemBiometric != null) {
                missingId = R.id.itemLockApp;
                SettingsItemView itemLockApp = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemLockApp);
                if (itemLockApp != null) {
                    missingId = R.id.itemLockWithPassword;
                    SettingsItemView itemLockWithPassword = (SettingsItemView) ViewBindings.findChildViewById(view, R.id.itemLockWithPassword);
                    if (itemLockWithPassword != null) {
                        missingId = R.id.layoutBiometrics;
                        ConstraintLayout layoutBiometrics = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutBiometrics);
                        if (layoutBiometrics != null) {
                            missingId = R.id.layoutLockApp;
                            ConstraintLayout layoutLockApp = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutLockApp);
                            if (layoutLockApp != null) {
                                missingId = R.id.layoutLockWithPassword;
                                ConstraintLayout layoutLockWithPassword = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutLockWithPassword);
                                if (layoutLockWithPassword != null) {
                                    missingId = R.id.layoutPasswordInput;
                                    ConstraintLayout layoutPasswordInput = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutPasswordInput);
                                    if (layoutPasswordInput != null) {
                                        missingId = R.id.layoutSecurityOptions;
                                        LinearLayoutCompat layoutSecurityOptions = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutSecurityOptions);
                                        if (layoutSecurityOptions != null) {
                                            missingId = R.id.layoutSetPasswordTitle;
                                            ConstraintLayout layoutSetPasswordTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutSetPasswordTitle);
                                            if (layoutSetPasswordTitle != null) {
                                                missingId = R.id.passwordEditText;
                                                CustomBackEventEditText passwordEditText = (CustomBackEventEditText) ViewBindings.findChildViewById(view, R.id.passwordEditText);
                                                if (passwordEditText != null) {
                                                    missingId = R.id.passwordErrorText;
                                                    AppCompatTextView passwordErrorText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.passwordErrorText);
                                                    if (passwordErrorText != null) {
                                                        missingId = R.id.passwordTitleText;
                                                        AppCompatTextView passwordTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.passwordTitleText);
                                                        if (passwordTitleText != null) {
                                                            missingId = R.id.repeatPasswordEditText;
                                                            CustomBackEventEditText repeatPasswordEditText = (CustomBackEventEditText) ViewBindings.findChildViewById(view, R.id.repeatPasswordEditText);
                                                            if (repeatPasswordEditText != null) {
                                                                missingId = R.id.repeatPasswordTitleText;
                                                                AppCompatTextView repeatPasswordTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.repeatPasswordTitleText);
                                                                if (repeatPasswordTitleText != null) {
                                                                    missingId = R.id.subtitleBiometric;
                                                                    AppCompatTextView subtitleBiometric = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitleBiometric);
                                                                    if (subtitleBiometric != null) {
                                                                        missingId = R.id.subtitleLockApp;
                                                                        AppCompatTextView subtitleLockApp = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitleLockApp);
                                                                        if (subtitleLockApp != null) {
                                                                            missingId = R.id.switchBiometric;
                                                                            MaterialSwitch switchBiometric = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switchBiometric);
                                                                            if (switchBiometric != null) {
                                                                                missingId = R.id.switchLockApp;
                                                                                MaterialSwitch switchLockApp = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switchLockApp);
                                                                                if (switchLockApp != null) {
                                                                                    missingId = R.id.switchLockWithPassword;
                                                                                    MaterialSwitch switchLockWithPassword = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switchLockWithPassword);
                                                                                    if (switchLockWithPassword != null) {
                                                                                        missingId = R.id.textPasswordImportantNotice;
                                                                                        AppCompatTextView textPasswordImportantNotice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textPasswordImportantNotice);
                                                                                        if (textPasswordImportantNotice != null) {
                                                                                            missingId = R.id.titleText;
                                                                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                                                                            if (titleText != null) {
                                                                                                // The cast throws ClassCastException if the layout's
                                                                                                // root element is not a ConstraintLayout.
                                                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                                // From here on, code outside the constructor reaches
                                                                                                // the views only through binding; the local
                                                                                                // variables are used just within this block.
                                                                                                binding = new ScreenSettingsSecurityBinding(rootView, changePasswordText, itemBiometric, itemLockApp, itemLockWithPassword, layoutBiometrics, layoutLockApp, layoutLockWithPassword, layoutPasswordInput, layoutSecurityOptions, passwordEditText, passwordErrorText, repeatPasswordEditText, subtitleLockApp, switchBiometric, switchLockApp, switchLockWithPassword, textPasswordImportantNotice);
                                                                                                // This replaces any layout params taken from the XML
                                                                                                // attributes with LinearLayout params that fill the
                                                                                                // parent in both directions.
                                                                                                setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                                                                                                final String itemLockWithPassTitle = getContext().getString(R.string.Lock_With_Password);
                                                                                                // The mask 12 leaves the last two arguments at their defaults.
                                                                                                SettingsItemView.setup(itemLockWithPassword, itemLockWithPassTitle, R.drawable.ic_key_32, null, null, 12);
                                                                                                itemLockWithPassword.clearBackground();

                                                                                                // Locale.ROOT makes the upper-casing independent of
                                                                                                // the device language, so locale-specific case rules
                                                                                                // (Turkish dotted i, for example) cannot change the
                                                                                                // label.
                                                                                                String important = getContext().getString(R.string.Important).toUpperCase(Locale.ROOT);
                                                                                                // The prefix is the symbol, the upper-cased word, a
                                                                                                // colon and a space, so the warning body appended
                                                                                                // later starts after the space.
                                                                                                String noticePrefix = "ⓘ " + important + ": ";

                                                                                                // Create a SpannableString
                                                                                                SpannableString prefix = new SpannableString(noticePrefix);

                                                                                                // Get the color from the theme attribute
                                                                                                int warningColor = ThemeUtils.getThemeColor(getContext(), R.attr.settings_warning_color);

                                                                                                // Apply color span
                                                                                                prefix.setSpan(new ForegroundColorSpan(warningColor), 0, prefix.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                                                                                                // The body gets its own span in the subtitle color,
                                                                                                // so the two parts of the notice can be themed
                                                                                                // separately through their theme attributes.
                                                                                                String noticeText = getContext().getString(R.string.Password_Warning);
                                                                                                SpannableString notice  = new SpannableString(noticeText);

                                                                                                int subtitleColor = ThemeUtils.getThemeColor(getContext(), R.attr.settings_item_subtitle_color);
                                                                                                notice.setSpan(new ForegroundColorSpan(subtitleColor), 0, notice.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                                                                                                // setText followed by append keeps each part's span,
                                                                                                // so the finished text is the warning-colored prefix
                                                                                                // directly followed by the subtitle-colored body.
                                                                                                textPasswordImportantNotice.setText(prefix);
                                                                                                textPasswordImportantNotice.append(notice);

                                                                                                final String itemLockAppTitle = getContext().getString(R.string.Lock_App);
                                                                                                SettingsItemView.setup(itemLockApp, itemLockAppTitle, R.drawable.ic_lock_32, null, null, 12);
                                                                                                itemLockApp.clearBackground();

                                                                                                String text = getContext().getString(R.string.Lock_App_Desc);
                                                                                                // Lock_App_Desc is used as a format string, and its
                                                                                                // placeholder receives the app name. String.format
                                                                                                // uses the default locale. Extra arguments are
                                                                                                // ignored, but a second placeholder in the string
                                                                                                // would throw MissingFormatArgumentException.
                                                                                                String description = String.format(text, getContext().getString(R.string.app_name));
                                                                                                binding.subtitleLockApp.setText(description);

                                                                                                final String itemBiometricTitle = getContext().getString(R.string.Use_Biometric);
                                                                                                SettingsItemView.setup(itemBiometric, itemBiometricTitle, R.drawable.ic_fingerprint_32, null, null, 12);
                                                                                                itemBiometric.clearBackground();

                                                                                                // Click listeners
                                                                                                layoutLockWithPassword.setOnClickListener(new SecuritySettingsClickListener(this, LOCK_WITH_PASSWORD_CLICKED));
                                                                                                // The password row (code 0) and the change-password
                                                                                                // link (code 1) share one listener class; the code
                                                                                                // is the only thing that tells their clicks apart.
                                                                                                changePasswordText.setOnClickListener(new SecuritySettingsClickListener(this, CHANGE_PASSWORD_CLICKED));
                                                                                                // Focus changes on the two password fields go to
                                                                                                // SecurityFocusListener. Codes PASSWORD_FOCUS (0) and
                                                                                                // REPEAT_PASSWORD_FOCUS (1) tell the fields
                                                                                                // apart.
                                                                                                passwordEditText.setOnFocusChangeListener(new SecurityFocusListener(this, PASSWORD_FOCUS));
                                                                                                repeatPasswordEditText.setOnFocusChangeListener(new SecurityFocusListener(this, REPEAT_PASSWORD_FOCUS));
                                                                                                // Only the repeat field reports keyboard editor
                                                                                                // actions, so the action key on the first field does
                                                                                                // not reach EditorActionHandler.
                                                                                                repeatPasswordEditText.setOnEditorActionListener(new EditorActionHandler(this, SECURITY_SCREEN_EDITOR_ACTION));
                                                                                                // Back-key events from the custom edit texts are
                                                                                                // routed with code 0 for the first field and 1 for
                                                                                                // the repeat field, so one callback class can tell
                                                                                                // which field lost the keyboard.
                                                                                                passwordEditText.setCustomBackEventEditTextListener(new SecurityPasswordCallback(this, PASSWORD_BACK_KEY));
                                                                                                repeatPasswordEditText.setCustomBackEventEditTextListener(new SecurityPasswordCallback(this, REPEAT_PASSWORD_BACK_KEY));
                                                                                                // The lock-app row (code 2) and the biometrics row
                                                                                                // (code 3) use the same click listener class as the
                                                                                                // password rows. updateState switches their
                                                                                                // clickability on and off, so these clicks only
                                                                                                // arrive while the rows are enabled.
                                                                                                layoutLockApp.setOnClickListener(new SecuritySettingsClickListener(this, LOCK_APP_CLICKED));
                                                                                                layoutBiometrics.setOnClickListener(new SecuritySettingsClickListener(this, BIOMETRICS_CLICKED));
                                                                                                // Reset view.
                                                                                                resetPasswordFields();

                                                                                                // This return is the only way out of the success
                                                                                                // path; falling out of any nested if reaches the
                                                                                                // throw below.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name, so the message identifies the exact view.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The error text is hidden first so an earlier message disappears. The checks then run in
     * order: "a" with anything fails as too short, "ab"/"ac" fails as a mismatch, and "ab"/"ab"
     * passes. Only the pass path changes state and notifies the listener.
     */
    public final void validateAndSave() {
        String password = String.valueOf(binding.passwordEditText.getText());
        String repeatedPassword = String.valueOf(binding.repeatPasswordEditText.getText());

        // Clear any previous error messages
        binding.passwordErrorText.setVisibility(INVISIBLE);

        // The minimum length is 2 characters, counted in UTF-16 units, so an empty field also
        // shows the too-short message rather than the mismatch one.
        if (password.length() < 2) {
            binding.passwordErrorText.setText(R.string.Password_too_short);
            binding.passwordErrorText.setVisibility(VISIBLE);
        }
        else if (!password.equals(repeatedPassword)) {
            binding.passwordErrorText.setText(R.string.Password_Missmatch_Retry);
            binding.passwordErrorText.setVisibility(VISIBLE);
        }
        else {
            // The editing flag is cleared before the listener and the refresh run, so updateState
            // locks the fields again. savePassword runs before updateState, so the refresh reads
            // the repository after the listener has had the chance to store the password.
            editingPassword = false;
            // The listener may be null, and then the password is not passed on. A non-null
            // listener that does not implement SettingsSecurityCallbacks makes this cast throw
            // ClassCastException.
            if (listener != null) {
                ((SettingsSecurityCallbacks) listener).savePassword(password);
            }
            updateState();
        }
    }

    /**
     * The screen is active when a password is stored or one is being entered. In that case the
     * options are fully opaque and the lower rows depend on the preferences and biometric
     * availability. Otherwise every switch is off, the options are dimmed to 0.3, and the rows and
     * fields are made non-interactive.
     */
    public final void updateState() {
        boolean hasPassword = AppContextHolder.getKeystoreRepository().hasPassword();
        if (hasPassword || editingPassword) {
            binding.switchLockWithPassword.setChecked(true);
            binding.layoutSecurityOptions.setAlpha(1.f);
            // In editing mode the inputs are full opacity and accept touch focus; otherwise they
            // are dimmed to 0.5. setFocusableInTouchMode(true) also makes the view focusable,
            // which undoes an earlier setFocusable(false).
            if (editingPassword) {
                binding.layoutPasswordInput.setAlpha(1.f);
                binding.passwordEditText.setClickable(true);
                binding.repeatPasswordEditText.setClickable(true);
                binding.passwordEditText.setFocusableInTouchMode(true);
                binding.repeatPasswordEditText.setFocusableInTouchMode(true);
            } else {
                binding.layoutPasswordInput.setAlpha(.5f);
                binding.passwordEditText.setClickable(false);
                binding.repeatPasswordEditText.setClickable(false);
                binding.passwordEditText.setFocusable(false);
                binding.repeatPasswordEditText.setFocusable(false);
            }

            // The change-password link shows only when a password is stored and is not being
            // edited. Stored and editing hides it, and not stored (which implies editing here)
            // hides it too. INVISIBLE keeps its layout space, so the rows do not shift.
            if (AppContextHolder.getKeystoreRepository().hasPassword()) {
                if (editingPassword) {
                    binding.changePasswordText.setVisibility(INVISIBLE);
                } else {
                    binding.changePasswordText.setVisibility(VISIBLE);
                }
            } else {
                binding.changePasswordText.setVisibility(INVISIBLE);
            }

            // Only BIOMETRIC_SUCCESS counts as available; any other status from canAuthenticate
            // disables the biometrics row below.
            boolean isBiometricsAvailable = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;

            // The lock-app row is clickable whenever this branch runs, even when its switch is
            // off, so it can be turned back on.
            binding.layoutLockApp.setClickable(true);
            SharedPreferences pref = AppContextHolder.getContext().getSharedPreferences("lckpf", Context.MODE_PRIVATE);
            // The lock-app preference defaults to true, so with no stored value the app-lock
            // switch shows on and the biometrics row is enabled.
            if (pref.getBoolean("ndi5nkubfd", true)) {
                binding.switchLockApp.setChecked(true);
                binding.layoutBiometrics.setAlpha(1.f);
                SharedPreferences pref1 = AppContextHolder.getContext().getSharedPreferences("lckpf", Context.MODE_PRIVATE);
                // The biometric preference defaults to false, so the biometric switch is off until
                // a true value has been stored.
                boolean status = pref1.getBoolean("ms8n48njdvsv", false);
                binding.switchBiometric.setChecked(status);
                binding.layoutBiometrics.setClickable(true);
            } else {
                binding.switchLockApp.setChecked(false);
                binding.switchBiometric.setChecked(false);
                binding.layoutBiometrics.setAlpha(.5f);
                binding.layoutBiometrics.setClickable(false);
            }
            // This runs after the lock-app branch and overrides it. For example, with lock-app on
            // and the biometric preference true, an unavailable sensor still leaves the switch off
            // and the row dimmed and unclickable.
            if (!isBiometricsAvailable) {
                binding.switchBiometric.setChecked(false);
                binding.layoutBiometrics.setAlpha(.5f);
                binding.layoutBiometrics.setClickable(false);
            }
        } else {
            // This branch runs with no stored password and no editing. The biometrics row alpha is
            // not set here; it stays at the value left by the last active refresh.
            binding.switchLockWithPassword.setChecked(false);
            binding.layoutSecurityOptions.setAlpha(.3f);
            binding.passwordEditText.setClickable(false);
            binding.repeatPasswordEditText.setClickable(false);
            binding.passwordEditText.setFocusable(false);
            binding.repeatPasswordEditText.setFocusable(false);
            binding.changePasswordText.setVisibility(INVISIBLE);
            binding.switchLockApp.setChecked(false);
            binding.layoutLockApp.setClickable(false);
            binding.switchBiometric.setChecked(false);
            binding.layoutBiometrics.setClickable(false);
        }
    }

    /**
     * A stored password is represented by the fixed five-asterisk placeholder in both fields, so
     * the real password is never loaded into the views. Without a password both fields are
     * emptied. The editing flag is then cleared and the screen refreshed, so this also cancels an
     * edit in progress.
     */
    public final void resetPasswordFields() {
        if (AppContextHolder.getKeystoreRepository().hasPassword()) {
            binding.passwordEditText.setText("*****");
            binding.repeatPasswordEditText.setText("*****");
        } else {
            binding.passwordEditText.setText("");
            binding.repeatPasswordEditText.setText("");
        }
        editingPassword = false;
        updateState();
    }

    /**
     * Passing null detaches the listener; validateAndSave then skips the save call but still
     * refreshes the screen.
     */
    public final void setSettingsSecurityScreenListener(SettingsSecurityListener listener) {
        this.listener = listener;
    }

    /**
     * These codes only mean something together with the handler class that receives them. For
     * example, 3 is both the editor action and the biometrics click, and 0 is used by three
     * different handler types.
     */
    private static final int SECURITY_SCREEN_EDITOR_ACTION = 3;
    private static final int CHANGE_PASSWORD_CLICKED = 1;
    private static final int LOCK_WITH_PASSWORD_CLICKED = 0;
    private static final int PASSWORD_FOCUS = 0;
    private static final int LOCK_APP_CLICKED = 2;
    private static final int REPEAT_PASSWORD_FOCUS = 1;
    private static final int BIOMETRICS_CLICKED = 3;
    private static final int PASSWORD_BACK_KEY = 0;
    private static final int REPEAT_PASSWORD_BACK_KEY = 1;
}
