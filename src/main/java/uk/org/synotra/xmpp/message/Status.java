/*
 * Presence status text together with its language.
 */
package uk.org.synotra.xmpp.message;

public interface Status
{

    public String getValue();

    public void setValue( String value );

    public String getLang();

    public void setLang( String lang );
}
