/*
 * Answers a version IQ by sending back a reply that carries the configured name, version and, when
 * enabled, the host operating system string. The OS string is read from JVM system properties
 * once, at construction, so every reply from one instance reports the same value.
 */
package uk.org.synotra.xmpp.iq.version;

import jabber.iq.version.Query;
import jabber.iq.version.QueryBuilder;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.discovery.DiscoverableXMPPProtocolLogic;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.message.Iq;

public class VersionXMPPLogic
        extends DiscoverableXMPPProtocolLogic
{

    private final String name;
    private final String version;
    private final String os;

    VersionXMPPLogic(String name, String version, boolean includeOs) {
        this.name = name;
        this.version = version;

        // For example, os.name "Linux" and os.version "5.15" give "Linux 5.15"; null marks the OS
        // as excluded, which process checks.
        this.os = includeOs ? System.getProperty("os.name") + " " + System.getProperty("os.version") : null;
    }

    public Class<?> getProtocol() {
        return Query.class;
    }

    @Override
    public <T> XMPPLogic process(final XMPPServer<T> server,
                                 final Void to,
                                 final Void from,
                                 final Iq<?, ?> iq) throws MessageException
    {
        final QueryBuilder builder = new QueryBuilder()
                .setName(name)
                .setVersion(version);

        // A null os leaves the OS unset on the reply rather than sending an empty value.
        if (os != null) {
            builder.setOs(os);
        }

        // The reply is made from the incoming iq through respondTo and is sent through the server
        // passed in, not returned to the caller.
        server.send(iq.respondTo()
                .setContent(builder));
        return null;
    }

}
