/*
 * Serializable holder for one message: id, type, push time, sender and receiver with their int
 * types, content and status.
 */
package com.alnevex.rent.lovecar.http.model.msg;

import java.io.Serializable;

public class MsgModel implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    public String MsgId;
    public int MsgType;
    public String PushTime ;
    public String Sender;
    public String Receiver;
    public int SenderType;
    public int ReceiverType;
    public String MsgContent ;
    public int Status;
}
