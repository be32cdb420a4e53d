/*
 * Builds a ProtocolXMPPComponent from a JID and a stack produced by an XMPPProtocolStackBuilder.
 * An adapter registered with that stack builder passes the JID and stack it is given into this
 * builder's JID builder and data builder; its other setters do nothing. createXMPPComponent
 * requires the stack builder to be set, builds a stack from it and pairs it with the built JID.
 */
package uk.org.synotra.xmpp.net.socket.builder;

import javax.annotation.Nonnull;

import uk.org.synotra.util.builder.BuilderFactory;
import uk.org.synotra.util.builder.InstanceBuilder;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.builder.AbstractXMPPComponentBuilder;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.ProtocolStack;
import uk.org.synotra.xmpp.net.socket.ProtocolXMPPComponent;
import uk.org.synotra.xmpp.net.socket.protocol.XMPPProtocolStack;

public class ProtocolXMPPComponentBuilder<C>
        extends AbstractXMPPComponentBuilder<ProtocolXMPPComponentBuilder<C>, ProtocolXMPPComponent, XMPPProtocolStack<Stanza>>
{

    private XMPPProtocolStackBuilder<C> protocolStackBuilder;

    private final BuilderConfiguration<Stanza> adapter = new BuilderConfigurationAdapter<Stanza>()
    {
        @Override
        public void setJID( JID jid )
        {
            ProtocolXMPPComponentBuilder.this.setJid( jid );
        }

        @Override
        public void setProtocolStack( ProtocolStack<Stanza> protocolStack )
        {
            // The cast requires the stack to be an XMPPProtocolStack; any other ProtocolStack
            // fails with a ClassCastException.
            ProtocolXMPPComponentBuilder.this.setDataBuilder( new InstanceBuilder<>( (XMPPProtocolStack<Stanza>) protocolStack ) );
        }

    };

    public ProtocolXMPPComponentBuilder()
    {
    }

    @Override
    protected ProtocolXMPPComponent createXMPPComponent()
    {
        // Fails here when setProtocolStackBuilder was never called.
        BuilderFactory.assertBuilder( protocolStackBuilder, "protocolStackBuilder" );
        ProtocolStack<Stanza> stack = protocolStackBuilder.build();

        // The JID comes from the JID builder, which the adapter's setJID may have replaced.
        return new ProtocolXMPPComponent( BuilderFactory.build( getJIDBuilder() ), stack );
    }

    @Nonnull
    public ProtocolXMPPComponentBuilder setProtocolStackBuilder( @Nonnull XMPPProtocolStackBuilder<C> protocolStackBuilder )
    {
        // The adapter leaves the previous stack builder, so that builder stops feeding this one.
        if( this.protocolStackBuilder != null ) {
            this.protocolStackBuilder.removeConfigurable( adapter );
        }

        this.protocolStackBuilder = protocolStackBuilder;

        if( this.protocolStackBuilder != null ) {
            this.protocolStackBuilder.addConfigurable( adapter );
        }

        return this;
    }

}
