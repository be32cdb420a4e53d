package uk.org.synotra.xmpp.builder.logic;

import uk.org.synotra.util.builder.BuilderFactory;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.builder.AbstractXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.logic.XMPPLogicComponent;

/**
 * Builds an {@link XMPPLogicComponent} running the logic its logic builder builds, with the data
 * its data builder builds as user data.
 */
public class XMPPLogicComponentBuilder<A, B>
        extends AbstractXMPPComponentBuilder<XMPPLogicComponentBuilder<A, B>, XMPPLogicComponent<A, B>, B>
{

    private XMPPLogicBuilder<A, B> logicBuilder;

    public XMPPLogicComponentBuilder<A, B> setXMPPLogicBuilder(XMPPLogicBuilder<A, B> logicBuilder)
    {
        this.logicBuilder = logicBuilder;
        return this;
    }

    /**
     * Declared here so a raw builder's chain keeps this type.
     */
    @Override
    public XMPPLogicComponentBuilder<A, B> setJIDBuilder(JIDBuilder jidBuilder)
    {
        return super.setJIDBuilder(jidBuilder);
    }

    @Override
    protected XMPPLogicComponent<A, B> createXMPPComponent()
    {
        assertBuilder(logicBuilder, "logicBuilder");
        return new XMPPLogicComponent<>(buildJID(), logicBuilder.build(), BuilderFactory.build(getDataBuilder()));
    }

}
