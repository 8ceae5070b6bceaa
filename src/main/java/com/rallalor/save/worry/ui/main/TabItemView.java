/*
 * One tab indicator for MainActivity2. It inflates list_cell_maintab into itself and sets the icon
 * and title by tab index: 0 home, 1 logistics, 2 bbs, 3 me. It then hides the badge.
 */
package com.rallalor.save.worry.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;

class TabItemView extends LinearLayout {
    /**
     * The view fields are package-private, so other classes in this package can reach them after
     * setup.
     */
    ImageView icon;
    TextView title;
    ImageView badge;
    final MainActivity2 owner;

    public TabItemView(MainActivity2 owner, Context ctx, int tabIndex) {
        super(ctx);
        this.owner = owner;
        setupView(ctx, tabIndex);
    }

    public void setupView(Context ctx, int index) {
        // Inflates with this view as the attached root, so the findViewById calls below find the
        // new children.
        this.inflate(ctx, R.layout.list_cell_maintab, this);
        icon = (ImageView) findViewById(R.id.icon);
        title = (TextView) findViewById(R.id.title);
        badge = (ImageView) findViewById(R.id.tabbadge);
        // Any other index keeps the layout's own icon and title.
        switch (index) {
            case 0:
                icon.setImageResource(R.drawable.home);
                title.setText(R.string.btn_home);
                break;
            case 1:
                icon.setImageResource(R.drawable.wuliu);
                title.setText(R.string.btn_logistics);
                break;
            case 2:
                icon.setImageResource(R.drawable.quan);
                title.setText(R.string.btn_bbs);
                break;
            case 3:
                icon.setImageResource(R.drawable.me);
                title.setText(R.string.btn_me);
                break;
        }
        // The badge starts hidden; UnreadBadgeReceiver later shows it on tab 3 when there are
        // unread items.
        badge.setVisibility(View.GONE);
    }
}
