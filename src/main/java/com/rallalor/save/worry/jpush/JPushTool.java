/*
 * Registers this device's push alias and brand tags from the logged-in user and stores a push
 * on/off preference. setPushEnabled saves the flag and then re-registers at once, so the new flag
 * takes effect in the tags immediately.
 */
package com.rallalor.save.worry.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.AppPrefs;
import com.sckiven.basenative.Info;

import java.util.HashSet;
import java.util.Set;

public class JPushTool {
    public String settingKey = "JPUSHTOOL_MAINBRAN_PUSH_SETTING";

    public void setPushEnabled(Context context, boolean enabled) {
        AppPrefs.putBoolean(settingKey, enabled);
        refreshAliasAndTags(context);
    }
    
    /**
     * Defaults to true when the preference has never been written.
     */
    public boolean isPushEnabled() {
        return AppPrefs.getBoolean(settingKey, true);
    }

    public void refreshAliasAndTags(final Context context) {
        // Push is resumed before any branch is taken; the enabled flag only decides whether the tn
        // or fn brand tags are included.
        JPushInterface.resumePush(context);
        UserBo user = AppContext.getInstance().getUser_2();
        if (!AppContext.getInstance().isLogin() || (user == null)) {
            // 清除别名
            JPushInterface.setAliasAndTags(context, "", new HashSet<String>());
        } else {
            String carBrands = user.getMainBrand();
            // A user whose business nature is null or starts with 综合 gets their account alias with
            // an empty tag set.
            if ((carBrands.length() > 0)
                    && user.getBusinessNature() != null
                    && !user.getBusinessNature().startsWith("综合")) {
                Set<String> tags = new HashSet<String>();

                // Normalises separators, e.g. 'A，B、 C' becomes 'A,B,C'. A single pass over ',,'
                // can still leave doubled commas, and the empty pieces they produce are skipped by
                // the length check in the loop.
                carBrands = carBrands.replace("，", ",");
                carBrands = carBrands.replace("、", ",");
                carBrands = carBrands.replace(" ", "");
                carBrands = carBrands.replace(",,", ",");

                boolean isPushEnabled = isPushEnabled();

                String qualitymodel = Info.isDebug() ? "tn" : "fn";
                String usermodel = Info.isDebug() ? "tb" : "fb";

                // For brand A in a release build, this adds fnA only when push is enabled and fbA
                // in both cases; debug builds use tn and tb instead.
                for (String carBrand : carBrands.split(",")) {
                    if (carBrand.length() > 0) {
                        if (isPushEnabled) {
                            tags.add(qualitymodel + carBrand);
                        }
                        tags.add(usermodel + carBrand);
                    }
                }
                JPushInterface.setAliasAndTags(context, user.getUserAccount(), tags, new AliasTagCallback(this));
            } else {
                JPushInterface.setAliasAndTags(context, user.getUserAccount(), new HashSet<String>());
            }
        }
    }
}
