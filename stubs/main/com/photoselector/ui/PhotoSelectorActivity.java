// Stand-in for the obfuscated photo selector library: the screen that picks images from the device.
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.photoselector.c.b_2;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Shows a grid of the images in the MediaStore and on external storage (folders up to four deep).
 * Extras: "key_max" (int, default 1) the most images that may be picked, "single_image_mode"
 * (boolean) a tap picks that image and returns at once. Tapping toggles an image otherwise, and
 * "完成" returns. The result is RESULT_OK with "photos", an ArrayList of b_2 in the order picked.
 */
public class PhotoSelectorActivity extends Activity {

    private static final int MAX_DEPTH = 4;

    private final List<String> images = new ArrayList<String>();
    private final List<String> picked = new ArrayList<String>();
    private int max;
    private boolean singleMode;
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("key_max", 1);
        singleMode = getIntent().getBooleanExtra("single_image_mode", false);
        images.addAll(findImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("相册");
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWith(picked);
            }
        });
        doneButton.setVisibility(singleMode ? View.GONE : View.VISIBLE);
        bar.addView(doneButton);
        root.addView(bar);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(PhotoSelectorActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                }
                String path = images.get(position);
                x.image().bind(view, path);
                // A picked image is framed in blue.
                int frame = picked.contains(path) ? cellSize / 20 : 0;
                view.setPadding(frame, frame, frame, frame);
                view.setBackgroundColor(frame > 0 ? 0xFF0099CC : Color.TRANSPARENT);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        updateDoneButton();
    }

    private void onImageClick(String path) {
        if (singleMode) {
            finishWith(Arrays.asList(path));
            return;
        }
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() >= max) {
            Toast.makeText(this, String.format(Locale.CHINA, "最多选择%d张", max), Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(path);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText(String.format(Locale.CHINA, "完成(%d/%d)", picked.size(), max));
        doneButton.setEnabled(!picked.isEmpty());
    }

    private void finishWith(List<String> paths) {
        ArrayList<b_2> photos = new ArrayList<b_2>();
        for (String path : paths) {
            photos.add(new b_2(path));
        }
        Intent data = new Intent();
        data.putExtra("photos", photos);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The MediaStore images, newest first, then other images found on external storage.
     */
    private List<String> findImages() {
        Set<String> found = new LinkedHashSet<String>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        found.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        scan(Environment.getExternalStorageDirectory(), 0, found);
        return new ArrayList<String>(found);
    }

    private static void scan(File dir, int depth, Set<String> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH && !name.startsWith(".")) {
                    scan(file, depth + 1, found);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
                found.add(file.getAbsolutePath());
            }
        }
    }
}
