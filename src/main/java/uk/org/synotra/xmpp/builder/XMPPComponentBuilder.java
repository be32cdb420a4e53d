package uk.org.synotra.xmpp.builder;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.XMPPComponent;

/**
 * Builds an {@link XMPPComponent} reached at the JID its JIDBuilder builds.
 */
public interface XMPPComponentBuilder<T extends XMPPComponent>
        extends Builder<T>
{

    JIDBuilder getJIDBuilder();
}
