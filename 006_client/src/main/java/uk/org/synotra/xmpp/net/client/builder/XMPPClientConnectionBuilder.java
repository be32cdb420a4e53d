package uk.org.synotra.xmpp.net.client.builder;

import javax.annotation.Nonnull;

import uk.org.synotra.xmpp.XMPPComponent;
import uk.org.synotra.xmpp.builder.AbstractXMPPComponentBuilder;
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
        // Keeps the given instance, not a copy, and returns this so calls can be chained.
        this.clientBuilder = clientBuilder;
        return this;
    }

    protected XMPPComponent createXMPPComponent()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

}
