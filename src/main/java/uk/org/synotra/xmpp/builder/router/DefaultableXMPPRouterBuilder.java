package uk.org.synotra.xmpp.builder.router;

import java.util.ArrayList;
import java.util.List;

import uk.org.synotra.util.builder.BuilderFactory;
import uk.org.synotra.xmpp.builder.XMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.XMPPRouterBuilder;
import uk.org.synotra.xmpp.server.Component;
import uk.org.synotra.xmpp.server.DefaultableRouter;
import uk.org.synotra.xmpp.server.Router;

/**
 * Builds a router over the components of the added builders, with an optional default component
 * for a stanza none of them accepts. {@link JID} routes by the whole address, {@link Domain} by its
 * domain alone.
 */
public abstract class DefaultableXMPPRouterBuilder
        implements XMPPRouterBuilder
{

    private final List<XMPPComponentBuilder<?>> builders = new ArrayList<>();
    private XMPPComponentBuilder<?> defaultBuilder;

    public DefaultableXMPPRouterBuilder add(XMPPComponentBuilder<?> builder)
    {
        builders.add(builder);
        return this;
    }

    public DefaultableXMPPRouterBuilder setDefaultBuilder(XMPPComponentBuilder<?> defaultBuilder)
    {
        this.defaultBuilder = defaultBuilder;
        return this;
    }

    protected abstract DefaultableRouter createRouter();

    @Override
    public Router build()
    {
        DefaultableRouter router = createRouter();
        for( XMPPComponentBuilder<?> builder : builders ) {
            router.addComponent(builder.build());
        }
        router.setDefaultComponent(BuilderFactory.build(defaultBuilder));
        return router;
    }

    /**
     * Routes to the most specific component that accepts the whole address.
     */
    public static class JID
            extends DefaultableXMPPRouterBuilder
    {

        @Override
        protected DefaultableRouter createRouter()
        {
            return new DefaultableRouter();
        }

    }

    /**
     * Routes to the component whose domain is the address's domain.
     */
    public static class Domain
            extends DefaultableXMPPRouterBuilder
    {

        @Override
        protected DefaultableRouter createRouter()
        {
            return new DefaultableRouter()
            {
                @Override
                protected Component route(uk.org.synotra.xmpp.JID address)
                {
                    for( Component c : getComponents() ) {
                        if( address != null && c.getJID().getDomain().equalsIgnoreCase(address.getDomain()) ) {
                            return c;
                        }
                    }
                    return null;
                }
            };
        }

    }

}
