package versions;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;

/**
 * Stands in for Firebase's DefaultUserAgentPublisher (its constructor is not public in
 * firebase-common): publishes the container's library versions and the registrar's ones as one
 * user agent of "name/version" pairs.
 */
public final class VersionPublisher implements UserAgentPublisher {
    public final Set<LibraryVersion> versions;
    public final VersionRegistrar registrar;

    public VersionPublisher(Set<LibraryVersion> versions, VersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        StringBuilder agent = new StringBuilder();
        for (LibraryVersion v : versions) {
            append(agent, v);
        }
        synchronized (registrar.versions) {
            for (LibraryVersion v : registrar.versions) {
                append(agent, v);
            }
        }
        return agent.toString();
    }

    private static void append(StringBuilder agent, LibraryVersion v) {
        if (agent.length() > 0) {
            agent.append(' ');
        }
        agent.append(v.libraryName).append('/').append(v.version);
    }
}
