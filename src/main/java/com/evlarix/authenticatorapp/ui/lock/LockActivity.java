package com.evlarix.authenticatorapp.ui.lock;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.b_2;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.v2_2;
import androidx.biometric.n_2;
import androidx.biometric.o_2;
import androidx.biometric.r;
import androidx.biometric.s_2;
import androidx.biometric.u_2;
import androidx.biometric.v_2;
import androidx.biometric.y_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.a0;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;

import app.ui.lock.EditorActionHandler;

import prompt.BiometricPromptCompat;

import java.util.concurrent.Executor;

import databinding.ActivityLockBinding;

import strings.StringFormatter;

import support.BiometricUtils;
import support.OnBackPressedHelper;

import core.AppContextHolder;

import app.functions.ViewLambdas;

import callbacks.ClickHandler;
import callbacks.FocusChangeHandler;

/**
 * Lock screen. It shows a biometric prompt when the stored biometric flag allows it, otherwise the
 * password form. finishWithUnlock ends it with RESULT_OK.
 */
public class LockActivity extends AppCompatActivity {
    public ActivityLockBinding binding;
    public BiometricPromptCompat biometricPrompt;
    public Executor biometricsExecutor;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SharedPreferences appPreferences = AppContextHolder.getAppContext().getSharedPreferences("apppf", MODE_PRIVATE);
        // A missing key reads as DEFAULT_VALUE, so the activity is recreated both when the stored
        // int is 0 and when it was never written.
        int storedValue = appPreferences.getInt("qovh84kbnf", DEFAULT_VALUE);
        if( storedValue == 0) {
            recreate();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        // Attached before super.onCreate, so the holder already has this activity while fragments
        // are restored.
        AppContextHolder.attachActivity(this);
        super.onCreate(savedInstanceState);
        // Main executor, so biometric callbacks arrive on the UI thread.
        biometricsExecutor = ContextCompat.getMainExecutor(this);

        View root = getLayoutInflater().inflate(R.layout.activity_lock, null, false);
        ActivityLockBinding lockBinding = null;
        // missingId is set before each lookup, so the exception below names the first view that
        // was not found.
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
                                                titleAppName, titleIcon, wrongPasswordError, 5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (lockBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = lockBinding;
        setContentView(binding.getRoot());

        ((AppCompatEditText) binding.editPassword).addTextChangedListener(new v2_2(this, 3));

        ((AppCompatEditText) binding.editPassword).setOnEditorActionListener(new EditorActionHandler(this, 0));

        ((AppCompatEditText) binding.editPassword).setOnFocusChangeListener(new FocusChangeHandler(2, this));

        ((AppCompatTextView) binding.forgotPasswordText).setOnClickListener(new ClickHandler(3, this));
        OnBackPressedHelper.addCallback(getOnBackPressedDispatcher(), ViewLambdas.callbackRegistrar);

        ((ConstraintLayout) binding.layoutPasswordLock).setVisibility(View.VISIBLE);

        SharedPreferences preferences = AppContextHolder.getAppContext().getSharedPreferences("lckpf", MODE_PRIVATE);
        Boolean biometric = preferences.getBoolean("ms8n48njdvsv", false);

        // The biometric path runs only when the stored flag is true and the check returns 0. The
        // password form is then hidden, and focusPasswordField skips it.
        if(biometric && new s_2(new r(this, 0)).a() == 0) {
            ((ConstraintLayout) binding.layoutPasswordLock).setVisibility(View.GONE);

            biometricPrompt = new BiometricPromptCompat(this,
                    biometricsExecutor, new v_2(1, this));

            String title = StringFormatter.formatWith(new Object[] {getString(R.string.app_name)}, 1, getString(R.string.Biometric_authentication_for____), "format(...)");
            String subtitle = getString(R.string.Authenticate_using_your_biometric_credential);
            String negativeButtonText = getString(R.string.Enter_Password);
            boolean allowedKeys = true;
            boolean allowedMethods = false;
            // 0 is passed as the authenticator set. The checks below throw before any prompt is
            // shown if the title or negative text is empty or the combination is unsupported on
            // this API level.
            int allowedAuthenticators = 0;

            if (TextUtils.isEmpty(title)) {
                throw new IllegalArgumentException("Title must be set and non-empty.");
            }

            if (!BiometricUtils.isCombinationSupported(allowedAuthenticators)) {
                String errorMessage = StringFormatter.buildMessage("Authenticator combination is unsupported on API ",Build.VERSION.SDK_INT, ": ").append(String.valueOf(allowedAuthenticators)).toString();
                throw new IllegalArgumentException(errorMessage);
            }

            if (TextUtils.isEmpty(negativeButtonText)) {
                throw new IllegalArgumentException("Negative text must be set and non-empty.");
            }
            TextUtils.isEmpty(negativeButtonText);
            u_2 promptInfo = new u_2(title, subtitle, null, negativeButtonText, allowedKeys, allowedMethods, allowedAuthenticators);
            if (biometricPrompt != null) {
                // Find or add the biometric fragment, then launch the prompt through it
                n0_2 fragmentManager = (n0_2) biometricPrompt.clientFragmentManager;
                if (fragmentManager == null) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                } else if (fragmentManager.N()) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                } else {
                    // The fragment under this tag is reused, so a recreated activity does not add
                    // a second one.
                    o_2 fragment = (o_2) fragmentManager.C("androidx.biometric.BiometricFragment");
                    if (fragment == null) {
                        fragment = new o_2();
                        a_2 transaction = new a_2(fragmentManager);
                        transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1);
                        transaction.d(true);
                        fragmentManager.x(true);
                        fragmentManager.D();
                    }
                    a0 activity = fragment.j();
                    if (activity == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                    } else {
                        y_2 viewModel = fragment.j0;
                        viewModel.f = promptInfo;
                        viewModel.g = null;
                        if (fragment.S()) {
                            fragment.j0.k = fragment.o(R.string.confirm_device_credential_password);
                        } else {
                            fragment.j0.k = null;
                        }
                        if (fragment.S() && new s_2(new r(activity, 0)).a() != 0) {
                            fragment.j0.n = true;
                            fragment.U();
                        } else if (fragment.j0.p) {
                            fragment.i0.postDelayed(new n_2(fragment), 600L);
                        } else {
                            fragment.Z();
                        }
                    }
                }
            }
        }

        ((AppCompatTextView) binding.wrongPasswordError).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running prompt through the tagged fragment before the reference is dropped. If
        // no fragment is found, only a log entry is written.
        if (biometricPrompt != null) {
            n0_2 fragmentManager = (n0_2) biometricPrompt.clientFragmentManager;
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else {
                o_2 fragment = (o_2) fragmentManager.C("androidx.biometric.BiometricFragment");
                if (fragment == null) {
                    Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                } else {
                    fragment.P(3);
                }
            }
        }
        biometricPrompt = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        focusPasswordField();
    }

    public void finishWithUnlock(){

        SharedPreferences preferences = AppContextHolder.getAppContext().getSharedPreferences("lckpf", MODE_PRIVATE);
        // The unlock time is stored in epoch milliseconds before finishing. apply updates memory
        // at once and writes to disk later.
        preferences.edit().putLong("si48vpjfqy", System.currentTimeMillis()).apply();
        setResult(RESULT_OK);
        finish();
    }


    public void focusPasswordField(){
        // The field is focused only when the password form is showing, not when the biometric
        // prompt replaced it.
        if(((ConstraintLayout) binding.layoutPasswordLock).getVisibility() == View.VISIBLE) {
            ((AppCompatEditText) binding.editPassword).requestFocus();
            ((AppCompatEditText) binding.editPassword).postDelayed(new b_2(22, this), 100);
        }
    }
}
