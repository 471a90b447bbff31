/*
 * Callbacks from the service picker: a cancel, or one chosen service.
 */
package account.ui;

import com.evlarix.authenticatorapp.data.services.ServicePair;

public interface ServicePickListener {
    void onCanceled();

    void onServicePicked(ServicePair servicePair);
}
