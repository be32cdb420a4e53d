/*
 * Subject line of a message, with its language.
 */
package uk.org.synotra.xmpp.message;

public interface Subject {

    public String getValue();

    public void setValue( String value );

    public String getLang();

    public void setLang( String lang );
    
}
