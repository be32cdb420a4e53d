package uk.org.synotra.xmpp.builder;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.util.builder.impl.AbstractLastBuilder;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.XMPPComponent;

/**
 * Base of the component builders: the component's JID and its data, and the last component built.
 *
 * @param <B> the builder itself
 * @param <T> the component built
 * @param <D> the data the component is given
 */
public abstract class AbstractXMPPComponentBuilder<B extends AbstractXMPPComponentBuilder<B, T, D>, T extends XMPPComponent, D>
        extends AbstractLastBuilder<B, T>
        implements XMPPComponentBuilder<T>
{

    private JIDBuilder jidBuilder;
    private Builder<D> dataBuilder;

    @Override
    public JIDBuilder getJIDBuilder()
    {
        return jidBuilder;
    }

    public B setJIDBuilder(JIDBuilder jidBuilder)
    {
        this.jidBuilder = jidBuilder;
        return getThis();
    }

    public B setJid(JID jid)
    {
        return setJIDBuilder(new JIDBuilder(jid));
    }

    public B setDataBuilder(Builder<D> dataBuilder)
    {
        this.dataBuilder = dataBuilder;
        return getThis();
    }

    protected Builder<D> getDataBuilder()
    {
        return dataBuilder;
    }

    /**
     * The component's JID: the one its JIDBuilder built already, if any; null without a JIDBuilder.
     */
    protected JID buildJID()
    {
        return jidBuilder == null ? null : jidBuilder.buildIfNeeded();
    }

    protected abstract T createXMPPComponent();

    @Override
    public T build()
    {
        return setLastBuild(createXMPPComponent());
    }

}
