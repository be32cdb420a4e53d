/*
 * Creates a MucComponent from the inherited JID and a MucService taken from a separately
 * configured MucServiceBuilder.
 */
package uk.org.synotra.xmpp.muc.builder;

import uk.org.synotra.xmpp.builder.AbstractXMPPComponentBuilder;
import uk.org.synotra.xmpp.muc.MucComponent;

/**
 * Builds a {@link MucComponent} serving the service its MucServiceBuilder builds, or has built.
 */
public class MucComponentBuilder
        extends AbstractXMPPComponentBuilder<MucComponentBuilder, MucComponent, Void>
{

    private MucServiceBuilder mucServiceBuilder;

    public MucComponentBuilder setMucServiceBuilder(MucServiceBuilder mucServiceBuilder)
    {
        this.mucServiceBuilder = mucServiceBuilder;
        return this;
    }

    @Override
    protected MucComponent createXMPPComponent()
    {
        // buildIfNeeded is called on the service builder, so that builder must be set first; if it
        // is unset, this throws NullPointerException.
        return new MucComponent(buildJID(), mucServiceBuilder.buildIfNeeded());
    }

}
