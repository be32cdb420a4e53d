/*
 * Collects name and version as deferred Builder<String> values plus an OS flag, then on build
 * evaluates both and creates a VersionXMPPLogic, recording it as the last build. The plain-string
 * setters wrap their argument in an InstanceBuilder, so both setter forms fill the same field.
 */
package uk.org.synotra.xmpp.iq.version;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.util.builder.InstanceBuilder;
import uk.org.synotra.util.builder.impl.AbstractLastBuilder;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.logic.XMPPLogic;

public class VersionXMPPLogicBuilder
        extends AbstractLastBuilder<VersionXMPPLogicBuilder, XMPPLogic<Void, Void>>
        implements XMPPLogicBuilder<Void, Void>
{

    /**
     * Starts null, and build dereferences it, so setName and setVersion must both be called before
     * build.
     */
    private Builder<String> name = null;
    private Builder<String> version = null;
    /**
     * Defaults to true, so the OS is reported unless setOsVersion(false) is called.
     */
    private boolean includeOs = true;

    public VersionXMPPLogicBuilder setName(final Builder<String> name) {
        this.name = name;
        return this;
    }

    public VersionXMPPLogicBuilder setName(final String name) {
        return setName(new InstanceBuilder<>(name));
    }

    public VersionXMPPLogicBuilder setVersion(final Builder<String> version) {
        this.version = version;
        return this;
    }

    public VersionXMPPLogicBuilder setVersion(final String version) {
        return setVersion(new InstanceBuilder<>(version));
    }

    public VersionXMPPLogicBuilder setOsVersion(final boolean includeOs) {
        this.includeOs = includeOs;
        return this;
    }

    @Override
    public XMPPLogic<Void, Void> build() {
        resetLastBuild();
        // Both builders are evaluated again on every build call, so a Builder returning different
        // strings gives each new logic instance different values.
        return setLastBuild(new VersionXMPPLogic(
                name.build(),
                version.build(),
                includeOs));
    }

}
