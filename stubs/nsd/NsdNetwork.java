// Stands in for the local network that NsdManager searches (DNS-SD over mDNS): the services a test announces here.
// Each one is a device on this machine: it resolves to 127.0.0.1 and the port the test gives, e.g. the port of a
// java.net.ServerSocket the test listens on. There is no other address. ShadowNsdManager reports these services.
package nsd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NsdNetwork {

    static final class Service {
        final String name;
        final String type;
        final int port;

        Service(String name, String type, int port) {
            this.name = name;
            this.type = type;
            this.port = port;
        }
    }

    private static final List<Service> SERVICES = new ArrayList<>();

    private NsdNetwork() {
    }

    /** Announces a service, e.g. ("Office Printer", "_ipp._tcp.", serverSocket.getLocalPort()), at 127.0.0.1:port. */
    public static synchronized void announce(String serviceName, String serviceType, int port) {
        if (port <= 0 || port > 65535) {
            throw new IllegalArgumentException("port out of range: " + port);
        }
        SERVICES.add(new Service(serviceName, serviceType, port));
    }

    /** Forgets every announced service (ShadowNsdManager does this after each test too). */
    public static synchronized void reset() {
        SERVICES.clear();
    }

    /** The announced services of the given type ("_ipp._tcp." and "_ipp._tcp" are the same type). */
    static synchronized List<Service> ofType(String serviceType) {
        List<Service> found = new ArrayList<>();
        for (Service service : SERVICES) {
            if (sameType(service.type, serviceType)) {
                found.add(service);
            }
        }
        return found;
    }

    /** The announced service of that name and type, or null. */
    static synchronized Service find(String serviceName, String serviceType) {
        for (Service service : ofType(serviceType)) {
            if (service.name.equals(serviceName)) {
                return service;
            }
        }
        return null;
    }

    private static boolean sameType(String a, String b) {
        return a != null && b != null && normalise(a).equals(normalise(b));
    }

    private static String normalise(String type) {
        String t = type.trim().toLowerCase(Locale.ROOT);
        while (t.startsWith(".")) {
            t = t.substring(1);
        }
        while (t.endsWith(".")) {
            t = t.substring(0, t.length() - 1);
        }
        return t;
    }
}
