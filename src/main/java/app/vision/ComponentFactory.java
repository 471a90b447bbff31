/*
 * Supplies two stateless shared objects that each serve two roles. As a component factory, it
 * builds a TaggedHolder from the set of ComponentRegistration entries the container provides. As a
 * flag supplier, it reads the measurement flag holder and then returns the long held in
 * FlagValues.R. INSTANCE and SECOND_INSTANCE carry no fields, so they behave the same.
 */
package app.vision;

import androidx.appcompat.widget.ComponentContainer;

import com.google.android.gms.internal.measurement.MeasurementFlags;
import com.google.android.gms.internal.measurement.FlagValues;
import com.google.android.gms.internal.measurement.FlagHolder;

import java.util.List;
import java.util.Set;

import k6.Qualified;

import z3.FlagValueSupplier;
import z3.ConfigFlags;

public final class ComponentFactory implements k6.ComponentFactory, FlagValueSupplier {
    public static final ComponentFactory INSTANCE = new ComponentFactory();
    public static final ComponentFactory SECOND_INSTANCE = new ComponentFactory();

    @Override
    public Object getValue() {
        // The list is read but not used. The cast on the next line fails with ClassCastException
        // if the supplier yields some other type.
        List flags = ConfigFlags.all;
        ((FlagValues) ((FlagHolder) MeasurementFlags.supplier.get())).getClass();
        // The static value is unboxed and then boxed again, so callers of getValue receive a Long
        // as an Object.
        return ((Long) FlagValues.R.get()).longValue();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Asks for every ComponentRegistration bound without a qualifier. TaggedHolder(Set)
        // receives that set as its only input.
        Set provider = container.setOf(Qualified.unqualified(ComponentRegistration.class));
        return new TaggedHolder(provider);
    }
}
