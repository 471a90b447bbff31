package app.widget;

import app.accounts.AccountData;
import app.keys.TotpGenerator;

import core.AppContextHolder;

public final class CachedLabelItem extends TotpGenerator {
    /**
     * Cached result of the superclass lookup, filled on first use.
     */
    public String label;

    /**
     * The first non-null result is kept; a null result is not cached, so the superclass lookup
     * runs again next time.
     */
    @Override
    public final String getSecret() {
        var label = this.label;
        if (label != null) {
            return label;
        }
        var labelNew = super.getSecret();
        this.label = labelNew;
        return labelNew;
    }

    public CachedLabelItem(AccountData key) {
        super(key);
    }

    /** The account name shown under the service name, or null when the master password doesn't open it. */
    public final String getSubtitle() {
        return key.decryptUsername(AppContextHolder.getKeystoreRepository().getPassword());
    }
}
