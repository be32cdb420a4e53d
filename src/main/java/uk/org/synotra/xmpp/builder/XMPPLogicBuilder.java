package uk.org.synotra.xmpp.builder;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.logic.XMPPLogic;

/**
 * Builds an {@link XMPPLogic}.
 */
public interface XMPPLogicBuilder<A, B>
        extends Builder<XMPPLogic<A, B>>
{
}
