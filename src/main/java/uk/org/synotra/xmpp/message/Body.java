/*
 * Text of a message body, paired with its language.
 */
package uk.org.synotra.xmpp.message;

public interface Body
{
    public String getValue();

    public void setValue( String value );

    public String getLang();

    public void setLang( String lang );
}
