package uk.org.synotra.xmpp.builder;

import jabber.client.BuilderFactory;

import uk.org.synotra.util.builder.impl.AbstractLastBuilder;
import uk.org.synotra.xmpp.XMPPServer;

/**
 * Builds an {@link XMPPServer} with the router its router builder builds.
 * <p>
 * The server is recorded as the last build before the router is built, so a component built with
 * the router that asks {@link #buildIfNeeded()} gets that same server.
 */
public class XMPPServerBuilder<C>
        extends AbstractLastBuilder<XMPPServerBuilder<C>, XMPPServer<C>>
{

    private XMPPRouterBuilder routerBuilder;
    private BuilderFactory builderFactory = BuilderFactory.getInstance();

    public XMPPServerBuilder<C> setRouterBuilder(XMPPRouterBuilder routerBuilder)
    {
        this.routerBuilder = routerBuilder;
        return this;
    }

    public XMPPServerBuilder<C> setBuilderFactory(BuilderFactory builderFactory)
    {
        this.builderFactory = builderFactory;
        return this;
    }

    @Override
    public XMPPServer<C> build()
    {
        assertBuilder(routerBuilder, "routerBuilder");
        XMPPServer<C> server = new XMPPServer<>(builderFactory);
        setLastBuild(server);
        server.setRouter(routerBuilder.build());
        return server;
    }

}
