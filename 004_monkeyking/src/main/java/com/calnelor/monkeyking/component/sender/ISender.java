/*
 * Contract for a sender bound to one MsgContentBody subtype, which turns that body into a
 * MsgContentRes.
 */
package com.calnelor.monkeyking.component.sender;

import com.calnelor.monkeyking.component.sender.body.MsgContentBody;
import com.calnelor.monkeyking.component.sender.body.MsgContentRes;

import java.lang.reflect.InvocationTargetException;

public interface ISender<T extends MsgContentBody> {
  /**
   * Callers must handle these four checked reflection exceptions.
   */
  MsgContentRes sendMsg(T msgContentBody) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

}
