// Stands in for the network behind NsdManager: under Robolectric NsdManager (Robolectric's own ShadowNsdManager) only
// records listeners and never finds anything. This shadow keeps that record and plays the network announced in
// NsdNetwork: discoverServices reports each announced service of the type (onServiceFound, name and type only), and
// resolveService answers with its host (127.0.0.1) and port, or onResolveFailed for a service not announced. Like
// NsdManager, it calls the listeners later, not inside the call; here on the main looper.
package nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.net.InetAddress;

@Implements(NsdManager.class)
public class ShadowNsdManager extends org.robolectric.shadows.ShadowNsdManager {

    @Implementation
    @Override
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        // Records the listener and reports onDiscoveryStarted.
        super.discoverServices(serviceType, protocolType, listener);
        for (NsdNetwork.Service service : NsdNetwork.ofType(serviceType)) {
            NsdServiceInfo found = new NsdServiceInfo();
            found.setServiceName(service.name);
            found.setServiceType(serviceType);
            post(() -> {
                // Nothing more is reported once the discovery was stopped.
                if (getDiscoveryListenerServiceType(listener) != null) {
                    listener.onServiceFound(found);
                }
            });
        }
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        super.resolveService(serviceInfo, listener);
        NsdNetwork.Service service = NsdNetwork.find(serviceInfo.getServiceName(), serviceInfo.getServiceType());
        post(() -> {
            removeResolveListener(listener);
            if (service == null) {
                listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR);
                return;
            }
            NsdServiceInfo resolved = new NsdServiceInfo();
            resolved.setServiceName(service.name);
            resolved.setServiceType(serviceInfo.getServiceType());
            resolved.setHost(InetAddress.getLoopbackAddress());
            resolved.setPort(service.port);
            listener.onServiceResolved(resolved);
        });
    }

    /** Forgets the recorded listeners and the announced services after each test. */
    @Resetter
    public static void reset() {
        org.robolectric.shadows.ShadowNsdManager.reset();
        NsdNetwork.reset();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
