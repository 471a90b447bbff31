/*
 * A key as the widget shows it: a TotpGenerator whose secret is looked up once and then kept, with
 * the subtitle decrypted on demand.
 */
package app.widget;

import app.accounts.AccountData;
import app.keys.TotpGenerator;

import core.AppContextHolder;

public final class WidgetKeyItem extends TotpGenerator {
    /**
     * Cached result of the superclass lookup, filled on first use.
     */
    public String cachedSecret;

    /**
     * The first non-null result is kept; a null result is not cached, so the superclass lookup
     * runs again next time.
     */
    @Override
    public final String getSecret() {
        var cached = this.cachedSecret;
        if (cached != null) {
            return cached;
        }
        var secret = super.getSecret();
        this.cachedSecret = secret;
        return secret;
    }

    public WidgetKeyItem(AccountData key) {
        super(key);
    }

    /** The account name shown under the service name, or null when the master password doesn't open it. */
    public final String getSubtitle() {
        // Not cached: the master password is read on every call, so a changed password takes
        // effect at the next call.
        return key.decryptUsername(AppContextHolder.getKeystoreRepository().getPassword());
    }
}
