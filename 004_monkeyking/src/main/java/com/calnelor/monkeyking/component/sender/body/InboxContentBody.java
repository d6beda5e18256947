/*
 * Inbox form of MsgContentBody with presentation text and custom parameters; equality ignores
 * inherited fields.
 */
package com.calnelor.monkeyking.component.sender.body;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.HashMap;

@Data
@EqualsAndHashCode(callSuper = false)
public class InboxContentBody extends  MsgContentBody {
  private String inboxPresentations;

  private HashMap<String,String> extendParam;
}
