/*
 * List adapter for followed dealers (Shoper). It inflates item_shoper once per new row and reuses
 * a view holder on recycled rows. Each bind loads the avatar with a default drawable and fills in
 * name, business nature, credibility and address. It also sets three tags from the dealer's
 * boolean flags.
 */
package com.rallalor.save.worry.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.entity.Shoper;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;

import java.util.List;

/**
 * Rows of followed dealers (商家): avatar, name, verified / VIP / big-wallet tags, business
 * nature, credibility and address.
 */
public class ShoperAdapter extends BaseAppAdapter<Shoper> {

    public ShoperAdapter(Activity activity, List<Shoper> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoperHolder holder;
        // Only new rows inflate the layout and look up their views; recycled rows take the holder
        // from their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shoper, parent, false);
            holder = new ShoperHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            // The tags are held as plain View because they only get visibility and never text.
            holder.authTag = convertView.findViewById(R.id.tv_auth);
            holder.vipTag = convertView.findViewById(R.id.tv_vip);
            holder.bigWalletTag = convertView.findViewById(R.id.tv_big_wallet);
            holder.natureText = (TextView) convertView.findViewById(R.id.tv_business_nature);
            holder.credibilityText = (TextView) convertView.findViewById(R.id.tv_credibility);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ShoperHolder) convertView.getTag();
        }
        Shoper shoper = getItem(position);
        // Runs on every bind, recycled rows included, so the avatar is set again for the dealer
        // now shown.
        CarWebApi.showCircularImageView(holder.avatar, shoper.getUserHeadUrl(),
                mActivity.getResources().getDrawable(R.drawable.ic_default_avatar));
        holder.nameText.setText(shoper.getUserName());
        // Each of the three tags is set on every bind from that dealer's own flag.
        ViewHelper.setVisible(holder.authTag, shoper.isUserIsAuthenticate());
        ViewHelper.setVisible(holder.vipTag, shoper.isUserIsVip());
        ViewHelper.setVisible(holder.bigWalletTag, shoper.isUserIsBigWallet());
        holder.natureText.setText(shoper.getUserBusinessNature());
        // The credibility is appended to a label, so a null value shows as the text null.
        holder.credibilityText.setText("可信度：" + shoper.getUserCredibility());
        holder.addressText.setText(shoper.getUserAddress());
        return convertView;
    }

    static class ShoperHolder {
        ImageView avatar;
        TextView nameText;
        View authTag;
        View vipTag;
        View bigWalletTag;
        TextView natureText;
        TextView credibilityText;
        TextView addressText;
    }
}
