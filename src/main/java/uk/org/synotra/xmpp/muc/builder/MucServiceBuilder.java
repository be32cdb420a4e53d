/*
 * Builds a MucService addressed by the JID its JIDBuilder produces, and records each result as the
 * last build.
 */
package uk.org.synotra.xmpp.muc.builder;

import uk.org.synotra.util.builder.impl.AbstractLastBuilder;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.muc.MucService;

/**
 * Builds a {@link MucService} at the JID its JIDBuilder builds.
 */
public class MucServiceBuilder
        extends AbstractLastBuilder<MucServiceBuilder, MucService>
{

    private final JIDBuilder jidBuilder;

    public MucServiceBuilder(JIDBuilder jidBuilder)
    {
        this.jidBuilder = jidBuilder;
    }

    @Override
    public MucService build()
    {
        // Every call makes a new service with no rooms; setLastBuild records it and returns it.
        return setLastBuild(new MucService(jidBuilder.buildIfNeeded()));
    }

}
