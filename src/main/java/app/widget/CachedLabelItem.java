package app.widget;

import app.keys.TotpGenerator;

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

    protected CachedLabelItem() {
        super(null);
    }
}
