package com.alnevex.nutil.socket;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class JsonCallback<T>
{
    private Type elementType;
    private Class<T> rawClass;

    /** Results are parsed as this class. */
    public JsonCallback(Class<T> rawClass)
    {
        this.rawClass = rawClass;
    }

    /** Results are parsed as this type, for generic types such as lists. */
    public JsonCallback(Type elementType)
    {
        this.elementType = elementType;
    }

    @SuppressWarnings("unchecked")
	public void parseAndDeliver(Gson gson, String s, String pClassName)
    {
        T result = rawClass != null ? gson.fromJson(s, this.rawClass) : null;
        // Exactly one of rawClass and elementType is set by the constructor.
        if (elementType != null) result = gson.fromJson(s, elementType);
        onResult(result, pClassName);
    }

    public abstract void onResult(T e, String pClassName);

    /**
     * ExpireLoop calls this after a packet's retries run out. By default it does nothing.
     */
    public void onExpired()
    {
    }
}
