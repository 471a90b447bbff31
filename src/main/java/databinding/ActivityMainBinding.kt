package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import com.evlarix.authenticatorapp.ui.common.TopBarView
import com.evlarix.authenticatorapp.ui.scanner.ScannerScreenView
import com.evlarix.authenticatorapp.ui.settings.SettingsScreenView

/** The view binding of activity_main: the four screens and the top bar. */
class ActivityMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val accountScreenView: AccountScreenView,
    @JvmField val authKeysListScreenView: AuthKeysListScreenView,
    @JvmField val scannerScreenView: ScannerScreenView,
    @JvmField val settingsScreenView: SettingsScreenView,
    @JvmField val topBar: TopBarView,
)
