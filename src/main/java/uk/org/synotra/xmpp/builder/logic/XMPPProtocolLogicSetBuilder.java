/*
 * Collects logic builders. Each build builds every one, in the order added, and wraps the results
 * in one XMPPProtocolLogicSet.
 */
package uk.org.synotra.xmpp.builder.logic;

import java.util.ArrayList;
import java.util.List;

import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.logic.XMPPProtocolLogicSet;

/**
 * Builds an {@link XMPPProtocolLogicSet} of the logics the added builders build.
 */
public class XMPPProtocolLogicSetBuilder
        implements XMPPLogicBuilder<Void, Void>
{

    private final List<XMPPLogicBuilder<Void, Void>> builders = new ArrayList<>();

    public XMPPProtocolLogicSetBuilder add(XMPPLogicBuilder<Void, Void> builder)
    {
        builders.add(builder);
        return this;
    }

    @Override
    public XMPPLogic<Void, Void> build()
    {
        // A fresh list on each build, so separate builds share no logic instances; with no
        // builders added the set gets an empty list.
        List<XMPPLogic<Void, Void>> logics = new ArrayList<>();
        for( XMPPLogicBuilder<Void, Void> builder : builders ) {
            logics.add(builder.build());
        }
        return new XMPPProtocolLogicSet(logics);
    }

}
