/*
 * Builds the form for entering or editing one authenticator account inside a FrameLayout. It
 * inflates a layout, checks that every required child view exists, and wires text watchers,
 * segmented-control listeners and click listeners, each of which is handed this view.
 * setAccountData loads a record into the fields, resets the title colours, hides the advanced
 * section and then calls loadServiceIcon, which either passes an icon source to loadAccountIcon on
 * the IO dispatcher or shows a local key icon. showErrors recolours the field titles from
 * accountData, and all of these methods reach the views through binding, which bindViews sets
 * during construction.
 */
package com.evlarix.authenticatorapp.ui.account

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import accountchecks.AccountFieldChecks
import app.accounts.AccountData
import account.ui.AccountFieldWatcher
import account.ui.AccountIconClickListener
import account.ui.AccountIndexedRef
import account.ui.AccountScreenListener
import account.ui.loadAccountIcon
import app.auth.AuthHelper
import com.google.android.material.materialswitch.MaterialSwitch
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.data.services.ServicesListData
import com.evlarix.authenticatorapp.ui.common.SegmentedControlView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import screenbinding.ScreenAccountBinding
import androidx.viewbinding.ViewBindings
import utils.getThemeColor

/**
 * The two-argument constructor is the one the framework calls when inflating this view from XML.
 * Construction runs bindViews, which either fills binding or throws, so a built instance always
 * has binding set.
 */
class AccountScreenView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Assigned only inside bindViews. Because init always runs bindViews and it throws whenever it
     * cannot assign, no later method can meet an uninitialised binding.
     */
    lateinit var binding: ScreenAccountBinding

    /**
     * Public and annotated JvmField, so it is reachable as a plain field from Java and from the
     * listeners built in bindViews. It stays null until setAccountScreenViewListener or a direct
     * assignment provides one.
     */
    @JvmField
    var listener: AccountScreenListener? = null

    /**
     * Nullable and unset until setServicesListData or a direct assignment; nothing in this class
     * reads it, so any code that does must cope with null.
     */
    @JvmField
    var servicesList: ServicesListData? = null

    /**
     * Starts from AuthHelper.defaultAccountData() rather than null, so the title-colour methods
     * and loadServiceIcon can read it even before setAccountData has run. setAccountData replaces
     * it with the result of AccountData.copyOf.
     */
    @JvmField
    var accountData = AuthHelper.defaultAccountData()

    /**
     * Runs once per instance, after the property initialisers above, so accountData already holds
     * the default record when the listeners are attached.
     */
    init {
        bindViews()
    }

    /**
     * Finds each required child with a nested chain of null checks. Every view is found and cast
     * before any listener is attached, so a missing view throws before any of them is wired. The
     * only successful exit is the early return at the end of the innermost branch.
     */
    private fun bindViews() {
        // Each watcher gets this view plus a distinct index: service name 3, account name 0,
        // secret 2, interval 1. The numbers only line up with the fields through the
        // addTextChangedListener calls further down, so swapping them rewires which field a
        // watcher reports for.
        val serviceNameWatcher = AccountFieldWatcher(this, 3)
        val accountNameWatcher = AccountFieldWatcher(this, 0)
        val secretWatcher = AccountFieldWatcher(this, 2)
        val intervalWatcher = AccountFieldWatcher(this, 1)

        // Uses the view's own context, so theme attributes resolved later by getThemeColor come
        // from the same theme as the inflated layout.
        val inflater = LayoutInflater.from(getContext())
        // With attachToRoot set to false, inflate returns the layout's own root instead of this
        // FrameLayout. The cast to ConstraintLayout further down depends on that.
        val view = inflater.inflate(R.layout.screen_account, this, false)
        // Attaches the inflated root as this FrameLayout's child. Lookups below search inside
        // view, not inside this.
        addView(view)

        // Holds the id of the view being looked up, reported if that view is missing
        var missingId = R.id.accountEditText
        // Each step first sets missingId to the id it is about to look up and then looks it up.
        // Whichever lookup returns null therefore leaves its own id in missingId for the error
        // message at the end.
        val accountEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.accountEditText)
        if (accountEditText != null) {
            missingId = R.id.accountLayout
            // Some views, such as this layout, are only checked for presence and are not kept.
            // They must exist in the layout, but nothing in this class uses them after the check.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.accountLayout) != null) {
                missingId = R.id.accountTitleText
                val accountTitleText =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.accountTitleText)
                if (accountTitleText != null) {
                    missingId = R.id.advancedOptionsAlgorithmLayout
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.advancedOptionsAlgorithmLayout) != null) {
                        missingId = R.id.advancedOptionsAlgorithmTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.advancedOptionsAlgorithmTitle) != null) {
                            missingId = R.id.advancedOptionsBottomLayout
                            val advancedOptionsBottomLayout =
                                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.advancedOptionsBottomLayout)
                            if (advancedOptionsBottomLayout != null) {
                                missingId = R.id.advancedOptionsDigitsLayout
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.advancedOptionsDigitsLayout) != null) {
                                    missingId = R.id.advancedOptionsDigitsTitle
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.advancedOptionsDigitsTitle) != null) {
                                        missingId = R.id.advancedOptionsIntervalLayout
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.advancedOptionsIntervalLayout) != null) {
                                            missingId = R.id.advancedOptionsIntervalTitle
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.advancedOptionsIntervalTitle) != null) {
                                                missingId = R.id.advancedOptionsLayout
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.advancedOptionsLayout) != null) {
                                                    missingId = R.id.advancedOptionsSwitch
                                                    // Kept because its checked state is set from the
                                                    // bottom layout's visibility at the end of setup and
                                                    // is reset in setAccountData.
                                                    val advancedOptionsSwitch =
                                                        ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.advancedOptionsSwitch)
                                                    if (advancedOptionsSwitch != null) {
                                                        missingId = R.id.advancedOptionsSwitchLayout
                                                        val advancedOptionsSwitchLayout =
                                                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.advancedOptionsSwitchLayout)
                                                        if (advancedOptionsSwitchLayout != null) {
                                                            missingId = R.id.advancedOptionsSwitchTitle
                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.advancedOptionsSwitchTitle) != null) {
                                                                missingId = R.id.algorithmSelection
                                                                // Both segmented controls are SegmentedControlView
                                                                // instances. Their option lists and listeners are
                                                                // attached only after the whole chain succeeds.
                                                                val algorithmSelection =
                                                                    ViewBindings.findChildViewById<SegmentedControlView>(view, R.id.algorithmSelection)
                                                                if (algorithmSelection != null) {
                                                                    missingId = R.id.baseOptionsLayout
                                                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.baseOptionsLayout) != null) {
                                                                        missingId = R.id.baseOptionsTitleText
                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.baseOptionsTitleText) != null) {
                                                                            missingId = R.id.digitsSelection
                                                                            val digitsSelection =
                                                                                ViewBindings.findChildViewById<SegmentedControlView>(view, R.id.digitsSelection)
                                                                            if (digitsSelection != null) {
                                                                                missingId = R.id.intervalEditText
                                                                                val intervalEditText =
                                                                                    ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.intervalEditText)
                                                                                if (intervalEditText != null) {
                                                                                    missingId = R.id.secretEditText
                                                                                    val secretEditText =
                                                                                        ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.secretEditText)
                                                                                    if (secretEditText != null) {
                                                                                        missingId = R.id.secretLayout
                                                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.secretLayout) != null) {
                                                                                            missingId = R.id.secretTitleText
                                                                                            val secretTitleText =
                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.secretTitleText)
                                                                                            if (secretTitleText != null) {
                                                                                                missingId = R.id.separator1
                                                                                                if (ViewBindings.findChildViewById<View>(view, R.id.separator1) != null) {
                                                                                                    missingId = R.id.separator2
                                                                                                    if (ViewBindings.findChildViewById<View>(view, R.id.separator2) != null) {
                                                                                                        missingId = R.id.separator3
                                                                                                        if (ViewBindings.findChildViewById<View>(view, R.id.separator3) != null) {
                                                                                                            missingId = R.id.separator4
                                                                                                            if (ViewBindings.findChildViewById<View>(view, R.id.separator4) != null) {
                                                                                                                missingId = R.id.separator5
                                                                                                                if (ViewBindings.findChildViewById<View>(view, R.id.separator5) != null) {
                                                                                                                    missingId = R.id.serviceEditText
                                                                                                                    val serviceEditText =
                                                                                                                        ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.serviceEditText)
                                                                                                                    if (serviceEditText != null) {
                                                                                                                        missingId = R.id.serviceIcon
                                                                                                                        val serviceIcon =
                                                                                                                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.serviceIcon)
                                                                                                                        if (serviceIcon != null) {
                                                                                                                            missingId = R.id.serviceIconAction
                                                                                                                            val serviceIconAction =
                                                                                                                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.serviceIconAction)
                                                                                                                            if (serviceIconAction != null) {
                                                                                                                                missingId = R.id.serviceLayout
                                                                                                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.serviceLayout) != null) {
                                                                                                                                    missingId = R.id.serviceTitleText
                                                                                                                                    val serviceTitleText =
                                                                                                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.serviceTitleText)
                                                                                                                                    if (serviceTitleText != null) {
                                                                                                                                        missingId = R.id.titleText
                                                                                                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleText) != null) {
                                                                                                                                            // This cast only succeeds when the layout's root
                                                                                                                                            // element is a ConstraintLayout. Any other root
                                                                                                                                            // fails here with a ClassCastException rather than
                                                                                                                                            // the NullPointerException built below.
                                                                                                                                            val rootLayout = view as ConstraintLayout
                                                                                                                                            // Receives the root plus the fourteen child views
                                                                                                                                            // that later methods reach through binding. The
                                                                                                                                            // presence-only layouts, separators and titles
                                                                                                                                            // checked above are not passed.
                                                                                                                                            binding =
                                                                                                                                                ScreenAccountBinding(
                                                                                                                                                    rootLayout,
                                                                                                                                                    accountEditText,
                                                                                                                                                    accountTitleText,
                                                                                                                                                    advancedOptionsBottomLayout,
                                                                                                                                                    advancedOptionsSwitch,
                                                                                                                                                    advancedOptionsSwitchLayout,
                                                                                                                                                    algorithmSelection,
                                                                                                                                                    digitsSelection,
                                                                                                                                                    intervalEditText,
                                                                                                                                                    secretEditText,
                                                                                                                                                    secretTitleText,
                                                                                                                                                    serviceEditText,
                                                                                                                                                    serviceIcon,
                                                                                                                                                    serviceIconAction,
                                                                                                                                                    serviceTitleText
                                                                                                                                                )
                                                                                                                                            // This view asks to fill its parent in both width
                                                                                                                                            // and height. The params are of LinearLayout's type.
                                                                                                                                            layoutParams =
                                                                                                                                                LinearLayout.LayoutParams(
                                                                                                                                                    LayoutParams.MATCH_PARENT,
                                                                                                                                                    LayoutParams.MATCH_PARENT
                                                                                                                                                )
                                                                                                                                            // Fills each control with the option lists from
                                                                                                                                            // AccountData. setAccountData later selects by index
                                                                                                                                            // (0 to 2 for algorithm, 0 or 1 for digits), so
                                                                                                                                            // those indices must stay within these lists.
                                                                                                                                            algorithmSelection.setOptions(
                                                                                                                                                AccountData.algorithms
                                                                                                                                            )
                                                                                                                                            digitsSelection.setOptions(
                                                                                                                                                AccountData.codeLengths
                                                                                                                                            )
                                                                                                                                            // Index 0 tags the icon tap and index 1 tags the
                                                                                                                                            // switch row further down, so one listener class can
                                                                                                                                            // tell the two clicks apart.
                                                                                                                                            serviceIcon.setOnClickListener(
                                                                                                                                                AccountIconClickListener(
                                                                                                                                                    this,
                                                                                                                                                    0
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            // The algorithm control uses index 0 and the digits
                                                                                                                                            // control uses index 1. These are separate index
                                                                                                                                            // spaces from the click listener's numbers.
                                                                                                                                            algorithmSelection.setSegmentedControlViewListener(
                                                                                                                                                AccountIndexedRef(
                                                                                                                                                    this,
                                                                                                                                                    0
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            digitsSelection.setSegmentedControlViewListener(
                                                                                                                                                AccountIndexedRef(
                                                                                                                                                    this,
                                                                                                                                                    1
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            // Watchers are attached after all lookups succeed.
                                                                                                                                            // Later setText calls in setAccountData and
                                                                                                                                            // resetFields therefore also fire these watchers,
                                                                                                                                            // the same as typing does.
                                                                                                                                            serviceEditText.addTextChangedListener(
                                                                                                                                                serviceNameWatcher
                                                                                                                                            )
                                                                                                                                            accountEditText.addTextChangedListener(
                                                                                                                                                accountNameWatcher
                                                                                                                                            )
                                                                                                                                            secretEditText.addTextChangedListener(
                                                                                                                                                secretWatcher
                                                                                                                                            )
                                                                                                                                            intervalEditText.addTextChangedListener(
                                                                                                                                                intervalWatcher
                                                                                                                                            )
                                                                                                                                            // The switch starts checked only when the layout
                                                                                                                                            // shows the advanced section.
                                                                                                                                            // This keeps the switch and the section in
                                                                                                                                            // agreement.
                                                                                                                                            advancedOptionsSwitch.setChecked(
                                                                                                                                                advancedOptionsBottomLayout.getVisibility() == View.VISIBLE
                                                                                                                                            )
                                                                                                                                            // Click handling is on the whole switch row, not on
                                                                                                                                            // the switch itself. Only index 1 of
                                                                                                                                            // AccountIconClickListener separates it from the
                                                                                                                                            // icon tap.
                                                                                                                                            advancedOptionsSwitchLayout.setOnClickListener(
                                                                                                                                                AccountIconClickListener(
                                                                                                                                                    this,
                                                                                                                                                    1
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                            // Leaves before the throw below. Every failed lookup
                                                                                                                                            // falls through all the closing braces to that throw
                                                                                                                                            // instead.
                                                                                                                                            return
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

        // Reached only when one lookup returned null, so missingId names that view. For example, a
        // layout without intervalEditText stops with missingId set to R.id.intervalEditText, and
        // getResourceName turns it into the package-qualified resource name shown in the message.
        val errorMessage = "Missing required view with ID: " + view.getResources()
            .getResourceName(missingId)
        // Failing here aborts the constructor, so a layout missing any required view cannot
        // produce a usable instance.
        throw NullPointerException(errorMessage)
    }

    /**
     * Reads the stored account data rather than the edit text, so the colour reflects whatever the
     * watchers have last written into accountData.
     */
    fun updateAccountTitleColor() {
        // isBlank treats whitespace as empty, so a name of only spaces still gets the error
        // colour.
        if (accountData.encryptedUsername.isBlank()) {
            binding.accountTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_error_color
                )
            )
        } else {
            // Any non-blank value counts as acceptable here; unlike the secret, no further check
            // is applied.
            binding.accountTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_color
                )
            )
        }
    }

    /**
     * Three-way check: blank gives the error colour, a non-blank value accepted by
     * AccountFieldChecks.isValidSecret gives the normal colour, and anything else gives the error
     * colour again.
     */
    fun updateSecretTitleColor() {
        // The blank test comes first, so isValidSecret is only ever asked about non-blank text.
        if (accountData.encryptedSecret.isBlank()) {
            binding.secretTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_error_color
                )
            )
        } else if (AccountFieldChecks.isValidSecret(accountData.encryptedSecret)) {
            // Only this branch gives the normal colour; both other outcomes share the error
            // colour.
            binding.secretTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_color
                )
            )
        } else {
            binding.secretTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_error_color
                )
            )
        }
    }

    /**
     * Same rule as the account title, but applied to serviceName.
     */
    fun updateServiceTitleColor() {
        // A whitespace-only service name is treated the same as an empty one.
        if (accountData.serviceName.isBlank()) {
            binding.serviceTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_error_color
                )
            )
        } else {
            binding.serviceTitleText.setTextColor(
                getThemeColor(
                    context,
                    R.attr.account_title_color
                )
            )
        }
    }

    /**
     * Picks the icon source as selectedIcon if it is non-null and serviceDomain otherwise. When both
     * are null, it shows the local key icon with an "add" action instead of loading anything.
     */
    fun loadServiceIcon() {
        // The chosen source is held in a Ref so the coroutine below can read it. Nothing assigns
        // it after the null check, which is what makes the later non-null assertion hold.
        val iconUrlRef = Ref.ObjectRef<String?>()
        // Only null triggers the fallback. An empty selectedIcon is still chosen over serviceDomain.
        iconUrlRef.element =
            if (accountData.selectedIcon != null) accountData.selectedIcon else accountData.serviceDomain
        // For example, with selectedIcon null and serviceDomain set, the domain is the source and
        // the load branch runs. With both null, the else branch sets the local drawables instead.
        if (iconUrlRef.element != null) {
            // The block runs on the IO dispatcher, not on the main thread, even though the scope
            // comes from MainScope.
            MainScope().launch(
                Dispatchers.IO
            ) {
                // Receives this view as well as the source string. The assertion cannot fail
                // because the null case was handled by the if above.
                loadAccountIcon(this@AccountScreenView, iconUrlRef.element!!)
            }
        } else {
            // Every drawable, tint and colour filter for both image views is set again here, so
            // nothing left over from an earlier loaded icon remains in this state.
            binding.serviceIcon.setImageResource(R.drawable.ic_key_32)
            binding.serviceIcon.setColorFilter(
                getThemeColor(
                    context,
                    R.attr.account_icon_color
                )
            )
            // The action image's background tint and its colour filter come from separate theme
            // attributes, so the add badge can be themed apart from its glyph.
            binding.serviceIconAction.setBackgroundTintList(
                ColorStateList.valueOf(
                    getThemeColor(
                        context,
                        R.attr.account_icon_add_bg_color
                    )
                )
            )
            binding.serviceIconAction.setColorFilter(
                getThemeColor(
                    context,
                    R.attr.account_icon_add_color
                )
            )
            binding.serviceIconAction.setImageResource(R.drawable.ic_add_32)
        }
    }

    /**
     * Loads a record into every field. Title colours are always reset to the normal colour, even
     * when the loaded data would fail showErrors, so error colours appear only after showErrors
     * runs again.
     */
    fun setAccountData(data: AccountData) {
        // The copy, not the argument, becomes accountData. Later watcher-driven edits go into this
        // stored copy.
        val copy = AccountData.copyOf(data)
        this.accountData = copy
        // Each setText fires the watcher attached to that field during setup, before the title
        // colours are reset at the end of this method.
        binding.serviceEditText.setText(copy.serviceName)
        binding.accountEditText.setText(accountData.encryptedUsername)
        binding.secretEditText.setText(accountData.encryptedSecret)
        // The interval is written as its decimal text; for example, an interval of 30 appears as
        // "30".
        binding.intervalEditText.setText(accountData.interval.toString())
        // Only a value of exactly 8 selects option 1. Any other count, for example 6 or 7, selects
        // option 0.
        if (data.numDigits == 8) {
            binding.digitsSelection.setSelectedOption(1)
        } else {
            binding.digitsSelection.setSelectedOption(0)
        }
        // Matches against entries 1 and 2 of AccountData.algorithms. Any other algorithm,
        // including one not in the list, falls back to option 0.
        if (data.alg == AccountData.algorithms.get(1)) {
            // Compared with ==, which in Kotlin calls equals, so a matching value that is a
            // different object still selects the right option.
            binding.algorithmSelection.setSelectedOption(1)
        } else if (data.alg == AccountData.algorithms.get(2)) {
            binding.algorithmSelection.setSelectedOption(2)
        } else {
            binding.algorithmSelection.setSelectedOption(0)
        }
        // Every newly loaded account starts with the advanced section hidden and the switch
        // unchecked, which keeps the two in step as at setup.
        binding.advancedOptionsBottomLayout.setVisibility(View.GONE)
        // Set after the layout is hidden, so the switch and the bottom section agree once this
        // method returns.
        binding.advancedOptionsSwitch.setChecked(false)
        // All three titles get the normal colour regardless of the field contents, which clears
        // any error colours left by an earlier showErrors call.
        binding.serviceTitleText.setTextColor(getThemeColor(context, R.attr.account_title_color))
        binding.accountTitleText.setTextColor(getThemeColor(context, R.attr.account_title_color))
        binding.secretTitleText.setTextColor(getThemeColor(context, R.attr.account_title_color))
        // Called last, after accountData has been replaced, so the icon is chosen from the newly
        // loaded record.
        loadServiceIcon()
    }

    /** Shows which fields keep the key from being saved: their titles turn to the error colour. */
    fun showErrors() {
        // Each update reads accountData on its own, so the order does not matter. All three titles
        // are repainted on every call, including back to the normal colour for fields that are now
        // filled in.
        updateServiceTitleColor()
        updateAccountTitleColor()
        updateSecretTitleColor()
    }

    /**
     * On a ViewGroup, clearFocus also clears focus from the focused child, such as whichever edit
     * text currently has the cursor.
     */
    fun clearFieldFocus() {
        clearFocus()
    }

    /** Puts the interval the key will have back into its field (30 for text that is no number). */
    fun resetFields() {
        // Rewrites only the interval field, from accountData rather than from the current text.
        // The interval watcher fires again on this setText.
        binding.intervalEditText.setText(accountData.interval.toString())
    }

    /**
     * Same effect as assigning the public listener field directly. Passing null detaches the
     * listener.
     */
    fun setAccountScreenViewListener(listener: AccountScreenListener?) {
        this.listener = listener
    }

    /**
     * Unlike the field, this setter accepts only a non-null list.
     */
    fun setServicesListData(servicesList: ServicesListData) {
        this.servicesList = servicesList
    }

    companion object {
        /**
         * A compile-time constant reachable as AccountScreenView.DEFAULT_STATE. Nothing in this
         * class reads it.
         */
        const val DEFAULT_STATE: Int = 0
    }
}
