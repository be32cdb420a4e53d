/*
 * Builds a CaptureXMPPComponent from its JID alone; the data builder plays no part here.
 */
package uk.org.synotra.xmpp.builder.debug;

import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.builder.AbstractXMPPComponentBuilder;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;

/**
 * Builds a {@link CaptureXMPPComponent}.
 */
public class CaptureXMPPComponentBuilder<A, B>
        extends AbstractXMPPComponentBuilder<CaptureXMPPComponentBuilder<A, B>, CaptureXMPPComponent, B>
{

    /**
     * Declared here so a raw builder's chain keeps this type.
     */
    @Override
    public CaptureXMPPComponentBuilder<A, B> setJIDBuilder(JIDBuilder jidBuilder)
    {
        return super.setJIDBuilder(jidBuilder);
    }

    /**
     * Redeclared with the concrete return type; it keeps the inherited behaviour of returning the
     * last component built, or building one.
     */
    @Override
    public CaptureXMPPComponent buildIfNeeded()
    {
        return super.buildIfNeeded();
    }

    @Override
    protected CaptureXMPPComponent createXMPPComponent()
    {
        // buildJID reuses a JID the JIDBuilder has already built, so the component has the same
        // JID object as other users of that builder.
        return new CaptureXMPPComponent(buildJID());
    }

}
