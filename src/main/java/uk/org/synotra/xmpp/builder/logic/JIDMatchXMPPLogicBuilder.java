/*
 * Builds a JIDMatchXMPPLogic from a JID and two branch logics. Each build makes new branch logics
 * but reuses a JID the JIDBuilder built earlier.
 */
package uk.org.synotra.xmpp.builder.logic;

import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.logic.JIDMatchXMPPLogic;
import uk.org.synotra.xmpp.logic.XMPPLogic;

/**
 * Builds a {@link JIDMatchXMPPLogic} for the JID its JIDBuilder builds.
 */
public class JIDMatchXMPPLogicBuilder<A, B>
        implements XMPPLogicBuilder<A, B>
{

    private JIDBuilder jidBuilder;
    private XMPPLogicBuilder<A, B> trueLogicBuilder;
    private XMPPLogicBuilder<A, B> falseLogicBuilder;

    public JIDMatchXMPPLogicBuilder<A, B> setJIDBuilder(JIDBuilder jidBuilder)
    {
        this.jidBuilder = jidBuilder;
        return this;
    }

    public JIDMatchXMPPLogicBuilder<A, B> setTrueLogicBuilder(XMPPLogicBuilder<A, B> trueLogicBuilder)
    {
        this.trueLogicBuilder = trueLogicBuilder;
        return this;
    }

    public JIDMatchXMPPLogicBuilder<A, B> setFalseLogicBuilder(XMPPLogicBuilder<A, B> falseLogicBuilder)
    {
        this.falseLogicBuilder = falseLogicBuilder;
        return this;
    }

    @Override
    public XMPPLogic<A, B> build()
    {
        // buildIfNeeded gives the match the very JID object that a component builder sharing this
        // JIDBuilder received, not an equal copy. All three builders must be set before build.
        return new JIDMatchXMPPLogic<>(jidBuilder.buildIfNeeded(), trueLogicBuilder.build(), falseLogicBuilder.build());
    }

}
