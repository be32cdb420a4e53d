/*
 * Accessors for a stanza error: one string property for each named error condition, optional
 * descriptive text of type T, a numeric code and an error type.
 */
package uk.org.synotra.xmpp.message;

public interface Error<T extends Text>
{
    /**
     * Every condition has its own getter and setter pair rather than one shared field, so a caller
     * reads conditions by name and more than one could be set.
     */
    public String getBadRequest();

    public void setBadRequest( String value );

    public String getConflict();

    public void setConflict( String value );

    public String getFeatureNotImplemented();

    public void setFeatureNotImplemented( String value );

    public String getForbidden();

    public void setForbidden( String value );

    public String getGone();

    public void setGone( String value );

    public String getInternalServerError();

    public void setInternalServerError( String value );

    public String getItemNotFound();

    public void setItemNotFound( String value );

    public String getJidMalformed();

    public void setJidMalformed( String value );

    public String getNotAcceptable();

    public void setNotAcceptable( String value );

    public String getNotAllowed();

    public void setNotAllowed( String value );

    public String getPaymentRequired();

    public void setPaymentRequired( String value );

    public String getRecipientUnavailable();

    public void setRecipientUnavailable( String value );

    public String getRedirect();

    public void setRedirect( String value );

    public String getRegistrationRequired();

    public void setRegistrationRequired( String value );

    public String getRemoteServerNotFound();

    public void setRemoteServerNotFound( String value );

    public String getRemoteServerTimeout();

    public void setRemoteServerTimeout( String value );

    public String getResourceConstraint();

    public void setResourceConstraint( String value );

    public String getServiceUnavailable();

    public void setServiceUnavailable( String value );

    public String getSubscriptionRequired();

    public void setSubscriptionRequired( String value );

    public String getUndefinedCondition();

    public void setUndefinedCondition( String value );

    public String getUnexpectedRequest();

    public void setUnexpectedRequest( String value );

    /**
     * T lets each implementation supply its own Text class, so the descriptive text keeps both its
     * value and its language.
     */
    public T getText();

    public void setText( T text );

    /**
     * An Integer rather than an int, so the code can be null when no code is given.
     */
    public Integer getCode();

    public void setCode( Integer code );

    public String getType();

    public void setType( String type );
}
