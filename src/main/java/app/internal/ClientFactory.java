/*
 * Declares one abstract hook for subclasses to build a Client from a context, a looper, settings,
 * and the connection and failure listeners.
 */
package app.internal;

import android.content.Context;
import android.os.Looper;

import client.Client;
import client.ClientSettings;
import connection.ConnectionCallbacks;
import connection.ConnectionListener;
import connection.FailureListener;

public abstract class ClientFactory {
    public abstract Client createClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionListener connectionListener, FailureListener failureListener);
}
