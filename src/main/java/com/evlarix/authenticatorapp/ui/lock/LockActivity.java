/*
 * Gate screen that must be passed before unlocking. onCreate applies the stored theme and builds
 * the view binding by finding each required child, failing on the first missing id. It then wires
 * the password field and the forgot-password link to handlers and registers an enabled back-press
 * callback. When biometrics are switched on in the lock preferences and the device can
 * authenticate, the password form is hidden and a BiometricPrompt is shown. Success unlocks, and
 * any error brings the form back. finishWithUnlock stores the unlock time, returns RESULT_OK and
 * closes the activity.
 */
package com.evlarix.authenticatorapp.ui.lock;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import app.internal.KeyboardUtils;
import app.ui.lock.EditorActionHandler;
import app.ui.lock.PasswordErrorWatcher;

import java.util.concurrent.Executor;

import databinding.ActivityLockBinding;

import core.AppContextHolder;

import app.functions.ViewLambdas;

import callbacks.ClickHandler;
import callbacks.FocusChangeHandler;

import kotlin.jvm.functions.Function1;

public class LockActivity extends AppCompatActivity {
    public ActivityLockBinding binding;
    public BiometricPrompt biometricPrompt;
    public Executor biometricsExecutor;
    /**
     * Value read for the theme preference when none is stored.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SharedPreferences appPreferences = AppContextHolder.getContext().getSharedPreferences("apppf", MODE_PRIVATE);
        // The activity is recreated only when the stored theme value is 0, which is also what an
        // unset preference reads as. Any other value keeps the current instance through the
        // configuration change.
        int theme = appPreferences.getInt("qovh84kbnf", DEFAULT_VALUE);
        if( theme == 0) {
            recreate();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        // Applied before super.onCreate, so the stored theme is in place while fragments are
        // restored.
        AppContextHolder.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Main-thread executor, so the prompt callbacks run on the UI thread, where they change
        // view visibility.
        biometricsExecutor = ContextCompat.getMainExecutor(this);

        View root = getLayoutInflater().inflate(R.layout.activity_lock, null, false);
        ActivityLockBinding lockBinding = null;
        // missingId is moved forward before each lookup, so when the chain stops it holds the id
        // that was not found.
        int missingId = R.id.editText_editPassword;
        AppCompatEditText editPassword = ViewBindings.findChildViewById(root, missingId);
        if (editPassword != null) {
            missingId = R.id.enterPasswordTitle;
            AppCompatTextView enterPasswordTitle = ViewBindings.findChildViewById(root, missingId);
            if (enterPasswordTitle != null) {
                missingId = R.id.forgotPasswordText;
                AppCompatTextView forgotPasswordText = ViewBindings.findChildViewById(root, missingId);
                if (forgotPasswordText != null) {
                    missingId = R.id.layoutAppTitle;
                    ConstraintLayout layoutAppTitle = ViewBindings.findChildViewById(root, missingId);
                    if (layoutAppTitle != null) {
                        missingId = R.id.layoutPasswordLock;
                        ConstraintLayout layoutPasswordLock = ViewBindings.findChildViewById(root, missingId);
                        if (layoutPasswordLock != null) {
                            missingId = R.id.titleAppName;
                            AppCompatTextView titleAppName = ViewBindings.findChildViewById(root, missingId);
                            if (titleAppName != null) {
                                missingId = R.id.titleIcon;
                                AppCompatImageView titleIcon = ViewBindings.findChildViewById(root, missingId);
                                if (titleIcon != null) {
                                    missingId = R.id.wrongPasswordError;
                                    AppCompatTextView wrongPasswordError = ViewBindings.findChildViewById(root, missingId);
                                    if (wrongPasswordError != null) {
                                        lockBinding = new ActivityLockBinding((ConstraintLayout) root, editPassword,
                                                enterPasswordTitle, forgotPasswordText, layoutAppTitle, layoutPasswordLock,
                                                titleAppName, titleIcon, wrongPasswordError);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails at once, naming the absent view by its full resource name.
        if (lockBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = lockBinding;
        setContentView(binding.getRoot());

        // The error label is handed to a text watcher that is notified on every edit of the
        // password field.
        binding.editPassword.addTextChangedListener(new PasswordErrorWatcher(binding.wrongPasswordError));

        binding.editPassword.setOnEditorActionListener(new EditorActionHandler(this, 0));

        binding.editPassword.setOnFocusChangeListener(new FocusChangeHandler(2, this));

        binding.forgotPasswordText.setOnClickListener(new ClickHandler(3, this));
        // With no lifecycle owner and enabled set to true, the callback stays registered and takes
        // Back instead of the default finish.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, (Function1) ViewLambdas.Companion.getIgnoreBackPress());

        // The form starts visible and is hidden below only when the biometric path is taken.
        binding.layoutPasswordLock.setVisibility(View.VISIBLE);

        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("lckpf", MODE_PRIVATE);
        Boolean biometric = preferences.getBoolean("ms8n48njdvsv", false);

        // Both checks must pass. With the setting on but no usable biometric hardware or
        // enrollment, the password form stays the only way in.
        if(biometric && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            // Hiding the form also makes focusPasswordField a no-op, so onResume doesn't open the
            // keyboard behind the prompt.
            binding.layoutPasswordLock.setVisibility(View.GONE);

            biometricPrompt = new BiometricPrompt(this,
                    biometricsExecutor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    finishWithUnlock();
                }

                // Cancelled, "Enter password" or no biometric: the password form takes over.
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    // The form is made visible first so that focusPasswordField's visibility check
                    // passes.
                    binding.layoutPasswordLock.setVisibility(View.VISIBLE);
                    focusPasswordField();
                }
            });

            String title = String.format(getString(R.string.Biometric_authentication_for____), getString(R.string.app_name));
            String subtitle = getString(R.string.Authenticate_using_your_biometric_credential);
            String negativeButtonText = getString(R.string.Enter_Password);
            // Asks the platform for an explicit confirm tap after passive biometrics such as face,
            // where supported.
            boolean confirmationRequired = true;
            // The builder checks that the title and the negative text are set.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setNegativeButtonText(negativeButtonText)
                    .setConfirmationRequired(confirmationRequired)
                    .build();
            // Returns at once; the outcome arrives later through the callback above.
            biometricPrompt.authenticate(promptInfo);
        }

        // INVISIBLE keeps the label's space, so the layout doesn't shift when the label is shown.
        binding.wrongPasswordError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running prompt before the reference is dropped.
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
        biometricPrompt = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. It does nothing while the form is hidden for the
        // biometric prompt.
        focusPasswordField();
    }

    public void finishWithUnlock(){

        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("lckpf", MODE_PRIVATE);
        // Stores the unlock time in epoch milliseconds in the lock preferences. apply() writes it
        // asynchronously.
        preferences.edit().putLong("si48vpjfqy", System.currentTimeMillis()).apply();
        // RESULT_OK tells the starting activity the unlock succeeded. Any other exit leaves the
        // default canceled result.
        setResult(RESULT_OK);
        finish();
    }


    public void focusPasswordField(){
        if(binding.layoutPasswordLock.getVisibility() == View.VISIBLE) {
            binding.editPassword.requestFocus();
            // The keyboard request is posted 100 ms later through the field's handler, so it comes
            // after the focus change has been processed.
            binding.editPassword.postDelayed(() -> KeyboardUtils.showKeyboard(binding.editPassword), 100);
        }
    }
}
