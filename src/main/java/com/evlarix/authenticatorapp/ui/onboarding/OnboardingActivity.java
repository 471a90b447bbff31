/*
 * Runs the first-launch introduction: a horizontal, snapping list of four pages, followed by the
 * password and subscription screens. onCreate inflates the activity layout and the four page
 * layouts, checks each for its required children, and keeps the page bindings in fields before the
 * adapter is attached to the list. The next button calls scrollToNextPage, which steps one page
 * forward from the page under the list's centre; on the last page it returns false and the button
 * calls continueToApp instead. continueToApp may start the password screen and the purchase
 * screen, then always finishes this activity.
 */
package com.evlarix.authenticatorapp.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlarix.authenticatorapp.R;
import com.evlarix.authenticatorapp.ui.purchase.PurchaseSubscriptionActivity;
import com.evlarix.authenticatorapp.ui.settings.SetPasswordActivity;

import core.AppContextHolder;

import databinding.ActivityOnboardingBinding;

import app.functions.LambdaDispatcher;

import androidx.activity.OnBackPressedDispatcherKt;

import pages.OnboardingPageBinding;

import app.auth.AuthHelper;

import app.purchase.listeners.PaywallLayout;

import scroll.SnapToStartScroller;

import kotlin.jvm.functions.Function1;

import views.Onboarding1Binding;

/**
 * Holds the inflated page bindings and the scrolling helpers as fields so the adapter and the
 * button handler can reach them after onCreate has returned.
 */
public final class OnboardingActivity extends AppCompatActivity
{
    public static final int INITIAL_PAGE_INDEX = 0;
    /**
     * Set in onCreate once the root layout is found to have both buttonNext and introItemsList; it
     * stays null if that check throws.
     */
    public ActivityOnboardingBinding binding;
    /**
     * First page, built from onboarding_1, which additionally requires guideline1; only this
     * page's binding receives the child views themselves.
     */
    public Onboarding1Binding page1Binding;
    /**
     * Pages two to four are each wrapped with their root view and an index (0, 1, 2); their
     * children are checked for presence but not passed into the binding.
     */
    public OnboardingPageBinding page2Binding;
    public OnboardingPageBinding page3Binding;
    public OnboardingPageBinding page4Binding;
    /**
     * Reused for every next-page step; scrollToNextPage only changes its target position before
     * handing it to the layout manager.
     */
    public RecyclerView.SmoothScroller smoothScroller;
    /**
     * Horizontal, non-reversed layout manager, also the one that runs the smooth scroll in
     * scrollToNextPage.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Final and created in the constructor, before any page binding exists; it is attached to the
     * list only after all four page bindings are assigned.
     */
    public final OnboardingPagesAdapter adapter;

    /**
     * Runs before onCreate, so at this point the adapter has only a reference to the activity and
     * no views yet.
     */
    public OnboardingActivity()
    {
        adapter = new OnboardingPagesAdapter(this);
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself;
     * for the rest it recreates the activity without calling this method.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        SharedPreferences appPrefs = AppContextHolder.getContext().getSharedPreferences("apppf", Context.MODE_PRIVATE);

        // An absent key reads as 0, so the activity rebuilds itself unless that integer has been
        // stored as non-zero; recreate runs onCreate again, which reapplies the theme and inflates
        // every page afresh.
        if (appPrefs.getInt("qovh84kbnf", 0) == 0) {
            recreate();
        }
    }

    /**
     * Builds every view eagerly and fails fast: any missing required child ends creation with a
     * NullPointerException, and no listener or adapter is installed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate and before any inflation, so every view
        // created below picks it up.
        AppContextHolder.applyTheme(this);
        super.onCreate(savedInstanceState);

        SharedPreferences appPrefs = AppContextHolder.getContext().getSharedPreferences("apppf", Context.MODE_PRIVATE);
        // Written on every creation, including after recreate, so the flag is true as soon as the
        // onboarding has been shown once.
        appPrefs.edit().putBoolean("bn82bkdvd134", true).apply();

        // Each required child is looked up by id, and the first one missing throws a
        // NullPointerException naming that id. rootId and missingId always hold the id being
        // checked, so the message names the right one.
        View rootView = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        int rootId = R.id.buttonNext;
        AppCompatTextView buttonNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (buttonNext != null) {
            rootId = R.id.introItemsList;
            RecyclerView introItemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, rootId);
            if (introItemsList != null) {
                binding = new ActivityOnboardingBinding((ConstraintLayout) rootView, buttonNext, introItemsList);
                setContentView((ConstraintLayout) binding.rootView);

                // Page layouts are inflated without a parent; the list adds them later, so a null
                // root and false attach keep the inflater from attaching them here.
                View view = getLayoutInflater().inflate(R.layout.onboarding_1, null, false);
                int missingId = R.id.guideline1;
                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                if (guideline1 != null) {
                    missingId = R.id.guidelineL;
                    Guideline guidelineL = (Guideline) ViewBindings.findChildViewById(view, missingId);
                    if (guidelineL != null) {
                        missingId = R.id.guidelineR;
                        Guideline guidelineR = (Guideline) ViewBindings.findChildViewById(view, missingId);
                        if (guidelineR != null) {
                            missingId = R.id.image;
                            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (image != null) {
                                missingId = R.id.imageBg;
                                AppCompatImageView imageBg = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                if (imageBg != null) {
                                    missingId = R.id.subtitleText;
                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                    if (subtitleText != null) {
                                        missingId = R.id.titleText;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                        if (titleText != null) {
                                            // Reached only when all seven onboarding_1 children
                                            // exist; the same view variable is then reused for the
                                            // next layout, which is why the error paths below name
                                            // ids through whichever page is current.
                                            page1Binding = new Onboarding1Binding(
                                                    (ConstraintLayout) view,
                                                    guideline1,
                                                    guidelineL,
                                                    guidelineR,
                                                    image,
                                                    imageBg,
                                                    subtitleText,
                                                    titleText
                                            );

                                            // onboarding_2 needs the same six children as the
                                            // first page, minus guideline1; missingId is reset to
                                            // guidelineL so a failure names this page's id.
                                            view = getLayoutInflater().inflate(R.layout.onboarding_2, null, false);
                                            missingId = R.id.guidelineL;
                                            Guideline guidelineL2 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                            if (guidelineL2 != null) {
                                                missingId = R.id.guidelineR;
                                                Guideline guidelineR2 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                                if (guidelineR2 != null) {
                                                    missingId = R.id.image;
                                                    AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                    if (image2 != null) {
                                                        missingId = R.id.imageBg;
                                                        AppCompatImageView imageBg2 = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                        if (imageBg2 != null) {
                                                            missingId = R.id.subtitleText;
                                                            AppCompatTextView subtitleText2 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                            if (subtitleText2 != null) {
                                                                missingId = R.id.titleText;
                                                                AppCompatTextView titleText2 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (titleText2 != null) {
                                                                    // Index 0 marks the first of the three pages that
                                                                    // share OnboardingPageBinding, so page n of the list
                                                                    // carries index n minus 2.
                                                                    page2Binding = new OnboardingPageBinding(
                                                                            (ConstraintLayout) view,
                                                                            0);

                                                                    // Same six-child check as onboarding_2, against
                                                                    // onboarding_3.
                                                                    view = getLayoutInflater().inflate(R.layout.onboarding_3, null, false);
                                                                    missingId = R.id.guidelineL;
                                                                    Guideline guidelineL3 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                                                    if (guidelineL3 != null) {
                                                                        missingId = R.id.guidelineR;
                                                                        Guideline guidelineR3 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                                                        if (guidelineR3 != null) {
                                                                            missingId = R.id.image;
                                                                            AppCompatImageView image3 = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                                            if (image3 != null) {
                                                                                missingId = R.id.imageBg;
                                                                                AppCompatImageView imageBg3 = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                                                if (imageBg3 != null) {
                                                                                    missingId = R.id.subtitleText;
                                                                                    AppCompatTextView subtitleText3 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                                                    if (subtitleText3 != null) {
                                                                                        missingId = R.id.titleText;
                                                                                        AppCompatTextView titleText3 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                                                        if (titleText3 != null) {
                                                                                            page3Binding = new OnboardingPageBinding(
                                                                                                    (ConstraintLayout) view,
                                                                                                    1);

                                                                                            // Last page layout; after its check passes, the list
                                                                                            // is configured.
                                                                                            view = getLayoutInflater().inflate(R.layout.onboarding_4, null, false);
                                                                                            missingId = R.id.guidelineL;
                                                                                            Guideline guidelineL4 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                                                                            if (guidelineL4 != null) {
                                                                                                missingId = R.id.guidelineR;
                                                                                                Guideline guidelineR4 = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                                                                                if (guidelineR4 != null) {
                                                                                                    missingId = R.id.image;
                                                                                                    AppCompatImageView image4 = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                                                                    if (image4 != null) {
                                                                                                        missingId = R.id.imageBg;
                                                                                                        AppCompatImageView imageBg4 = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                                                                        if (imageBg4 != null) {
                                                                                                            missingId = R.id.subtitleText;
                                                                                                            AppCompatTextView subtitleText4 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                                                                            if (subtitleText4 != null) {
                                                                                                                missingId = R.id.titleText;
                                                                                                                AppCompatTextView titleText4 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                                                                                                if (titleText4 != null) {
                                                                                                                    page4Binding = new OnboardingPageBinding(
                                                                                                                            (ConstraintLayout) view,
                                                                                                                            2);

                                                                                                                    // Snaps a fling or drag to a single page, so the
                                                                                                                    // list settles with one page in view and the centre
                                                                                                                    // lookup in scrollToNextPage finds it.
                                                                                                                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                                                                                                                    snapHelper.attachToRecyclerView(
                                                                                                                            (RecyclerView) binding.introItemsList);

                                                                                                                    // The empty anonymous subclass behaves as a plain
                                                                                                                    // LinearLayoutManager.
                                                                                                                    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) { };
                                                                                                                    // Created once here and reused; scrollToNextPage
                                                                                                                    // only sets its target before each scroll.
                                                                                                                    smoothScroller = new SnapToStartScroller(this);

                                                                                                                    ((RecyclerView) binding.introItemsList).setHasFixedSize(true);
                                                                                                                    ((RecyclerView) binding.introItemsList).setLayoutManager(layoutManager);
                                                                                                                    // The pages are the activity's own views, so the
                                                                                                                    // list never restores a saved scroll state into them.
                                                                                                                    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                                                                                                                    adapter.notifyDataSetChanged();
                                                                                                                    ((RecyclerView) binding.introItemsList).setAdapter(adapter);

                                                                                                                    ((AppCompatTextView) binding.buttonNext).setOnClickListener(v -> {
                                                                                                                        // scrollToNextPage returns true while a later page
                                                                                                                        // exists; only on the fourth page does the click
                                                                                                                        // fall through to continueToApp. Example: tapping on
                                                                                                                        // page 1 (position 0) scrolls to position 1 and
                                                                                                                        // returns.
                                                                                                                        if (scrollToNextPage()) {
                                                                                                                            return;
                                                                                                                        }
                                                                                                                        continueToApp();
                                                                                                                    });

                                                                                                                    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                                                                                                    // Registered as enabled and with no lifecycle owner,
                                                                                                                    // so the callback stays active for the dispatcher's
                                                                                                                    // lifetime rather than following this activity's
                                                                                                                    // lifecycle.
                                                                                                                    OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, (Function1) new LambdaDispatcher(
                                                                                                                            6, this));
                                                                                                                    // Success exits here; every statement after this
                                                                                                                    // point in the method is an error path reached only
                                                                                                                    // when a lookup returned null.
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when a child of onboarding_4 is missing;
                                                                                            // view is still that layout and missingId holds the
                                                                                            // failing id.
                                                                                            String name = view.getResources().getResourceName(missingId);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when a child of onboarding_3 is missing.
                                                                    String name = view.getResources().getResourceName(missingId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a child of onboarding_2 is missing.
                                            String name = view.getResources().getResourceName(missingId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(name));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a child of onboarding_1 is missing; here missingId may be
                // guideline1, which only that layout requires.
                String name = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // Reached only when buttonNext or introItemsList is missing; rootId, not missingId, holds
        // the failing id because the page checks never started.
        String rootName = rootView.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(rootName));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    /**
     * Leaves the onboarding. The password screen and the purchase screen are decided
     * independently, so one, both or neither may start, and when both start the purchase screen is
     * started second.
     */
    public final void continueToApp()
    {
        // The missing-password check does not stop the method; it continues to the plan lookup
        // either way.
        if (!AppContextHolder.getKeystoreRepository().hasPassword()) {
            startActivity(new Intent(this, SetPasswordActivity.class));
        }

        String str = "m93lnglvid";

        SharedPreferences defaultPrefs = AppContextHolder.getContext().getSharedPreferences("limsp", Context.MODE_PRIVATE);

        // On first use the key is absent and the default string is returned.
        String value = defaultPrefs.getString(str, "valueplan");

        if (value == null) {
            value = "valueplan";
        }

        // Writing the value back means later reads find this stored string instead of falling back
        // to the default.
        defaultPrefs.edit().putString(str, value).apply();

        String screenTypeStr = value;

        int length = screenTypeStr.length();
        // An empty stored string skips the plan lookup and the purchase screen entirely and goes
        // straight to finish.
        boolean hasValue = length > 0;

        if (hasValue) {
            // Maps the stored string to a PaywallLayout constant, which decides the layout the
            // purchase screen opens with.
            PaywallLayout screenType = AuthHelper.findMatchingPlan(screenTypeStr);

            SharedPreferences sp2 = AppContextHolder.getContext().getSharedPreferences("limsp", Context.MODE_PRIVATE);

            // The purchase screen opens only while this key has no stored string; once any value
            // is saved under it, onboarding ends without it.
            if (sp2.getString("nn83nkvfd", null) == null) {
                Intent intent = new Intent(this, PurchaseSubscriptionActivity.class);
                // The screen type crosses the intent as its ordinal, so the receiver must map it
                // back with the same enum order; reordering PaywallLayout constants changes which
                // screen opens.
                intent.putExtra("screenType", screenType.ordinal());
                // Flags to the purchase screen that it was opened from onboarding.
                intent.putExtra("isOnboarding", true);
                startActivity(intent);
            }
        }

        // Runs on every path, so the activity never remains after continueToApp, whatever was
        // started.
        finish();
    }

    /**
     * Returns true when it started a scroll to the next page and false when the current page is
     * the last of the four.
     */
    public final boolean scrollToNextPage()
    {
        RecyclerView list = (RecyclerView) binding.introItemsList;
        // Uses the centre of the list as the probe point; with the snap helper the settled page
        // covers it.
        float centerX = (float) list.getWidth() / 2;
        float centerY = (float) list.getHeight() / 2;

        // The page currently shown is the child under the centre of the list
        View view = list.findChildViewUnder(centerX, centerY);

        // Defaults to the first page when no child lies under the centre, such as before the first
        // layout pass.
        int pos = 0;
        if (view != null) {
            // getChildAdapterPosition returns -1 for a view with no adapter position; the clamp
            // turns that into page 0.
            pos = Math.max(0, list.getChildAdapterPosition(view));
        }

        // Four pages occupy positions 0 to 3. Example: pos 2 gives target 3 and returns true; pos
        // 3 gives 4, which fails the test, so nothing scrolls.
        if (pos + 1 < 4) {
            smoothScroller.setTargetPosition(pos + 1);

            // Only starts the animation; the method returns before the scroll has finished.
            layoutManager.startSmoothScroll(smoothScroller);

            return true;
        }

        // Tells the button handler that the last page is showing, which leads to continueToApp.
        return false;
    }
}
