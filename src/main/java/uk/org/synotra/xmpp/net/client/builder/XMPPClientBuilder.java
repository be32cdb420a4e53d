package uk.org.synotra.xmpp.net.client.builder;

import javax.annotation.Nonnull;

import uk.org.synotra.util.builder.impl.AbstractBuilder;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.logic.JIDMatchXMPPLogicBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPLogicComponentBuilder;
import uk.org.synotra.xmpp.builder.router.ReversedXMPPRouterBuilder;
import uk.org.synotra.xmpp.net.client.XMPPClient;
import uk.org.synotra.xmpp.net.client.impl.XMPPClientImpl;
import uk.org.synotra.xmpp.net.socket.builder.JaxbProtocolBuilder;
import uk.org.synotra.xmpp.net.socket.builder.ProtocolStackXMPPLogicBuilder;
import uk.org.synotra.xmpp.net.socket.builder.XMPPProtocolStackBuilder;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolBuilder;

/**
 * Main entry point to a {@link XMPPClient}
 */
public class XMPPClientBuilder
        extends AbstractBuilder<XMPPClientBuilder, XMPPClient>
{

    private JIDBuilder jidBuilder;
    private XMPPLogicBuilder unknownJidLogicBuilder;
    private String password;

    /**
     * Sets the {@link XMPPLogicBuilder} to use for any unknown JIDs. These are JIDs that are not the one the client
     * is bound to.
     * <p>
     * @param unknownJidLogicBuilder
     *
     * @return this builder
     */
    @Nonnull
    public XMPPClientBuilder setUnknownJidLogicBuilder( @Nonnull XMPPLogicBuilder unknownJidLogicBuilder )
    {
        this.unknownJidLogicBuilder = unknownJidLogicBuilder;
        return this;
    }

    /**
     * Sets the JID that this client shall handle. It may have a resource, but that resource will be ignored.
     *
     * @param jidBuilder
     *
     * @return this builder
     */
    @Nonnull
    public XMPPClientBuilder setJidBuilder( @Nonnull JIDBuilder jidBuilder )
    {
        this.jidBuilder = jidBuilder;
        return this;
    }

    /**
     * Sets the JID that this client shall handle. It may have a resource, but that resource will be ignored.
     *
     * @param jid
     *
     * @return this builder
     */
    @Nonnull
    public XMPPClientBuilder setJid( @Nonnull JID jid )
    {
        // Wraps the JID in a new JIDBuilder, which replaces any builder set earlier.
        return setJidBuilder( new JIDBuilder( jid ) );
    }

    /**
     * Sets the password the client logs in to its server with.
     *
     * @param password
     *
     * @return this builder
     */
    @Nonnull
    public XMPPClientBuilder setPassword( @Nonnull String password )
    {
        this.password = password;
        return this;
    }

    /**
     * Every call creates a new server, stack, router and component. The jidBuilder and
     * unknownJidLogicBuilder instances are shared by all results.
     */
    @Override
    public XMPPClientImpl build()
    {
        // Both setters must have been called before building.
        assertBuilder( unknownJidLogicBuilder, "unknownJidLogicBuilder" );
        assertBuilder( jidBuilder, "jidBuilder" );

        // Build the same internal model as XMPPServerBuilder
        XMPPServerBuilder<Void> server = new XMPPServerBuilder<>();

        // Stream events logic
        XMPPProtocolStackBuilder<Void> stack = new XMPPProtocolStackBuilder<>();
        // The stack and the JID match below use the same jidBuilder instance, so they work on the
        // same JID.
        stack.setJidBuilder( jidBuilder ).
                setServerBuilder( server ).
                add( new JaxbProtocolBuilder() ).
                add( ( AbstractProtocolBuilder ) new ClientStreamProtocolBuilder().setPassword( password ) );

        // XMPPServer Logic build
        ProtocolStackXMPPLogicBuilder stackLogic = new ProtocolStackXMPPLogicBuilder();
        stackLogic.setProtocolStackBuilder( stack );

        JIDMatchXMPPLogicBuilder logicBuilder = new JIDMatchXMPPLogicBuilder();
        logicBuilder.
                setJIDBuilder( jidBuilder ).
                setTrueLogicBuilder( unknownJidLogicBuilder ).
                setFalseLogicBuilder( stackLogic );

        // Component that handles it
        XMPPLogicComponentBuilder comp = new XMPPLogicComponentBuilder();
        comp.setXMPPLogicBuilder( logicBuilder );

        // Route the internal XMPPServer messages to this component
        ReversedXMPPRouterBuilder router = new ReversedXMPPRouterBuilder.JID();
        // As the router's default, the component receives any message that has no more specific
        // route.
        router.setDefaultBuilder( comp );

        // This must happen before server.build(), which is the only place the server is built.
        server.setRouterBuilder( router );

        return new XMPPClientImpl(
                server.build()
        );
    }

}
