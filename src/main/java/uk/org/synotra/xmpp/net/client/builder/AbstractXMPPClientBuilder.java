/*
 * Supplies the shared wiring for builders of XMPP clients, where the concrete builder type B is
 * returned for chaining and C is the client produced. The constructor creates a server builder, a
 * JID router builder installed as that server's router, and a protocol stack builder. The
 * component builder starts out null and stays so until a subclass sets it. Callers reach these
 * parts through the getters and configure them before building.
 */
package uk.org.synotra.xmpp.net.client.builder;

import uk.org.synotra.util.builder.impl.AbstractBuilder;
import uk.org.synotra.xmpp.builder.XMPPRouterBuilder;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.net.client.XMPPClient;
import uk.org.synotra.xmpp.net.socket.builder.XMPPProtocolStackBuilder;

public abstract class AbstractXMPPClientBuilder<B extends AbstractXMPPClientBuilder<B, C>, C extends XMPPClient>
        extends AbstractBuilder<B, C>
{

    private final XMPPServerBuilder serverBuilder;
    private final XMPPRouterBuilder routerBuilder;
    private XMPPRouterBuilder componentBuilder;
    private XMPPProtocolStackBuilder protocolStackBuilder;

    public AbstractXMPPClientBuilder()
    {
        serverBuilder = new XMPPServerBuilder();
        routerBuilder = new DefaultableXMPPRouterBuilder.JID();
        // The server builder holds this same router builder, so anything set later through
        // getRouterBuilder shapes the server's routing.
        serverBuilder.setRouterBuilder(routerBuilder);

        protocolStackBuilder = new XMPPProtocolStackBuilder();

    }

    public final XMPPRouterBuilder getComponentBuilder()
    {
        return componentBuilder;
    }

    /**
     * Returns the router builder that was passed in rather than this builder, so a subclass can
     * keep configuring it inline.
     */
    protected final XMPPRouterBuilder setComponentBuilder(XMPPRouterBuilder routerBuilder)
    {
        this.componentBuilder = routerBuilder;
        return routerBuilder;
    }

    public final XMPPRouterBuilder getRouterBuilder()
    {
        return routerBuilder;
    }

    public final XMPPServerBuilder getServerBuilder()
    {
        return serverBuilder;
    }

    public final XMPPProtocolStackBuilder getProtocolStackBuilder()
    {
        return protocolStackBuilder;
    }

}
