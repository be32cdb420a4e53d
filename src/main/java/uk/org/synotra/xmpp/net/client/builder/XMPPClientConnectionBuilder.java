/*
 * Builds an XMPP component that pushes every message it consumes out through an XMPP client. The
 * client comes from the XMPPClientBuilder given to setClientBuilder, which must be set before
 * building. The component's JID comes from buildJID in the base builder.
 */
package uk.org.synotra.xmpp.net.client.builder;

import javax.annotation.Nonnull;

import uk.org.synotra.util.messaging.Message;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPComponent;
import uk.org.synotra.xmpp.builder.AbstractXMPPComponentBuilder;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.client.XMPPClient;

public class XMPPClientConnectionBuilder
        extends AbstractXMPPComponentBuilder<XMPPClientConnectionBuilder, XMPPComponent, XMPPClient>
{

    private XMPPClientBuilder clientBuilder;

    /**
     * The XMPPClientBuilder that we shall use
     *
     * @param clientBuilder
     *
     * @return this builder
     */
    @Nonnull
    public final XMPPClientConnectionBuilder setClientBuilder( @Nonnull XMPPClientBuilder clientBuilder )
    {
        this.clientBuilder = clientBuilder;
        return this;
    }

    /**
     * Builds the client and a component that sends each stanza it consumes through that client.
     */
    protected XMPPComponent createXMPPComponent()
    {
        assertBuilder( clientBuilder, "clientBuilder" );
        // The client is built once per component and captured by the anonymous class, so every
        // consumed message goes through this one client.
        final XMPPClient client = clientBuilder.build();
        return new AbstractXMPPComponent( buildJID() )
        {
            @Override
            public void consume( Message<JID> message )
                    throws MessageException
            {
                // The cast expects every consumed message to be a Stanza; any other Message type
                // fails here with a ClassCastException before anything is sent.
                client.send( ( Stanza ) message );
            }
        };
    }

}
