/*
 * Shows a promotional activity as a dialog that holds one cover image and closes on an outside
 * touch. The constructor inflates the layout and sizes the image to the screen width minus a 20dp
 * margin on each side. It then loads the cover through CarWebApi and wires two listeners: a tap on
 * the background dismisses the dialog, and a tap on the image runs the activity's action and then
 * dismisses it.
 */
package com.rallalor.save.worry.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entities.ActivityerInfo;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.net.CarWebApi;

public class ActivityerDialog extends Dialog {
    /**
     * Kept so the click listeners can start screens from the same context the dialog was built
     * with.
     */
    Context context;

    public ActivityerDialog(Context context, final ActivityerInfo info) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        setCanceledOnTouchOutside(true);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dia_activityer, null);
        ImageView icon = (ImageView) view.findViewById(R.id.activityer_cover);

        setContentView(view);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) icon
                .getLayoutParams(); // 取控件当前的布局参数
        if (linearParams != null) {
            // Example: on a 1080px-wide screen where dip2px gives 60 for 20dp, the width becomes
            // 1080 - 60 * 2 = 960px; nothing is resized when the image has no layout params.
            linearParams.width = AppPrefs.getScreenWidth(this.context)
                    - AppPrefs.dip2px(this.context, 20.0F) * 2;// 控件的宽设为屏幕宽度减去两侧边距
            icon.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        }

        CarWebApi.showImageView(icon, info.getCoverImage());
        view.setOnClickListener(new DialogDismissClickListener(this));
        // The image has its own listener, so a tap on it runs the action instead of reaching the
        // root view's dismiss listener.
        icon.setOnClickListener(new DialogActionClickListener(this, info));


        // 获取窗口对象
        Window dialogWindow = getWindow();
        // 获取窗口对象的参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置窗口居中
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        // 将属性设置给窗口
        dialogWindow.setAttributes(lp);

    }

}
