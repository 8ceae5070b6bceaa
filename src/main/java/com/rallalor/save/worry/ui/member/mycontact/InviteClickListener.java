/*
 * Runs when the invite confirmation is accepted: it texts the chosen contact's phone through
 * SmsUtil, with the current user's account embedded as the invitation code.
 */
package com.rallalor.save.worry.ui.member.mycontact;

import android.view.View;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.SmsUtil;

class InviteClickListener
  implements View.OnClickListener
{
  final ContactHolder holder;
  final SortModel model;

  InviteClickListener(ContactHolder viewHolder, SortModel model2)
  {
    this.holder = viewHolder;
    this.model = model2;
  }

  public void onClick(View v)
  {
    // The user is fetched on each click, not when the dialog was built.
    UserBo user = AppContext.getInstance().getUser_2();
    SmsUtil.sendSms(this.holder.owner.context, this.model.phone, "嗨，朋友！告诉你一个秘密，我现在买车卖车都用省心宝。有钱大家一起赚！ http://h5.app.example/d ，注册时一定要记得填写邀请码（" + user.getUserAccount() + "），我们一起抱土豪金回家。");
  }
}
