package com.alnevex.nutil.socket;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class JsonCallback<T>
{
    private Type elementType;
    private Class<T> rawClass;

    @SuppressWarnings("unchecked")
	public void parseAndDeliver(Gson gson, String s, String pClassName)
    {
        T result = rawClass != null ? gson.fromJson(s, this.rawClass) : null;
        // When elementType is set it overrides rawClass, and if neither is set onResult receives
        // null.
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
